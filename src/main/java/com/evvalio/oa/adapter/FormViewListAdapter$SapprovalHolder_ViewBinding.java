/*
 * Connects SapprovalHolder.selectView to the MyApprovalView with id dateView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.MyApprovalView;

public class FormViewListAdapter$SapprovalHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SapprovalHolder target;

  public FormViewListAdapter$SapprovalHolder_ViewBinding(FormViewListAdapter.SapprovalHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a MyApprovalView.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", MyApprovalView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SapprovalHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
