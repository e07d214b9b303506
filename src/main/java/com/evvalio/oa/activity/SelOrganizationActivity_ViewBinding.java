/*
 * Binds the organization picker screen: it fills the activity's department list, title, total text
 * and find row by id. unbind() nulls them again. Nothing here attaches a listener, so the find
 * row's taps are left to the activity.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class SelOrganizationActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind(); that null is what makes a repeated unbind() throw
   * IllegalStateException.
   */
  private SelOrganizationActivity target;

  public SelOrganizationActivity_ViewBinding(SelOrganizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelOrganizationActivity_ViewBinding(SelOrganizationActivity target, View source) {
    // Stored before the lookups so that unbind() can later reach the same activity.
    this.target = target;

    target.rcv_department = Utils.findRequiredViewAsType(source, R.id.rcv_department, "field 'rcv_department'", RecyclerView.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // Bound only as a field, with no click listener here.
    target.ll_find = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'll_find'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelOrganizationActivity target = this.target;
    // The target is copied to a local and this field cleared first, so a second call sees null and
    // fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_department = null;
    target.tv_page_name = null;
    target.tv_total = null;
    target.ll_find = null;
  }
}
