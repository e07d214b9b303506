// Stand-in for com.tencent.imsdk.v2.V2TIMMessageManager (chat SDK, not served here): builds text and custom
// messages sent by the logged-in user.
package com.tencent.imsdk.v2;

import java.util.UUID;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    private V2TIMMessage create() {
        V2TIMMessage msg = new V2TIMMessage();
        msg.setMsgID(UUID.randomUUID().toString());
        msg.setSender(V2TIMManager.getInstance().getLoginUser());
        msg.setSelf(true);
        return msg;
    }

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = create();
        V2TIMTextElem elem = new V2TIMTextElem();
        elem.setText(text);
        msg.setTextElem(elem);
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        V2TIMMessage msg = create();
        V2TIMCustomElem elem = new V2TIMCustomElem();
        elem.setData(data);
        msg.setCustomElem(elem);
        return msg;
    }
}
