// Stand-in for com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic (chat UI kit, not served
// here): the chat screen's look (background, text colors and sizes, hidden long-press menu items) and the app's
// hooks (chat event listener, extra "more" panel items), kept for the chat screens (not part of this build)
// and readable through the getters.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import android.graphics.drawable.Drawable;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatEventListener;

import java.util.List;

public class TUIChatConfigClassic {
    public interface ChatInputMoreDataSource {
        List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo chatInfo);
    }

    private static Drawable sBackground;
    private static int[] sHiddenLongPressItems = new int[0];
    private static int sSendTextColor, sSendTextSize, sReceiveTextColor, sReceiveTextSize;
    private static ChatEventListener sChatEventListener;
    private static ChatInputMoreDataSource sInputMoreDataSource;

    public static void setBackground(Drawable drawable) { sBackground = drawable; }
    public static Drawable getBackground() { return sBackground; }
    public static void hideItemsWhenLongPressMessage(int... items) { sHiddenLongPressItems = items; }
    public static int[] getHiddenItemsWhenLongPressMessage() { return sHiddenLongPressItems; }
    public static void setSendTextMessageColor(int color) { sSendTextColor = color; }
    public static int getSendTextMessageColor() { return sSendTextColor; }
    public static void setSendTextMessageFontSize(int size) { sSendTextSize = size; }
    public static int getSendTextMessageFontSize() { return sSendTextSize; }
    public static void setReceiveTextMessageColor(int color) { sReceiveTextColor = color; }
    public static int getReceiveTextMessageColor() { return sReceiveTextColor; }
    public static void setReceiveTextMessageFontSize(int size) { sReceiveTextSize = size; }
    public static int getReceiveTextMessageFontSize() { return sReceiveTextSize; }
    public static void setChatEventListener(ChatEventListener listener) { sChatEventListener = listener; }
    public static ChatEventListener getChatEventListener() { return sChatEventListener; }
    public static void setChatInputMoreDataSource(ChatInputMoreDataSource source) { sInputMoreDataSource = source; }
    public static ChatInputMoreDataSource getChatInputMoreDataSource() { return sInputMoreDataSource; }
}
