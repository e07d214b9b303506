// Stand-in for com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder (chat UI kit, not
// served here): the RecyclerView holder of a message bubble. Built on an item view (a ViewGroup serving as the
// bubble's content frame) it inflates the subclass's getVariableLayout() into it first, so the subclass
// constructor can find that layout's views; layoutViews(msg, position) binds a message through
// layoutVariableViews.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {

    public MessageContentHolder(View itemView) {
        super(itemView);
        int layout = getVariableLayout();
        if (layout != 0 && itemView instanceof ViewGroup) {
            LayoutInflater.from(itemView.getContext()).inflate(layout, (ViewGroup) itemView, true);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void layoutViews(TUIMessageBean msg, int position) {
        layoutVariableViews(msg, position);
    }
}
