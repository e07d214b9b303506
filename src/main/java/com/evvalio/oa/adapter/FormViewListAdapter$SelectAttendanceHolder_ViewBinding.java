/*
 * Connects SelectAttendanceHolder.dateView to the SelectAttendanceView with id dateView inside the
 * row view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.SelectAttendanceView;

public class FormViewListAdapter$SelectAttendanceHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.SelectAttendanceHolder target;

  public FormViewListAdapter$SelectAttendanceHolder_ViewBinding(FormViewListAdapter.SelectAttendanceHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a SelectAttendanceView, naming the field.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", SelectAttendanceView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.SelectAttendanceHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
