// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean (chat UI kit, not
// served here): a reply's quote of a link-like custom message, showing the quoted message's text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomLinkMessageBean;

public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
    private String text;

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        super.onProcessReplyQuoteBean(messageBean);
        text = messageBean instanceof CustomLinkMessageBean ? ((CustomLinkMessageBean) messageBean).getText()
                : messageBean.onGetDisplayString();
    }

    public String getText() {
        return text;
    }
}
