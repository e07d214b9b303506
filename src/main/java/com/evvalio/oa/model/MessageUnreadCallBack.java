/*
 * Callback that receives three counts at once: error, read and unread.
 */
package com.evvalio.oa.model;

public interface MessageUnreadCallBack {

    void onGetUnreadCount(int errorCount, int readCount, int unreadCount);

}
