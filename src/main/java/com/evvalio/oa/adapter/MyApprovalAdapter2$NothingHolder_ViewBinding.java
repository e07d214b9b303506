/*
 * Binds the two views of the empty-list row, an ImageView and a TextView found by id, into a
 * MyApprovalAdapter2.NothingHolder, and clears them again in unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class MyApprovalAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private MyApprovalAdapter2.NothingHolder target;

  public MyApprovalAdapter2$NothingHolder_ViewBinding(MyApprovalAdapter2.NothingHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not under source or the view has another type, so
    // the row layout must contain both ids.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    MyApprovalAdapter2.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
