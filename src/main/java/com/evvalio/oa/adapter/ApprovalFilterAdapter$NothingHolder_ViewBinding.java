/*
 * Connects a NothingHolder's iv_nothing image and tv_nothing text fields to the views with those
 * ids inside the row view, and clears both fields on unbind. ButterKnife.bind in NothingHolder's
 * constructor creates this binding.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ApprovalFilterAdapter$NothingHolder_ViewBinding implements Unbinder {
  private ApprovalFilterAdapter.NothingHolder target;

  public ApprovalFilterAdapter$NothingHolder_ViewBinding(ApprovalFilterAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalFilterAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
