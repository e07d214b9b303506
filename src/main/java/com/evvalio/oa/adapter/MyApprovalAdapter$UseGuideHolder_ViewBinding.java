/*
 * Binds a MyApprovalAdapter.UseGuideHolder to its row. The constructor finds seven views by id and
 * stores each in the holder field of the same name, and unbind nulls the same seven fields.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class MyApprovalAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private MyApprovalAdapter.UseGuideHolder target;

  public MyApprovalAdapter$UseGuideHolder_ViewBinding(MyApprovalAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.tv_approval_name = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tv_approval_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Here ll_root must be a RelativeLayout, unlike the LinearLayout roots of the other rows. A
    // type mismatch throws with the quoted field name.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    // The field rcv_child is filled from the id rcv_chid, so rcv_chid is the id to look for in the
    // layout.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_chid, "field 'rcv_child'", RecyclerView.class);
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", View.class);
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyApprovalAdapter.UseGuideHolder target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_approval_name = null;
    target.tv_status = null;
    target.tv_time = null;
    target.ll_root = null;
    target.rcv_child = null;
    target.view_stub = null;
    target.tv_status2 = null;
  }
}
