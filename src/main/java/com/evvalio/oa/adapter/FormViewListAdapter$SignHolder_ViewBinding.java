/*
 * Connects SignHolder.dateView to the SignView with id dateView inside the row view; unbind nulls
 * the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.SignView;

public class FormViewListAdapter$SignHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SignHolder target;

  public FormViewListAdapter$SignHolder_ViewBinding(FormViewListAdapter.SignHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SignView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", SignView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SignHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
