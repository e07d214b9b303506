/*
 * Looks up seven views of an approval row in source by id and assigns them to a
 * MyApprovalAdapter2.UseGuideHolder. unbind sets the same fields back to null. The constructor
 * does the lookup, and unbind may then run only once.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class MyApprovalAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  private MyApprovalAdapter2.UseGuideHolder target;

  public MyApprovalAdapter2$UseGuideHolder_ViewBinding(MyApprovalAdapter2.UseGuideHolder target, View source) {
    this.target = target;

    target.tv_approval_name = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tv_approval_name'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // The field rcv_child is filled from the id rcv_chid. The text in quotes names the field, not
    // the id, and appears only in the error raised when the lookup fails.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_chid, "field 'rcv_child'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // view_stub is fetched as a plain View, so any view type under that id is accepted.
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", View.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyApprovalAdapter2.UseGuideHolder target = this.target;
    // A null target means unbind already ran. Clearing this.target before the fields makes a
    // second call fail here instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_approval_name = null;
    target.tv_status = null;
    target.rcv_child = null;
    target.tv_time = null;
    target.view_stub = null;
    target.ll_root = null;
    target.iv_check = null;
  }
}
