/*
 * Connects the three @BindView fields of AttendWxActivity to views found by id, and unbind clears
 * them again. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when a view is missing or has another type, and a second unbind
 * throws because target is already null.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class AttendWxActivity_ViewBinding implements Unbinder {
  private AttendWxActivity target;

  public AttendWxActivity_ViewBinding(AttendWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendWxActivity_ViewBinding(AttendWxActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.iv_img = null;
    target.iv_close = null;
  }
}
