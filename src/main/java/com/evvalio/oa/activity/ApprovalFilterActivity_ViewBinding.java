/*
 * Finds the views of ApprovalFilterActivity under a root view and assigns them to its fields;
 * unbind sets each one back to null. No listeners are attached here, so clicks on these views are
 * handled wherever the activity sets them up.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class ApprovalFilterActivity_ViewBinding implements Unbinder {
  private ApprovalFilterActivity target;

  public ApprovalFilterActivity_ViewBinding(ApprovalFilterActivity target) {
    // Uses the window's decor view, which only holds these ids once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalFilterActivity_ViewBinding(ApprovalFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, so a layout change
    // fails at bind time rather than later.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.ll_status = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'll_status'", LinearLayout.class);
    target.rcv_status = Utils.findRequiredViewAsType(source, R.id.rcv_status, "field 'rcv_status'", RecyclerView.class);
    target.rcv_type = Utils.findRequiredViewAsType(source, R.id.rcv_type, "field 'rcv_type'", RecyclerView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalFilterActivity target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.tv_title = null;
    target.tv_reset = null;
    target.ll_status = null;
    target.rcv_status = null;
    target.rcv_type = null;
    target.tv_confirm = null;
  }
}
