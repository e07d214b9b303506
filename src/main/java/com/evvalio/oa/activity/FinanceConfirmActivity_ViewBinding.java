/*
 * Connects FinanceConfirmActivity's layout views to its fields and routes clicks on ll_return and
 * tv_commit to the activity's onClick. The constructor finds every id under one root, and unbind
 * clears the fields and both listeners exactly once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class FinanceConfirmActivity_ViewBinding implements Unbinder {
  private FinanceConfirmActivity target;

  /**
   * These two fields keep the click-bound views so unbind can detach their listeners directly.
   */
  private View view7f0903bb;

  private View view7f0906b6;

  /**
   * Searches the window's decor view, so it only works after the content view has been set.
   */
  public FinanceConfirmActivity_ViewBinding(FinanceConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinanceConfirmActivity_ViewBinding(final FinanceConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout missing any of these ids throws during construction.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    view7f0903bb = view;
    // The debouncing listener drops a repeated tap while an earlier click is still being handled,
    // so commit is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_pay_money = Utils.findRequiredViewAsType(source, R.id.et_pay_money, "field 'et_pay_money'", EditText.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinanceConfirmActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.rcv = null;
    target.tv_total_money = null;
    target.tv_commit = null;
    target.et_pay_money = null;
    target.ll_root = null;

    // Removing the listeners releases the anonymous classes that refer to the activity.
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
  }
}
