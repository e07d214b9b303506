/*
 * Connects a UseGuideHolder's tv_tag field to the tv_tag view inside its row view and nulls the
 * field on unbind; ButterKnife.bind in the holder's constructor creates it.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ApprovalFilterAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ApprovalFilterAdapter.UseGuideHolder target;

  public ApprovalFilterAdapter$UseGuideHolder_ViewBinding(ApprovalFilterAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalFilterAdapter.UseGuideHolder target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
