/*
 * Connects PayeeHolder.dateView to the PayeeView with id dateView inside the row view; unbind
 * nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.PayeeView;

public class FormViewListAdapter$PayeeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.PayeeHolder target;

  public FormViewListAdapter$PayeeHolder_ViewBinding(FormViewListAdapter.PayeeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a PayeeView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", PayeeView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.PayeeHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
