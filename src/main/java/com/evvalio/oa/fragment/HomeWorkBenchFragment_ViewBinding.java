/*
 * Binds the views of a fragment's layout into fields of a HomeWorkBenchFragment and routes taps on
 * twelve of them to the fragment's single onClick method, using Butterknife's helpers. The
 * constructor looks up each required view by id in the given source hierarchy, casts it where a
 * typed field is filled, and keeps every clickable view in a private field. unbind later nulls the
 * fragment's view fields and removes those listeners. It must follow construction and may run only
 * once, since a second call throws.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleBarView;
import com.evvalio.oa.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeWorkBenchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; unbind sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  private HomeWorkBenchFragment target;

  /**
   * These click-view fields exist only so unbind can detach listeners later; for views bound
   * purely for clicks, such as ll_clock_total, they are the only reference this class keeps.
   */
  private View imgScanClickView;

  private View ivSettingClickView;

  private View tvMsgMoreClickView;

  private View llAttendanceClickView;

  private View llClockTotalClickView;

  private View llResetTotalClickView;

  private View llLockTotalClickView;

  private View llAvatarClickView;

  private View rlMyDealingClickView;

  private View rlMyDoneClickView;

  private View rlEditDealingClickView;

  private View rlEditDoneClickView;

  /**
   * Each Utils lookup fails with the quoted description if the id is absent from source or the
   * view has the wrong type, so the layout must contain every id used here.
   */
  public HomeWorkBenchFragment_ViewBinding(final HomeWorkBenchFragment target, View source) {
    this.target = target;

    // Reused as scratch for each view that needs a click listener, so the same lookup can both
    // fill a field and register the handler.
    View view;
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Split into findRequiredView then castView because the untyped view is still needed
    // afterwards to store in imgScanClickView and attach the listener.
    view = Utils.findRequiredView(source, R.id.imgScan, "field 'imgScan' and method 'onClick'");
    target.imgScan = Utils.castView(view, R.id.imgScan, "field 'imgScan'", ImageView.class);
    imgScanClickView = view;
    // Butterknife's DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap
    // reaches doClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards to the same target.onClick with the tapped
        // view, so the fragment has to tell the cases apart by the view's id.
        target.onClick(p0);
      }
    });
    target.ll_manager = Utils.findRequiredViewAsType(source, R.id.ll_manager, "field 'll_manager'", LinearLayout.class);
    target.iv_admin = Utils.findRequiredViewAsType(source, R.id.iv_admin, "field 'iv_admin'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'iv_setting' and method 'onClick'");
    target.iv_setting = Utils.castView(view, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    ivSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tv_zw'", TextView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_done_num = Utils.findRequiredViewAsType(source, R.id.tv_done_num, "field 'tv_done_num'", TextView.class);
    target.tv_doing_num = Utils.findRequiredViewAsType(source, R.id.tv_doing_num, "field 'tv_doing_num'", TextView.class);
    target.tv_send_total = Utils.findRequiredViewAsType(source, R.id.tv_send_total, "field 'tv_send_total'", TextView.class);
    target.tv_agree_num = Utils.findRequiredViewAsType(source, R.id.tv_agree_num, "field 'tv_agree_num'", TextView.class);
    target.show_me_total = Utils.findRequiredViewAsType(source, R.id.show_me_total, "field 'show_me_total'", TextView.class);
    target.show_me_dealing = Utils.findRequiredViewAsType(source, R.id.show_me_dealing, "field 'show_me_dealing'", TextView.class);
    target.show_me_done = Utils.findRequiredViewAsType(source, R.id.show_me_done, "field 'show_me_done'", TextView.class);
    target.tv_doing_num_me = Utils.findRequiredViewAsType(source, R.id.tv_doing_num_me, "field 'tv_doing_num_me'", TextView.class);
    target.tv_my_finish = Utils.findRequiredViewAsType(source, R.id.tv_my_finish, "field 'tv_my_finish'", TextView.class);
    target.cbv_progress = Utils.findRequiredViewAsType(source, R.id.cbv_progress, "field 'cbv_progress'", CircleBarView.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_more, "field 'tv_msg_more' and method 'onClick'");
    target.tv_msg_more = Utils.castView(view, R.id.tv_msg_more, "field 'tv_msg_more'", TextView.class);
    tvMsgMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_attendance, "field 'll_attendance' and method 'onClick'");
    target.ll_attendance = Utils.castView(view, R.id.ll_attendance, "field 'll_attendance'", LinearLayout.class);
    llAttendanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout get no listener here; any scrolling or pull-to-refresh
    // wiring has to be set up by the fragment itself.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll_attendance_all = Utils.findRequiredViewAsType(source, R.id.ll_attendance_all, "field 'll_attendance_all'", LinearLayout.class);
    target.tv_clock_total = Utils.findRequiredViewAsType(source, R.id.tv_clock_total, "field 'tv_clock_total'", TextView.class);
    target.tv_rest_total = Utils.findRequiredViewAsType(source, R.id.tv_rest_total, "field 'tv_rest_total'", TextView.class);
    target.tv_lock_total = Utils.findRequiredViewAsType(source, R.id.tv_lock_total, "field 'tv_lock_total'", TextView.class);
    // The description names only the method, so the fragment has no field for ll_clock_total; the
    // view is kept solely in llClockTotalClickView for later cleanup.
    view = Utils.findRequiredView(source, R.id.ll_clock_total, "method 'onClick'");
    llClockTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_total, "method 'onClick'");
    llResetTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lock_total, "method 'onClick'");
    llLockTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar container is click-only; its child views civ_ell_header_text and
    // civ_ell_header_image were bound above as typed fields.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
    llAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_dealing, "method 'onClick'");
    rlMyDealingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_done, "method 'onClick'");
    rlMyDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_dealing, "method 'onClick'");
    rlEditDealingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_done, "method 'onClick'");
    rlEditDoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before clearing, so a repeated call reaches the
    // null check and throws instead of touching views twice.
    HomeWorkBenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released even while the
    // fragment object itself stays alive.
    target.tv_company = null;
    target.tv_name = null;
    target.imgScan = null;
    target.ll_manager = null;
    target.iv_admin = null;
    target.tv_phone = null;
    target.iv_setting = null;
    target.tv_zw = null;
    target.civ_ell_header_text = null;
    target.civ_ell_header_image = null;
    target.tv_total_num = null;
    target.tv_done_num = null;
    target.tv_doing_num = null;
    target.tv_send_total = null;
    target.tv_agree_num = null;
    target.show_me_total = null;
    target.show_me_dealing = null;
    target.show_me_done = null;
    target.tv_doing_num_me = null;
    target.tv_my_finish = null;
    target.cbv_progress = null;
    target.tv_msg_more = null;
    target.ll_attendance = null;
    target.recyclerview = null;
    target.srl = null;
    target.ll_attendance_all = null;
    target.tv_clock_total = null;
    target.tv_rest_total = null;
    target.tv_lock_total = null;

    // The anonymous listeners capture target, so clearing them drops each view's reference back to
    // the fragment; these calls assume the constructor completed and set every click field.
    imgScanClickView.setOnClickListener(null);
    imgScanClickView = null;
    ivSettingClickView.setOnClickListener(null);
    ivSettingClickView = null;
    tvMsgMoreClickView.setOnClickListener(null);
    tvMsgMoreClickView = null;
    llAttendanceClickView.setOnClickListener(null);
    llAttendanceClickView = null;
    llClockTotalClickView.setOnClickListener(null);
    llClockTotalClickView = null;
    llResetTotalClickView.setOnClickListener(null);
    llResetTotalClickView = null;
    llLockTotalClickView.setOnClickListener(null);
    llLockTotalClickView = null;
    llAvatarClickView.setOnClickListener(null);
    llAvatarClickView = null;
    rlMyDealingClickView.setOnClickListener(null);
    rlMyDealingClickView = null;
    rlMyDoneClickView.setOnClickListener(null);
    rlMyDoneClickView = null;
    rlEditDealingClickView.setOnClickListener(null);
    rlEditDealingClickView = null;
    rlEditDoneClickView.setOnClickListener(null);
    rlEditDoneClickView = null;
  }
}
