/*
 * Connects SelectEmpHolder.selectView to the SelectEmpView with id dateView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.SelectEmpView;

public class FormViewListAdapter$SelectEmpHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SelectEmpHolder target;

  public FormViewListAdapter$SelectEmpHolder_ViewBinding(FormViewListAdapter.SelectEmpHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SelectEmpView.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", SelectEmpView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SelectEmpHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
