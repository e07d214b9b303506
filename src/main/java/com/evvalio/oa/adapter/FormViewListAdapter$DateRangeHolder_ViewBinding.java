/*
 * Connects DateRangeHolder.dateView to the DateRangeView with id dateView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.DateRangeView;

public class FormViewListAdapter$DateRangeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.DateRangeHolder target;

  public FormViewListAdapter$DateRangeHolder_ViewBinding(FormViewListAdapter.DateRangeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a DateRangeView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", DateRangeView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.DateRangeHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
