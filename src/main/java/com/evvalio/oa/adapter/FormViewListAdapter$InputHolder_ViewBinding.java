/*
 * Connects InputHolder.inputView to the InputView with id inputView inside the row view; unbind
 * nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.InputView;

public class FormViewListAdapter$InputHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.InputHolder target;

  public FormViewListAdapter$InputHolder_ViewBinding(FormViewListAdapter.InputHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an InputView.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", InputView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.InputHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
  }
}
