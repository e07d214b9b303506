/*
 * Connects CheckboxHolder.dateView to the CheckboxView with id dateView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.CheckboxView;

public class FormViewListAdapter$CheckboxHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.CheckboxHolder target;

  public FormViewListAdapter$CheckboxHolder_ViewBinding(FormViewListAdapter.CheckboxHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CheckboxView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", CheckboxView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.CheckboxHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
