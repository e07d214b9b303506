/*
 * Binds the approval-list selection screen. It stores the return row, confirm text, title,
 * MagicIndicator and CustomViewPager in the activity. Taps on the return row are sent to the
 * activity's onClick through a debouncing listener. The confirm text is bound only as a field, so
 * any tap handling for it stays in the activity. unbind() clears everything and may run once.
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

public class SelectApprovalListActivity_ViewBinding implements Unbinder {
  private SelectApprovalListActivity target;

  /**
   * Holds the return row for unbind(), which must remove the listener set in the constructor.
   */
  private View llReturnView;

  public SelectApprovalListActivity_ViewBinding(SelectApprovalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectApprovalListActivity_ViewBinding(final SelectApprovalListActivity target, View source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the field cast and the listener, so the view is searched for
    // only once.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // The resource id is magic_indicator while the field is magicIndicator, so the message names
    // the field as the activity declares it.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The pager's type is the app's CustomViewPager, so the view in the layout must be that class
    // for the typed lookup to succeed.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    SelectApprovalListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_confirm = null;
    target.tv_page_name = null;
    target.magicIndicator = null;
    target.customViewPager = null;

    // Removing the listener before dropping the reference stops the view from keeping the activity
    // alive.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
