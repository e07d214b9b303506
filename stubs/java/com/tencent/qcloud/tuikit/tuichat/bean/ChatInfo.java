// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo (chat UI kit, not served here): the chat being
// shown: its peer or group id, type (V2TIMConversation.V2TIM_C2C / V2TIM_GROUP) and name.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class ChatInfo implements Serializable {
    private String id;
    private int type;
    private String chatName;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getChatName() { return chatName; }
    public void setChatName(String chatName) { this.chatName = chatName; }
}
