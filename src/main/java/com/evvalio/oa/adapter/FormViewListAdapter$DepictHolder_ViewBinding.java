/*
 * Connects DepictHolder.textareaView to the DepictView with id textareaView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.DepictView;

public class FormViewListAdapter$DepictHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.DepictHolder target;

  public FormViewListAdapter$DepictHolder_ViewBinding(FormViewListAdapter.DepictHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a DepictView.
    target.textareaView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'textareaView'", DepictView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.DepictHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaView = null;
  }
}
