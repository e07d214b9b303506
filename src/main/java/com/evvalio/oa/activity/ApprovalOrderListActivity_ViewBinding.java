/*
 * Binds the views of ApprovalOrderListActivity, including the tab indicator and the pager, into
 * its fields, and sends clicks on the return row to the activity's onClick. unbind reverses this:
 * it clears the fields, removes that listener, and can be called only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.CustomViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApprovalOrderListActivity_ViewBinding implements Unbinder {
  private ApprovalOrderListActivity target;

  /**
   * Holds the return row apart from the target so its listener can be removed after the target
   * reference is gone.
   */
  private View llReturnView;

  public ApprovalOrderListActivity_ViewBinding(ApprovalOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalOrderListActivity_ViewBinding(final ApprovalOrderListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    // Wrapped in a debouncing listener, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // The field name and the id differ here (magicIndicator on magic_indicator), so renaming one
    // does not rename the other.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.magicIndicator = null;
    target.customViewPager = null;
    target.tv_tag = null;

    // Removing the listener stops the view from referring to the activity through the anonymous
    // class.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
