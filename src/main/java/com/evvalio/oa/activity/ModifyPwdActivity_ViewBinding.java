/*
 * Connects ModifyPwdActivity to its layout. The constructor looks up each view by id, stores the
 * fields the activity reads, and installs click listeners that all route to the activity's single
 * onClick. The eight clickable views are also kept in this class's View fields so that unbind can
 * detach their listeners. unbind clears the activity's view fields and those listeners, and it can
 * succeed only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected.
   */
  private ModifyPwdActivity target;

  private View view7f09031a;

  private View view7f090319;

  private View view7f09031b;

  private View view7f090317;

  private View view7f090318;

  private View view7f09031c;

  private View view7f0906f2;

  private View view7f0903bb;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type. A layout change therefore fails on the first open
    // instead of leaving a null field.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.et_password_old = Utils.findRequiredViewAsType(source, R.id.et_password_old, "field 'et_password_old'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password_del, "field 'iv_old_password_del' and method 'onClick'");
    target.iv_old_password_del = Utils.castView(view, R.id.iv_old_password_del, "field 'iv_old_password_del'", ImageView.class);
    view7f090317 = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to onClick,
    // which branches on the view's id. So a fast double tap on submit is reported once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_old_password_hide, "field 'iv_old_password_hide' and method 'onClick'");
    target.iv_old_password_hide = Utils.castView(view, R.id.iv_old_password_hide, "field 'iv_old_password_hide'", ImageView.class);
    view7f090318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_del, "field 'iv_password_del' and method 'onClick'");
    target.iv_password_del = Utils.castView(view, R.id.iv_password_del, "field 'iv_password_del'", ImageView.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'iv_password_hide' and method 'onClick'");
    target.iv_password_hide = Utils.castView(view, R.id.iv_password_hide, "field 'iv_password_hide'", ImageView.class);
    view7f09031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide_confirm, "field 'iv_password_hide_confirm' and method 'onClick'");
    target.iv_password_hide_confirm = Utils.castView(view, R.id.iv_password_hide_confirm, "field 'iv_password_hide_confirm'", ImageView.class);
    view7f09031c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_del_confirm, "field 'iv_password_del_confirm' and method 'onClick'");
    target.iv_password_del_confirm = Utils.castView(view, R.id.iv_password_del_confirm, "field 'iv_password_del_confirm'", ImageView.class);
    view7f09031a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    // The submit and return views are looked up only for their listeners. The activity has no
    // field for them, so the reference kept here is what lets unbind reach them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f0906f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    view7f0903bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second call finds target null and throws, because the fields below would already be
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views of the discarded layout.
    target.tv_page_name = null;
    target.et_password_old = null;
    target.iv_old_password_del = null;
    target.iv_old_password_hide = null;
    target.et_password = null;
    target.iv_password_del = null;
    target.iv_password_hide = null;
    target.iv_password_hide_confirm = null;
    target.iv_password_del_confirm = null;
    target.et_password_confirm = null;

    // Each listener holds the activity through the captured target, so removing the listeners
    // breaks that link from the views.
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
    view7f090318.setOnClickListener(null);
    view7f090318 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
    view7f09031c.setOnClickListener(null);
    view7f09031c = null;
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f0906f2.setOnClickListener(null);
    view7f0906f2 = null;
    view7f0903bb.setOnClickListener(null);
    view7f0903bb = null;
  }
}
