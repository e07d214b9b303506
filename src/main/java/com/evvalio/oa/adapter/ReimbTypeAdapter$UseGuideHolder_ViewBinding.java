/*
 * Binds the root, name and tips views of a reimbursement type row into a
 * ReimbTypeAdapter.UseGuideHolder, and nulls them in unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ReimbTypeAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ReimbTypeAdapter.UseGuideHolder target;

  public ReimbTypeAdapter$UseGuideHolder_ViewBinding(ReimbTypeAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_tips is required even though the adapter hides it when the tips are empty, so the row
    // layout must still contain it.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    ReimbTypeAdapter.UseGuideHolder target = this.target;
    // Throws on a repeated unbind, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_name = null;
    target.tv_tips = null;
  }
}
