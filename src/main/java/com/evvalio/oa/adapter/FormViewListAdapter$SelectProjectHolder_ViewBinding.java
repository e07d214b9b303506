/*
 * Connects SelectProjectHolder.selectView to the SelectProjectView with id dateView inside the row
 * view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.SelectProjectView;

public class FormViewListAdapter$SelectProjectHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SelectProjectHolder target;

  public FormViewListAdapter$SelectProjectHolder_ViewBinding(FormViewListAdapter.SelectProjectHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SelectProjectView, naming the field.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", SelectProjectView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SelectProjectHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
