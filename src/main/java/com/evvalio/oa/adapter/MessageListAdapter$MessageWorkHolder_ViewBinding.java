/*
 * Wires the six views of a message row into a MessageListAdapter.MessageWorkHolder when the holder
 * calls ButterKnife.bind, and clears them again on unbind. Each lookup searches within the row's
 * own inflated view.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CircleImageView;

public class MessageListAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MessageWorkHolder target;

  public MessageListAdapter$MessageWorkHolder_ViewBinding(
      MessageListAdapter.MessageWorkHolder target, View source) {
    this.target = target;

    // Lookups run in field order and stop at the first missing or mistyped view, throwing an
    // exception that names that field. Fields assigned before the failure keep their values.
    target.rl_item_message = Utils.findRequiredViewAsType(source, R.id.rl_item_message, "field 'rl_item_message'", RelativeLayout.class);
    target.civ_item_message_image = Utils.findRequiredViewAsType(source, R.id.civ_item_message_image, "field 'civ_item_message_image'", CircleImageView.class);
    target.tv_item_message_title = Utils.findRequiredViewAsType(source, R.id.tv_item_message_title, "field 'tv_item_message_title'", TextView.class);
    target.tv_item_message_date = Utils.findRequiredViewAsType(source, R.id.tv_item_message_date, "field 'tv_item_message_date'", TextView.class);
    target.tv_message_system_unread = Utils.findRequiredViewAsType(source, R.id.tv_message_system_unread, "field 'tv_message_system_unread'", TextView.class);
    target.tv_item_message_comment = Utils.findRequiredViewAsType(source, R.id.tv_item_message_comment, "field 'tv_item_message_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.MessageWorkHolder target = this.target;
    // Guards against double unbinding. The target reference is dropped and every field is nulled,
    // so neither this binding nor the holder keeps the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item_message = null;
    target.civ_item_message_image = null;
    target.tv_item_message_title = null;
    target.tv_item_message_date = null;
    target.tv_message_system_unread = null;
    target.tv_item_message_comment = null;
  }
}
