// Stand-in for com.umeng.message.entity.UMessage (push SDK, not served): one push message, its display type
// (notification / custom), texts, what opening it does (after_open) and its extra key-value pairs. Built empty
// (fill the fields) or from the push JSON: {"msg_id", "display_type", "body": {title, text, ticker, custom,
// url, activity, after_open, icon}, "extra": {...}}.
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMessage {
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String msg_id;
    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String url;
    public String activity;
    public String after_open = NOTIFICATION_GO_APP;
    public String icon;
    public Map<String, String> extra = new LinkedHashMap<>();

    public UMessage() {
    }

    public UMessage(JSONObject json) {
        msg_id = json.optString("msg_id", null);
        display_type = json.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        JSONObject body = json.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            ticker = body.optString("ticker", null);
            custom = body.optString("custom", null);
            url = body.optString("url", null);
            activity = body.optString("activity", null);
            after_open = body.optString("after_open", NOTIFICATION_GO_APP);
            icon = body.optString("icon", null);
        }
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) {
            for (Iterator<String> keys = ex.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, ex.optString(key));
            }
        }
    }
}
