/*
 * Connects the two view fields, ll_root and tv_name, of SelectAttendOptionAdapter.UseGuideHolder
 * to one item_select_attend_option row, and disconnects them again. Both fields come from the
 * Holder type it extends. unbind nulls them and works once; a second call throws
 * IllegalStateException.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class SelectAttendOptionAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SelectAttendOptionAdapter.UseGuideHolder target;

  public SelectAttendOptionAdapter$UseGuideHolder_ViewBinding(SelectAttendOptionAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAttendOptionAdapter.UseGuideHolder target = this.target;
    // A null target means unbind already ran, so the repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above catch every later call.
    this.target = null;

    target.ll_root = null;
    target.tv_name = null;
  }
}
