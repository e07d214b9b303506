/*
 * Connects FinanceReimbursementHolder.dateView to the ReimbursementFormView with id dateView
 * inside the row view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.ReimbursementFormView;

public class FormViewListAdapter$FinanceReimbursementHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.FinanceReimbursementHolder target;

  public FormViewListAdapter$FinanceReimbursementHolder_ViewBinding(FormViewListAdapter.FinanceReimbursementHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a ReimbursementFormView, naming the field in
    // the message.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", ReimbursementFormView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.FinanceReimbursementHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
