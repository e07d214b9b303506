/*
 * Connects FindPwdActivity's layout to its fields and click handler. The constructor looks up each
 * view by id and casts it into the matching activity field. It gives all eight clickable views a
 * debouncing listener that forwards to target.onClick. Views that carry listeners are also kept
 * here so that unbind can detach them, after which unbind nulls every bound field and the target.
 * Binding has to happen after the layout is set and before the fields are read, and unbind may be
 * called only once.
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

public class FindPwdActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FindPwdActivity target;

  /**
   * Kept, like the other View fields below, only so unbind can remove the listener later.
   */
  private View ivPhoneDelView;

  private View ivPasswordDelView;

  private View ivPasswordHideView;

  private View ivPasswordHideConfirmView;

  private View ivPasswordDelConfirmView;

  private View codeTimeView;

  private View tvLoginView;

  private View llReturnView;

  public FindPwdActivity_ViewBinding(FindPwdActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's window
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; a missing id or a wrong view type throws instead of leaving
    // the field null.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The description names both the field and the onClick method, and it appears in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_phone_del, "field 'iv_phone_del' and method 'onClick'");
    target.iv_phone_del = Utils.castView(view, R.id.iv_phone_del, "field 'iv_phone_del'", ImageView.class);
    ivPhoneDelView = view;
    // Wraps the click so that repeated taps in quick succession are dropped before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_del, "field 'iv_password_del' and method 'onClick'");
    target.iv_password_del = Utils.castView(view, R.id.iv_password_del, "field 'iv_password_del'", ImageView.class);
    ivPasswordDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide, "field 'iv_password_hide' and method 'onClick'");
    target.iv_password_hide = Utils.castView(view, R.id.iv_password_hide, "field 'iv_password_hide'", ImageView.class);
    ivPasswordHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_hide_confirm, "field 'iv_password_hide_confirm' and method 'onClick'");
    target.iv_password_hide_confirm = Utils.castView(view, R.id.iv_password_hide_confirm, "field 'iv_password_hide_confirm'", ImageView.class);
    ivPasswordHideConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_password_del_confirm, "field 'iv_password_del_confirm' and method 'onClick'");
    target.iv_password_del_confirm = Utils.castView(view, R.id.iv_password_del_confirm, "field 'iv_password_del_confirm'", ImageView.class);
    ivPasswordDelConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password_confirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'et_password_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.code_time, "field 'code_time' and method 'onClick'");
    target.code_time = Utils.castView(view, R.id.code_time, "field 'code_time'", TextView.class);
    codeTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_login and ll_return have no fields in the activity. They are looked up only to attach the
    // listener, and kept in tvLoginView and llReturnView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdActivity target = this.target;
    // Throws on a second call, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any code reading them
    // afterwards gets null.
    target.tv_page_name = null;
    target.et_phone = null;
    target.et_code = null;
    target.iv_phone_del = null;
    target.et_password = null;
    target.iv_password_del = null;
    target.iv_password_hide = null;
    target.iv_password_hide_confirm = null;
    target.iv_password_del_confirm = null;
    target.et_password_confirm = null;
    target.code_time = null;

    // Detaching each listener removes the view's reference back to the target, which the
    // forwarding listener holds.
    ivPhoneDelView.setOnClickListener(null);
    ivPhoneDelView = null;
    ivPasswordDelView.setOnClickListener(null);
    ivPasswordDelView = null;
    ivPasswordHideView.setOnClickListener(null);
    ivPasswordHideView = null;
    ivPasswordHideConfirmView.setOnClickListener(null);
    ivPasswordHideConfirmView = null;
    ivPasswordDelConfirmView.setOnClickListener(null);
    ivPasswordDelConfirmView = null;
    codeTimeView.setOnClickListener(null);
    codeTimeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
