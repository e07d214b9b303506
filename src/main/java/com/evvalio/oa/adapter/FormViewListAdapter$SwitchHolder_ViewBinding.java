/*
 * Connects SwitchHolder.dateView to the SwitchView with id dateView inside the row view; unbind
 * nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.SwitchView;

public class FormViewListAdapter$SwitchHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SwitchHolder target;

  public FormViewListAdapter$SwitchHolder_ViewBinding(FormViewListAdapter.SwitchHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SwitchView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", SwitchView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SwitchHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
