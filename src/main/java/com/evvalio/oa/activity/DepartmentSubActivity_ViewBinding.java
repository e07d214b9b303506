/*
 * Fills DepartmentSubActivity's fields with its title, total count text and the department and
 * employee lists, and forwards clicks on the return row to its onClick. unbind clears those
 * fields, detaches the listener and throws if repeated.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class DepartmentSubActivity_ViewBinding implements Unbinder {
  private DepartmentSubActivity target;

  /**
   * Keeps the return row so its listener can be removed after the target is cleared.
   */
  private View llReturnView;

  public DepartmentSubActivity_ViewBinding(DepartmentSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DepartmentSubActivity_ViewBinding(final DepartmentSubActivity target, View source) {
    this.target = target;

    View view;
    // Fails when ll_return is absent, with a message naming both the field and the onClick
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // The two lists are separate views, so each needs its own id in the layout.
    target.rcv_department = Utils.findRequiredViewAsType(source, R.id.rcv_department, "field 'rcv_department'", RecyclerView.class);
    target.rcv_employee = Utils.findRequiredViewAsType(source, R.id.rcv_employee, "field 'rcv_employee'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DepartmentSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.tv_total = null;
    target.rcv_department = null;
    target.rcv_employee = null;

    // Without this the row would still hold the anonymous listener and, through it, the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
