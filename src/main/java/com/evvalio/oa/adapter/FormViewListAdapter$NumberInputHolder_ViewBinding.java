/*
 * Connects NumberInputHolder.inputView to the NumberInputView with id inputView inside the row
 * view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.NumberInputView;

public class FormViewListAdapter$NumberInputHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.NumberInputHolder target;

  public FormViewListAdapter$NumberInputHolder_ViewBinding(FormViewListAdapter.NumberInputHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a NumberInputView, naming the field.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", NumberInputView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.NumberInputHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
  }
}
