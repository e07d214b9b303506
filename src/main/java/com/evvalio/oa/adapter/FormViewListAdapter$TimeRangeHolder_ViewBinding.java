/*
 * Connects TimeRangeHolder.dateView to the TimeRangeView with id dateView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.TimeRangeView;

public class FormViewListAdapter$TimeRangeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.TimeRangeHolder target;

  public FormViewListAdapter$TimeRangeHolder_ViewBinding(FormViewListAdapter.TimeRangeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TimeRangeView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TimeRangeView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.TimeRangeHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
