/*
 * Connects the activity's annotated view fields to views in its layout and wires the return
 * button. The constructor looks up each id under the source view and fails if a required view is
 * absent or has the wrong type. Clicks on ll_return go to target.onClick. unbind clears every
 * field and the listener, and it may run only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class SelectEmployeeActivity_ViewBinding implements Unbinder {
  private SelectEmployeeActivity target;

  /**
   * Holds the return view so unbind can remove its click listener.
   */
  private View view7f0903bb;

  public SelectEmployeeActivity_ViewBinding(SelectEmployeeActivity target) {
    // Searching under the decor view means setContentView must already have run, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SelectEmployeeActivity_ViewBinding(final SelectEmployeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    view7f0903bb = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onClick does not run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rcv_title = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcv_title'", RecyclerView.class);
    target.rcv_department = Utils.findRequiredViewAsType(source, R.id.rcv_department, "field 'rcv_department'", RecyclerView.class);
    target.rcv_employee = Utils.findRequiredViewAsType(source, R.id.rcv_employee, "field 'rcv_employee'", RecyclerView.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_ok = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    target.ll_find = Utils.findRequiredViewAsType(source, R.id.ll_find, "field 'll_find'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectEmployeeActivity target = this.target;
    // A second call throws. target is cleared before the fields, so a repeated call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.rcv_title = null;
    target.rcv_department = null;
    target.rcv_employee = null;
    target.rl_bottom = null;
    target.tv_num = null;
    target.tv_ok = null;
    target.ll_find = null;

    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
