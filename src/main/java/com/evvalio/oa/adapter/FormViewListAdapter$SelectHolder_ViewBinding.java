/*
 * Connects SelectHolder.selectView to the SelectView with id dateView inside the row view; unbind
 * nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.SelectView;

public class FormViewListAdapter$SelectHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SelectHolder target;

  public FormViewListAdapter$SelectHolder_ViewBinding(FormViewListAdapter.SelectHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SelectView.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", SelectView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SelectHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
