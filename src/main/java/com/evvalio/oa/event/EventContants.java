/*
 * String constants that name app events, such as network changes, app restarts, unread counts,
 * pushed messages, daily report refreshes, IM login and notice status changes. Each value is
 * distinct, so a receiver can tell events apart by comparing tag strings.
 */
package com.evvalio.oa.event;

/**
 * Every member is a public static final constant, so the class is never instantiated.
 */
public class EventContants {
    /*
    网络状态改变的Event
     */
    public static final String NETWORK_CHANGE = "network_change";

    /*=====================================
                    update app
    ======================================*/
    //重启app
    public static final String RESTART_APP = "restart_app";

    /*=====================================
                    未读数
     ======================================*/
    public static final String IM_NUM = "im_num";
    public static final String RED_NUM = "red_num";//未读红点
    public static final String PUSH_INFO = "push_info";//推送消息

    /*=====================================
                    刷新日报的Event
     ======================================*/
    public static final String REFRESH_LOG = "refresh_log";

    /*=====================================
                    im登陆成功Event
     ======================================*/
    public static final String IM_LOGIN_OK = "im_login_ok";

    //制度/通知 状态变化Event
    public static final String UPDATA_TONGZHI_ZHENGCE_EVENT = "updata_tongzhi_zhengce_change";
}
