/*
 * Wires the placeholder row's image, text and root layout into a MessageListAdapter.NothingHolder,
 * and releases them on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class MessageListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.NothingHolder target;

  public MessageListAdapter$NothingHolder_ViewBinding(MessageListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if nothing_layout lacks the id or holds another view
    // type.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.ll_root_nothing = Utils.findRequiredViewAsType(source, R.id.ll_root_nothing, "field 'll_root_nothing'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageListAdapter.NothingHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
    target.ll_root_nothing = null;
  }
}
