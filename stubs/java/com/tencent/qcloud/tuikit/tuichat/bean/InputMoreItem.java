// Stand-in for com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem (chat UI kit, not served here): an entry of
// the chat input's "more" panel (name, icon, order, action id); onAction runs when it is tapped.
package com.tencent.qcloud.tuikit.tuichat.bean;

public abstract class InputMoreItem {
    private String name;
    private int iconResId;
    private int priority;
    private int actionId;

    public abstract void onAction(String chatInfoId, int type);

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getIconResId() { return iconResId; }
    public void setIconResId(int iconResId) { this.iconResId = iconResId; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getActionId() { return actionId; }
    public void setActionId(int actionId) { this.actionId = actionId; }
}
