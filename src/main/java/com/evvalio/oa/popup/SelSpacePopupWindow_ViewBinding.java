/*
 * Wires the space selection popup's selector and count views into its fields and routes the close
 * icon and OK taps to onViewClicked. The two views kept here exist only so unbind can detach their
 * listeners. unbind nulls the target's fields, and calling it again throws.
 */
package com.evvalio.oa.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.ScrollSelector;

public class SelSpacePopupWindow_ViewBinding implements Unbinder {
  private SelSpacePopupWindow target;

  private View imgCloseView;

  private View tvOkView;

  public SelSpacePopupWindow_ViewBinding(final SelSpacePopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws at construction when sel_view1 is missing or is not a ScrollSelector, so a layout
    // change shows up at once instead of as a later null field.
    target.scrollSelector1 = Utils.findRequiredViewAsType(source, R.id.sel_view1, "field 'scrollSelector1'", ScrollSelector.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // Both clickable views share one handler; the popup has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The string passed here is only used in the error message when tv_ok cannot be found.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelSpacePopupWindow target = this.target;
    // Clearing this.target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The popup's fields are null after unbind, so it must not touch them again.
    target.scrollSelector1 = null;
    target.tvNum = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
