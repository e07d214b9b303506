/*
 * Connects AmountHolder.amountView to the AmountView with id textareaView inside the row view, and
 * clears it again on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.AmountView;

public class FormViewListAdapter$AmountHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.AmountHolder target;

  public FormViewListAdapter$AmountHolder_ViewBinding(FormViewListAdapter.AmountHolder target, View source) {
    this.target = target;

    // Throws if that id is missing or the view is not an AmountView.
    target.amountView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'amountView'", AmountView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.AmountHolder target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountView = null;
  }
}
