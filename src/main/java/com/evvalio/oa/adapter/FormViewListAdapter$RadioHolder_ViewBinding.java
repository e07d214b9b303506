/*
 * Connects RadioHolder.dateView to the RadioView with id dateView inside the row view; unbind
 * nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.RadioView;

public class FormViewListAdapter$RadioHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.RadioHolder target;

  public FormViewListAdapter$RadioHolder_ViewBinding(FormViewListAdapter.RadioHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RadioView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", RadioView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.RadioHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
