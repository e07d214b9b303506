/*
 * Binds the view fields of MessageInfoActivity to the views in its layout and wires the back
 * button to its onClick method. The constructor looks each id up under the given root, failing if
 * a view is missing or of the wrong type, and keeps the back view so unbind can detach its
 * listener. unbind clears every field and may be called once; a second call throws.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class MessageInfoActivity_ViewBinding implements Unbinder {
  private MessageInfoActivity target;

  private View llReturnView;

  public MessageInfoActivity_ViewBinding(MessageInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MessageInfoActivity_ViewBinding(final MessageInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous click is still being
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_item_message_notice_time = Utils.findRequiredViewAsType(source, R.id.tv_item_message_notice_time, "field 'tv_item_message_notice_time'", TextView.class);
    target.tv_item_message_notice_title = Utils.findRequiredViewAsType(source, R.id.tv_item_message_notice_title, "field 'tv_item_message_notice_title'", TextView.class);
    // wv is bound from the content id; castView throws if that layout view is not a WebView.
    target.wv = Utils.findRequiredViewAsType(source, R.id.tv_item_message_notice_content, "field 'wv'", WebView.class);
    target.tv_item_message_notice_athor = Utils.findRequiredViewAsType(source, R.id.tv_item_message_notice_athor, "field 'tv_item_message_notice_athor'", TextView.class);
    target.tv_item_message_notice_account = Utils.findRequiredViewAsType(source, R.id.tv_item_message_notice_account, "field 'tv_item_message_notice_account'", TextView.class);
    target.ll_attachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'll_attachment'", LinearLayout.class);
    target.tv_attachment = Utils.findRequiredViewAsType(source, R.id.tv_attachment, "field 'tv_attachment'", TextView.class);
    target.rcv_attachment = Utils.findRequiredViewAsType(source, R.id.rcv_attachment, "field 'rcv_attachment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.tv_item_message_notice_time = null;
    target.tv_item_message_notice_title = null;
    target.wv = null;
    target.tv_item_message_notice_athor = null;
    target.tv_item_message_notice_account = null;
    target.ll_attachment = null;
    target.tv_attachment = null;
    target.rcv_attachment = null;

    // Detaching the listener drops the reference to target held by the anonymous click handler.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
