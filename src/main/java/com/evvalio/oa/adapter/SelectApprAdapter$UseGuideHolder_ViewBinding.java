/*
 * Connects the five view fields of SelectApprAdapter.UseGuideHolder (root, name, time, status and
 * delete icon) to one item_select_appr row, and disconnects them again. unbind nulls each field
 * and is allowed once; a second call throws IllegalStateException.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class SelectApprAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SelectApprAdapter.UseGuideHolder target;

  public SelectApprAdapter$UseGuideHolder_ViewBinding(SelectApprAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectApprAdapter.UseGuideHolder target = this.target;
    // A null target shows the fields were already cleared, so a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so that the guard catches every later call.
    this.target = null;

    target.ll_root = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_status = null;
    target.iv_delete = null;
  }
}
