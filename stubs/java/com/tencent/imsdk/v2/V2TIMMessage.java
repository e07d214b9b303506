// Stand-in for com.tencent.imsdk.v2.V2TIMMessage (chat SDK, not served here): one chat message: id, sender,
// one-to-one peer (userID) or group, whether this user sent it, time, and a text or a custom element.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private String msgID;
    private String sender;
    private String userID;
    private String groupID;
    private boolean self;
    /**
     * This stub takes the device clock, in seconds, when the object is created; the SDK gives a
     * received or sent message the server's time instead.
     */
    private long timestamp = System.currentTimeMillis() / 1000;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;

    public String getMsgID() { return msgID; }
    public void setMsgID(String msgID) { this.msgID = msgID; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getGroupID() { return groupID; }
    public void setGroupID(String groupID) { this.groupID = groupID; }
    public boolean isSelf() { return self; }
    public void setSelf(boolean self) { this.self = self; }
    /** Seconds. */
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public void setTextElem(V2TIMTextElem textElem) { this.textElem = textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }
    public void setCustomElem(V2TIMCustomElem customElem) { this.customElem = customElem; }

    public int getElemType() {
        return customElem != null ? V2TIM_ELEM_TYPE_CUSTOM : textElem != null ? V2TIM_ELEM_TYPE_TEXT : V2TIM_ELEM_TYPE_NONE;
    }
}
