// Stand-in for com.tencent.qcloud.tuikit.timcommon.config.classicui.TUIConfigClassic (chat UI kit, not served
// here): the message list's look (avatar size and corner, group grid avatars, bubble style and backgrounds),
// kept for the chat screens (which are not part of this build).
package com.tencent.qcloud.tuikit.timcommon.config.classicui;

import android.graphics.drawable.Drawable;

public class TUIConfigClassic {
    private static int sAvatarSize, sAvatarRadius;
    private static boolean sGroupGridAvatar, sBubbleStyle;
    private static Drawable sSendBubble, sReceiveBubble;

    public static void setMessageListAvatarSize(int size) { sAvatarSize = size; }
    public static int getMessageListAvatarSize() { return sAvatarSize; }
    public static void setMessageListAvatarRadius(int radius) { sAvatarRadius = radius; }
    public static int getMessageListAvatarRadius() { return sAvatarRadius; }
    public static void setEnableGroupGridAvatar(boolean enable) { sGroupGridAvatar = enable; }
    public static boolean isEnableGroupGridAvatar() { return sGroupGridAvatar; }
    public static void setEnableMessageBubbleStyle(boolean enable) { sBubbleStyle = enable; }
    public static boolean isEnableMessageBubbleStyle() { return sBubbleStyle; }
    public static void setSendBubbleBackground(Drawable drawable) { sSendBubble = drawable; }
    public static Drawable getSendBubbleBackground() { return sSendBubble; }
    public static void setReceiveBubbleBackground(Drawable drawable) { sReceiveBubble = drawable; }
    public static Drawable getReceiveBubbleBackground() { return sReceiveBubble; }
}
