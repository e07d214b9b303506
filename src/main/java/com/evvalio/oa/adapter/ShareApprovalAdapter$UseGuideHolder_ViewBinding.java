/*
 * Connects a share-approval row holder to its item view. The constructor finds seven views by id,
 * among them a RecyclerView, a RelativeLayout root and a plain View, and stores each in the
 * matching holder field. unbind clears all seven.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class ShareApprovalAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ShareApprovalAdapter.UseGuideHolder target;

  public ShareApprovalAdapter$UseGuideHolder_ViewBinding(ShareApprovalAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.tv_approval_name = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tv_approval_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The field rcv_child is filled from the id rcv_chid, so the layout must keep that exact id
    // spelling.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_chid, "field 'rcv_child'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
    // view_stub is taken only as a View, so any subclass methods need a cast.
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", View.class);
  }

  @Override
  public void unbind() {
    ShareApprovalAdapter.UseGuideHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_approval_name = null;
    target.tv_time = null;
    target.tv_status = null;
    target.rcv_child = null;
    target.ll_root = null;
    target.tv_status2 = null;
    target.view_stub = null;
  }
}
