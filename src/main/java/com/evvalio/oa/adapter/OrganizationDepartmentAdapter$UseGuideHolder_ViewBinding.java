/*
 * Fills the five views of a department row into an OrganizationDepartmentAdapter.UseGuideHolder
 * from the inflated item view: root, name, head count, leader row and leader name. unbind nulls
 * them.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class OrganizationDepartmentAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private OrganizationDepartmentAdapter.UseGuideHolder target;

  public OrganizationDepartmentAdapter$UseGuideHolder_ViewBinding(OrganizationDepartmentAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // ll_leader and tv_leader are required as well, so the row layout must include the leader
    // block even though the adapter may hide it.
    target.ll_leader = Utils.findRequiredViewAsType(source, R.id.ll_leader, "field 'll_leader'", LinearLayout.class);
    target.tv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tv_leader'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizationDepartmentAdapter.UseGuideHolder target = this.target;
    // unbind throws on its second call, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_name = null;
    target.tv_num = null;
    target.ll_leader = null;
    target.tv_leader = null;
  }
}
