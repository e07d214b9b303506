/*
 * Turns a custom IM message into an approval-share record for the chat list. onProcessMessage
 * decodes the message's custom payload as JSON into a CustomApprovalShareMessage, and every other
 * method reads from that parsed object. The display string and the extra text both use a fixed
 * prefix plus the title. When no object was parsed, the getters fall back to the extra text, a
 * single space or null.
 */
package com.evvalio.oa.tuim.custommsg;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.evvalio.oa.R;
import com.evvalio.oa.model.ShareBean;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.List;

public class ApprovalShareMessageBean extends TUIMessageBean {

    /**
     * Null until onProcessMessage parses a non-empty payload; a failed parse leaves whatever value
     * was already here.
     */
    private CustomApprovalShareMessage customHelloMessage;

    @Override
    public String onGetDisplayString() {
        if (customHelloMessage != null) {
            return "分享了" + customHelloMessage.title;
        }
        return "";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Decodes the raw bytes with the platform default charset; an empty payload skips parsing
        // and falls through to the unsupported-message text.
        String data = new String(v2TIMMessage.getCustomElem().getData());

        if (!TextUtils.isEmpty(data)) {
            try {
                customHelloMessage = new Gson().fromJson(data, CustomApprovalShareMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (customHelloMessage != null) {
            setExtra("分享了" +customHelloMessage.title);
        } else {
            // Reached on empty or malformed JSON, so the bubble shows the app's
            // unsupported-message string instead of a blank.
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText(){
        if (customHelloMessage!=null){
           return customHelloMessage.text;
        }else {
            return getExtra();
        }
    }

    /**
     * Missing strings come back as a single space rather than null, e.g. getTitle() returns " "
     * for an unparsed message.
     */
    public String getEmployee_approval_id(){
        if (customHelloMessage!=null){
           return customHelloMessage.employee_approval_id;
        }else {
            return " ";
        }
    }
    public List<ShareBean> getForm_content(){
        if (customHelloMessage!=null){
           return customHelloMessage.form_content;
        }else {
            return null;
        }
    }
    public String getType(){
        if (customHelloMessage!=null){
           return customHelloMessage.type;
        }else {
            return " ";
        }
    }

    public String getTitle(){
        if (customHelloMessage!=null){
           return customHelloMessage.title;
        }else {
            return " ";
        }
    }

    public String getTips(){
        if (customHelloMessage!=null){
           return customHelloMessage.tips;
        }else {
            return " ";
        }
    }

    /**
     * Replies that quote this message reuse the link-message quote layout.
     */
    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
