/*
 * Connects LoginActivity's layout views to its fields and sends clicks on six views to
 * LoginActivity.onClick. The constructor looks up each view by id, failing when a required one is
 * absent, and keeps the clickable views in fields so their listeners can be removed later. unbind
 * clears the activity's view fields and those listeners, and may succeed only once per binding.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private LoginActivity target;

  private View imgCheckView;

  private View ivLoginLook1View;

  private View tvForgetPwdView;

  private View tvLoginView;

  private View tvXieyiView;

  private View tvYinsiView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_check, "field 'img_check' and method 'onClick'");
    target.img_check = Utils.castView(view, R.id.img_check, "field 'img_check'", ImageView.class);
    imgCheckView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its next posted
    // task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_look1, "field 'iv_login_look1' and method 'onClick'");
    target.iv_login_look1 = Utils.castView(view, R.id.iv_login_look1, "field 'iv_login_look1'", ImageView.class);
    ivLoginLook1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_pwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'll_pwd'", LinearLayout.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'onClick'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The login and the two agreement links have no field in the activity; only a listener is
    // attached, and the view is kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_check = null;
    target.iv_login_look1 = null;
    target.ll_return = null;
    target.et_phone = null;
    target.ll_phone = null;
    target.ll_pwd = null;
    target.et_pwd = null;
    target.ll_test = null;
    target.tv_test = null;
    target.tv_release = null;
    target.tv_forget_pwd = null;

    // Removing the listeners means the views no longer hold the activity through their click
    // handlers.
    imgCheckView.setOnClickListener(null);
    imgCheckView = null;
    ivLoginLook1View.setOnClickListener(null);
    ivLoginLook1View = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
  }
}
