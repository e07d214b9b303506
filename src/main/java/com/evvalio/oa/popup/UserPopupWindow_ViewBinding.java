/*
 * Binds a UserPopupWindow's selector field and two click targets from a source view, and undoes
 * those bindings. The constructor looks up each required view by id, stores the selector on the
 * target, and attaches debounced click listeners to the ok and close views, both routing to the
 * target's onViewClicked. unbind nulls its target reference first, so a second unbind throws, then
 * clears the field and detaches both listeners.
 */
package com.evvalio.oa.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.ScrollSelector;

public class UserPopupWindow_ViewBinding implements Unbinder {
  private UserPopupWindow target;

  /**
   * Kept only so unbind can remove the listener it set on the ok view.
   */
  private View view7f090708;

  private View view7f0902b9;

  public UserPopupWindow_ViewBinding(final UserPopupWindow target, View source) {
    this.target = target;

    target.scrollSelector1 = Utils.findRequiredViewAsType(source, R.id.sel_view1, "field 'scrollSelector1'", ScrollSelector.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f090708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPopupWindow target = this.target;
    // A cleared target means unbind already ran; the listeners were already detached and the view
    // fields nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSelector1 = null;

    view7f090708.setOnClickListener(null);
    view7f090708 = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}
