/*
 * Connects DateHolder.dateView to the DateView with id dateView inside the row view; unbind nulls
 * the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.DateView;

public class FormViewListAdapter$DateHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.DateHolder target;

  public FormViewListAdapter$DateHolder_ViewBinding(FormViewListAdapter.DateHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a DateView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", DateView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.DateHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
