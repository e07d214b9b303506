/*
 * Binds each of CheckInFragment's view fields to the view with the same id inside source. The
 * required lookups fail at bind time if a view is missing or has the wrong type. Taps on ll_rule,
 * ll_checkin and ll_tips all route to target.onClick through debouncing listeners, which drop
 * rapid repeat taps. unbind nulls every bound field and detaches the listeners; after that,
 * setLocation's null checks stop it from touching the views.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class CheckInFragment_ViewBinding implements Unbinder {
  private CheckInFragment target;

  /**
   * The three clickable views are kept here so unbind can clear their listeners after the target's
   * fields have been set to null.
   */
  private View viewRule;

  private View viewCheckin;

  private View viewTips;

  @UiThread
  public CheckInFragment_ViewBinding(final CheckInFragment target, View source) {
    this.target = target;

    View view;
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
    // The view is looked up once and then cast, so the same instance receives the click listener;
    // the description names both the field and onClick for the error message.
    view = Utils.findRequiredView(source, R.id.ll_rule, "field 'll_rule' and method 'onClick'");
    target.ll_rule = Utils.castView(view, R.id.ll_rule, "field 'll_rule'", LinearLayout.class);
    viewRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_checkin, "field 'll_checkin' and method 'onClick'");
    target.ll_checkin = Utils.castView(view, R.id.ll_checkin, "field 'll_checkin'", LinearLayout.class);
    viewCheckin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_location = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    target.ll_wifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'll_wifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tips, "field 'll_tips' and method 'onClick'");
    target.ll_tips = Utils.castView(view, R.id.ll_tips, "field 'll_tips'", LinearLayout.class);
    viewTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_wifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
    target.iv_location = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'iv_location'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of clearing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.tv_name = null;
    target.tv_zw = null;
    target.ll_rule = null;
    target.rcv = null;
    target.ll_checkin = null;
    target.tv_click = null;
    target.tv_time = null;
    target.tv_address = null;
    target.ll_location = null;
    target.ll_wifi = null;
    target.ll_tips = null;
    target.tv_wifi = null;
    target.iv_location = null;

    // Removing the listeners keeps the views from holding the fragment through the listeners that
    // capture target.
    viewRule.setOnClickListener(null);
    viewRule = null;
    viewCheckin.setOnClickListener(null);
    viewCheckin = null;
    viewTips.setOnClickListener(null);
    viewTips = null;
  }
}
