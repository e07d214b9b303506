/*
 * Wires the industry popup's views to its fields and its clicks to its handler. The constructor
 * looks the selector and title views up in source and stores them in the target's fields, then
 * sends taps on the close icon and the OK text to target.onViewClicked, which tells them apart by
 * the view passed in. unbind reverses all of this and can run only once.
 */
package com.evvalio.oa.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.ScrollSelector;

public class IndustryPopupWindow_ViewBinding implements Unbinder {
  private IndustryPopupWindow target;

  private View imgCloseView;

  private View tvOkView;

  public IndustryPopupWindow_ViewBinding(final IndustryPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.scrollSelector1 = Utils.findRequiredViewAsType(source, R.id.sel_view1, "field 'scrollSelector1'", ScrollSelector.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    IndustryPopupWindow target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSelector1 = null;
    target.tv_title = null;

    // Listeners are cleared so the views stop referring to the target through the anonymous
    // classes.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
