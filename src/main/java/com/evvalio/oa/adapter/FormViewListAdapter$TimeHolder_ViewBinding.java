/*
 * Connects TimeHolder.dateView to the TimeView with id dateView inside the row view; unbind nulls
 * the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.TimeView;

public class FormViewListAdapter$TimeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.TimeHolder target;

  public FormViewListAdapter$TimeHolder_ViewBinding(FormViewListAdapter.TimeHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TimeView.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TimeView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.TimeHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
