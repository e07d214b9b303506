/*
 * Binds SettingActivity's annotated fields to views found under a root view, by default the
 * window's decor view. Each lookup casts the view to the field's type, and a required view that is
 * absent throws an exception naming the field. The five views tied to onClick also get a
 * debouncing listener that forwards to the activity, and their references are kept here so unbind
 * can detach them. unbind clears every bound field and listener and can succeed only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View layoutPwdView;

  private View llVersionView;

  private View layoutYinsiView;

  private View layoutUnregisterView;

  private View tvLoginOutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the decor view as the root, so every id must be findable anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change that drops one of these views fails at bind time, not later with a null.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd' and method 'onClick'");
    target.layout_pwd = Utils.castView(view, R.id.layout_pwd, "field 'layout_pwd'", RelativeLayout.class);
    layoutPwdView = view;
    // The debouncing listener suppresses a further click while one is still being dispatched, on
    // top of the activity's own isDoubleCheck guard; every such click goes to the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_beianhao = Utils.findRequiredViewAsType(source, R.id.tv_beianhao, "field 'tv_beianhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llVersion, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_version_msg = Utils.findRequiredViewAsType(source, R.id.tv_version_msg, "field 'tv_version_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_yinsi, "field 'layout_yinsi' and method 'onClick'");
    target.layout_yinsi = Utils.castView(view, R.id.layout_yinsi, "field 'layout_yinsi'", RelativeLayout.class);
    layoutYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_unregister, "field 'layout_unregister' and method 'onClick'");
    target.layout_unregister = Utils.castView(view, R.id.layout_unregister, "field 'layout_unregister'", RelativeLayout.class);
    layoutUnregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tv_login_out' and method 'onClick'");
    target.tv_login_out = Utils.castView(view, R.id.tv_login_out, "field 'tv_login_out'", TextView.class);
    tvLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.switch_settting = Utils.findRequiredViewAsType(source, R.id.switch_settting, "field 'switch_settting'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.layout_pwd = null;
    target.tv_beianhao = null;
    target.llVersion = null;
    target.tv_version = null;
    target.tv_version_msg = null;
    target.layout_yinsi = null;
    target.layout_unregister = null;
    target.tv_login_out = null;
    target.switch_settting = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // callbacks that capture it.
    layoutPwdView.setOnClickListener(null);
    layoutPwdView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    layoutYinsiView.setOnClickListener(null);
    layoutYinsiView = null;
    layoutUnregisterView.setOnClickListener(null);
    layoutUnregisterView = null;
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
  }
}
