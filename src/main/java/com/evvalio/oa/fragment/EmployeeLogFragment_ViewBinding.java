/*
 * Copies eight views from an inflated layout into an EmployeeLogFragment's fields and routes
 * clicks on three of them to the fragment's single onClick handler. The constructor must run with
 * a layout that contains every listed id. unbind() later reverses it, nulling the fragment's
 * fields and detaching the three listeners through the references kept here.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EmployeeLogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() uses it to refuse a second
   * call.
   */
  private EmployeeLogFragment target;

  /**
   * Kept so unbind() can remove the click listener after the fragment's own ll_write field has
   * been nulled.
   */
  private View llWriteView;

  private View llNoreadView;

  private View ivFilterView;

  public EmployeeLogFragment_ViewBinding(final EmployeeLogFragment target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the failure message when the id is absent from
    // source, so a renamed layout id fails here at bind time rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.ll_write, "field 'll_write' and method 'onClick'");
    target.ll_write = Utils.castView(view, R.id.ll_write, "field 'll_write'", LinearLayout.class);
    llWriteView = view;
    // DebouncingOnClickListener drops further clicks posted before the current one finishes, so a
    // double tap reaches onClick once; all three clickable views share the same target method and
    // are told apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_noread, "field 'll_noread' and method 'onClick'");
    target.ll_noread = Utils.castView(view, R.id.ll_noread, "field 'll_noread'", LinearLayout.class);
    llNoreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_read = Utils.findRequiredViewAsType(source, R.id.iv_read, "field 'iv_read'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'iv_filter' and method 'onClick'");
    target.iv_filter = Utils.castView(view, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    ivFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeLogFragment target = this.target;
    // A second unbind() throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_write = null;
    target.magicIndicator = null;
    target.customViewPager = null;
    target.ll_noread = null;
    target.iv_read = null;
    target.iv_filter = null;
    target.tv_read = null;
    target.tv_logout = null;

    // Listeners are cleared through the saved views because they hold the fragment and would keep
    // it reachable for as long as the views live.
    llWriteView.setOnClickListener(null);
    llWriteView = null;
    llNoreadView.setOnClickListener(null);
    llNoreadView = null;
    ivFilterView.setOnClickListener(null);
    ivFilterView = null;
  }
}
