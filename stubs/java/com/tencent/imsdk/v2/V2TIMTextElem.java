// Stand-in for com.tencent.imsdk.v2.V2TIMTextElem (chat SDK, not served here): a text message's content.
package com.tencent.imsdk.v2;

public class V2TIMTextElem {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
