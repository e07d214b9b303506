// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean (chat UI kit, not served here):
// a custom message whose bytes are JSON with text, link, tips and the approval it points at
// (employee_approval_id, employee_approval_name); previewed by its text.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomLinkMessageBean extends TUIMessageBean {
    private static class Payload {
        String text;
        String link;
        String tips;
        String employee_approval_id;
        String employee_approval_name;
    }

    private Payload payload;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getCustomElem() == null || v2TIMMessage.getCustomElem().getData() == null) return;
        try {
            payload = new Gson().fromJson(new String(v2TIMMessage.getCustomElem().getData()), Payload.class);
        } catch (Exception e) {
            TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
        }
        if (payload != null) setExtra(payload.text);
    }

    public String getText() {
        return payload != null && payload.text != null ? payload.text : getExtra();
    }

    public String getLink() {
        return payload == null ? "" : payload.link;
    }

    public String getTips() {
        return payload == null ? "" : payload.tips;
    }

    public String getEmployee_approval_id() {
        return payload == null ? "" : payload.employee_approval_id;
    }

    public String getEmployee_approval_name() {
        return payload == null ? "" : payload.employee_approval_name;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
