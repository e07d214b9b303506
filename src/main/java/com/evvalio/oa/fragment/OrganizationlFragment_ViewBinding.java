/*
 * Connects OrganizationlFragment's total text, department list and find row to the views with
 * those ids in the root view, and nulls the three fields on unbind.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class OrganizationlFragment_ViewBinding implements Unbinder {
  private OrganizationlFragment target;

  public OrganizationlFragment_ViewBinding(OrganizationlFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout change
    // shows up here.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.rcv_department = Utils.findRequiredViewAsType(source, R.id.rcv_department, "field 'rcv_department'", RecyclerView.class);
    target.ll_find = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'll_find'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Target is nulled first, so unbind runs once and a repeat call throws.
    OrganizationlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.rcv_department = null;
    target.ll_find = null;
  }
}
