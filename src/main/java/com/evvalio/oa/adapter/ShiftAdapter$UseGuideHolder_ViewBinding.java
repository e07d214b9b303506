/*
 * Connects a shift row holder to its item view by finding the type label and the status label by
 * id. unbind clears both and throws if it has already run.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ShiftAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ShiftAdapter.UseGuideHolder target;

  public ShiftAdapter$UseGuideHolder_ViewBinding(ShiftAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Each id must exist in the layout as a TextView, or the lookup fails when the holder is
    // created.
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    ShiftAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_type = null;
    target.tv_status = null;
  }
}
