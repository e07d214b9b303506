/*
 * Callback that receives a single unread count as an int.
 */
package com.evvalio.oa.model;

public interface MessageUnreadCountCallBack {

    void onGetUnreadCount(int count);
}
