// Stand-in for com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs (chat UI kit, not served here): the
// registry of custom message types: a businessID (the "businessID" field of a custom message's JSON) maps to
// the bean that reads it and the holder that shows it. createMessageBean builds and fills the bean of a
// received custom message (null for an unregistered type).
package com.tencent.qcloud.tuikit.tuichat.config;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class TUIChatConfigs {
    private static final Map<String, Class<? extends TUIMessageBean>> sBeans = new HashMap<>();
    private static final Map<String, Class<? extends MessageContentHolder>> sHolders = new HashMap<>();

    public static void registerCustomMessage(String businessID, Class<? extends TUIMessageBean> beanClass,
                                             Class<? extends MessageContentHolder> holderClass) {
        sBeans.put(businessID, beanClass);
        sHolders.put(businessID, holderClass);
    }

    public static Class<? extends TUIMessageBean> getCustomMessageBeanClass(String businessID) {
        return sBeans.get(businessID);
    }

    public static Class<? extends MessageContentHolder> getCustomMessageHolderClass(String businessID) {
        return sHolders.get(businessID);
    }

    public static TUIMessageBean createMessageBean(V2TIMMessage message) {
        if (message.getCustomElem() == null || message.getCustomElem().getData() == null) return null;
        try {
            String businessID = new JSONObject(new String(message.getCustomElem().getData())).optString("businessID");
            Class<? extends TUIMessageBean> cls = sBeans.get(businessID);
            if (cls == null) return null;
            TUIMessageBean bean = cls.newInstance();
            bean.setCommonAttribute(message);
            bean.onProcessMessage(message);
            return bean;
        } catch (Exception e) {
            return null;
        }
    }
}
