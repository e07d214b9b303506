/*
 * Wires ReportActivity's views. The constructor stores the return row, title, message box and
 * tv_ok on the activity. ll_return and tv_ok get debounced click listeners that both call
 * target.onClick, which distinguishes them by view id. unbind nulls the four fields, detaches both
 * listeners and throws if it is called again.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View llReturnView;

  private View tvOkView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Lookups search the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // A missing ll_return, or one that is not a LinearLayout, fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    // Kept so unbind can remove the listener after ll_return is nulled on the activity.
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = Utils.castView(view, R.id.tv_ok, "field 'tv_ok'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a second call throw at the check above.
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.etMsg = null;
    target.tv_ok = null;

    // Removing each listener releases its anonymous class's reference to the activity.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
