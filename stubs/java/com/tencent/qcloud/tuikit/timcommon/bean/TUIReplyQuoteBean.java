// Stand-in for com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean (chat UI kit, not served here): what a
// reply shows of the message it quotes.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public class TUIReplyQuoteBean implements Serializable {
    protected transient TUIMessageBean messageBean;
    protected String defaultAbstract;

    /** Takes what the quote shows from the quoted message. */
    public void onProcessReplyQuoteBean(TUIMessageBean messageBean) {
        this.messageBean = messageBean;
        defaultAbstract = messageBean.onGetDisplayString();
    }

    public TUIMessageBean getMessageBean() {
        return messageBean;
    }

    public String getDefaultAbstract() {
        return defaultAbstract;
    }
}
