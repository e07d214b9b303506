/*
 * Binds the signing screen by filling nine activity fields from the view tree. These are the
 * DrawableView canvas, the close and fullscreen icons, the title bar, the empty-state row, the
 * image container, and the cancel, reset and confirm texts. No click handlers are attached here,
 * so every tap is wired by the activity itself. unbind() nulls all nine fields.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.sir.library.drawing.DrawableView;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind(); the null also marks the binding as used up.
   */
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    // The one-argument constructor binds against the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // The canvas is a DrawableView from an outside drawing library, so the layout must contain
    // that exact class or the typed lookup fails.
    target.drawable_view = Utils.findRequiredViewAsType(source, R.id.drawable_view, "field 'drawable_view'", DrawableView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.iv_fullscreen = Utils.findRequiredViewAsType(source, R.id.iv_fullscreen, "field 'iv_fullscreen'", ImageView.class);
    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.rl_image = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rl_image'", RelativeLayout.class);
    // The cancel, reset and confirm views are bound as plain fields, without click listeners from
    // this class.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Throwing on a second call makes a double unbind show up instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawable_view = null;
    target.iv_close = null;
    target.iv_fullscreen = null;
    target.rl_title = null;
    target.ll_empty = null;
    target.rl_image = null;
    target.tv_cancel = null;
    target.tv_reset = null;
    target.tv_confirm = null;
  }
}
