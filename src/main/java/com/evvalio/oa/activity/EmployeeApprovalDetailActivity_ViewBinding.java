/*
 * Connects the approval detail screen's views to the matching fields of
 * EmployeeApprovalDetailActivity and sends clicks on sixteen of those views to the activity's
 * single onClick method. The constructor looks up every id under one root view. Each clickable
 * view is kept in a view7f… field and gets a debouncing listener. unbind reverses this: it clears
 * all 34 target fields, removes each stored listener, and then refuses to run a second time.
 */
package com.evvalio.oa.activity;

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
import com.evvalio.oa.widget.CircleImageView;

public class EmployeeApprovalDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set from construction until unbind, and a null value is how
   * unbind detects an earlier call.
   */
  private EmployeeApprovalDetailActivity target;

  /**
   * Each view7f… field holds one click-bound view, so unbind can remove its listener without
   * searching the layout again. There are sixteen of them, matching the sixteen setOnClickListener
   * calls in the constructor.
   */
  private View view7f0902ff;

  private View view7f090322;

  private View view7f09032a;

  private View view7f0906ab;

  private View view7f09069d;

  private View view7f090719;

  private View view7f090721;

  private View view7f090722;

  private View view7f0906fa;

  private View view7f090729;

  private View view7f09074e;

  private View view7f09069e;

  private View view7f09069f;

  private View view7f090717;

  private View view7f090698;

  private View view7f090739;

  /**
   * Uses the window's decor view as the search root. It must therefore run after the activity has
   * set its content view, or the required lookups will not find their ids and will throw.
   */
  public EmployeeApprovalDetailActivity_ViewBinding(EmployeeApprovalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is a required one, so a layout missing any of these ids makes construction
   * throw. The exception comes at that id, and fields later in the sequence are never assigned.
   */
  public EmployeeApprovalDetailActivity_ViewBinding(final EmployeeApprovalDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Click-bound views are fetched once as a plain View and then cast to the field's type, so the
    // same instance can be kept for its listener. The description string names both the field and
    // onClick so a failure message points at this binding.
    view = Utils.findRequiredView(source, R.id.iv_export, "field 'iv_export' and method 'onClick'");
    target.iv_export = Utils.castView(view, R.id.iv_export, "field 'iv_export'", ImageView.class);
    view7f0902ff = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view calls the same onClick with the clicked view, so the activity has
        // to tell the buttons apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_print, "field 'iv_print' and method 'onClick'");
    target.iv_print = Utils.castView(view, R.id.iv_print, "field 'iv_print'", ImageView.class);
    view7f090322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f09032a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference to them is
    // kept in this class.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time_create = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tv_time_create'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appraisal, "field 'tv_appraisal' and method 'onClick'");
    target.tv_appraisal = Utils.castView(view, R.id.tv_appraisal, "field 'tv_appraisal'", TextView.class);
    view7f09069d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reminder, "field 'tv_reminder' and method 'onClick'");
    target.tv_reminder = Utils.castView(view, R.id.tv_reminder, "field 'tv_reminder'", TextView.class);
    view7f090719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit, "field 'tv_resubmit' and method 'onClick'");
    target.tv_resubmit = Utils.castView(view, R.id.tv_resubmit, "field 'tv_resubmit'", TextView.class);
    view7f090721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resubmit2, "field 'tv_resubmit2' and method 'onClick'");
    target.tv_resubmit2 = Utils.castView(view, R.id.tv_resubmit2, "field 'tv_resubmit2'", TextView.class);
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rcv_form and rcv_flow are only located here. Setting up their adapters is left to the
    // activity.
    target.rcv_form = Utils.findRequiredViewAsType(source, R.id.rcv_form, "field 'rcv_form'", RecyclerView.class);
    target.rcv_flow = Utils.findRequiredViewAsType(source, R.id.rcv_flow, "field 'rcv_flow'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_bottom_sheet1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet1, "field 'll_bottom_sheet1'", LinearLayout.class);
    target.ll_bottom_sheet2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet2, "field 'll_bottom_sheet2'", LinearLayout.class);
    target.ll_bottom_sheet3 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet3, "field 'll_bottom_sheet3'", LinearLayout.class);
    target.ll_bottom_left = Utils.findRequiredViewAsType(source, R.id.ll_bottom_left, "field 'll_bottom_left'", LinearLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view7f0906fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sendback, "field 'tv_sendback' and method 'onClick'");
    target.tv_sendback = Utils.castView(view, R.id.tv_sendback, "field 'tv_sendback'", TextView.class);
    view7f090729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turnover, "field 'tv_turnover' and method 'onClick'");
    target.tv_turnover = Utils.castView(view, R.id.tv_turnover, "field 'tv_turnover'", TextView.class);
    view7f09074e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appraisal2, "field 'tv_appraisal2' and method 'onClick'");
    target.tv_appraisal2 = Utils.castView(view, R.id.tv_appraisal2, "field 'tv_appraisal2'", TextView.class);
    view7f09069e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_appraisal3, "field 'tv_appraisal3' and method 'onClick'");
    target.tv_appraisal3 = Utils.castView(view, R.id.tv_appraisal3, "field 'tv_appraisal3'", TextView.class);
    view7f09069f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tv_reject' and method 'onClick'");
    target.tv_reject = Utils.castView(view, R.id.tv_reject, "field 'tv_reject'", TextView.class);
    view7f090717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tv_agree' and method 'onClick'");
    target.tv_agree = Utils.castView(view, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    view7f090698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f090739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_aouto_pass = Utils.findRequiredViewAsType(source, R.id.tv_aouto_pass, "field 'tv_aouto_pass'", TextView.class);
    // view_stub is bound as a plain View with no cast, so any view type with this id satisfies the
    // lookup.
    target.view_stub = Utils.findRequiredView(source, R.id.view_stub, "field 'view_stub'");
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before anything else makes any second
    // unbind call throw IllegalStateException instead of touching released views.
    EmployeeApprovalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after its layout is released.
    target.tv_page_name = null;
    target.tv_title = null;
    target.iv_export = null;
    target.iv_print = null;
    target.iv_share = null;
    target.tv_time = null;
    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.tv_name = null;
    target.tv_time_create = null;
    target.tv_status = null;
    target.tv_cancel = null;
    target.tv_appraisal = null;
    target.tv_reminder = null;
    target.tv_resubmit = null;
    target.tv_resubmit2 = null;
    target.rcv_form = null;
    target.rcv_flow = null;
    target.ll_bottom = null;
    target.ll_bottom_sheet1 = null;
    target.ll_bottom_sheet2 = null;
    target.ll_bottom_sheet3 = null;
    target.ll_bottom_left = null;
    target.iv_status = null;
    target.tv_more = null;
    target.tv_sendback = null;
    target.tv_turnover = null;
    target.tv_appraisal2 = null;
    target.tv_appraisal3 = null;
    target.tv_reject = null;
    target.tv_agree = null;
    target.tv_submit = null;
    target.tv_aouto_pass = null;
    target.view_stub = null;

    // Each listener is an anonymous class that refers to target, so it is removed from its view
    // before the stored view reference is dropped.
    view7f0902ff.setOnClickListener(null);
    view7f0902ff = null;
    view7f090322.setOnClickListener(null);
    view7f090322 = null;
    view7f09032a.setOnClickListener(null);
    view7f09032a = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f09069d.setOnClickListener(null);
    view7f09069d = null;
    view7f090719.setOnClickListener(null);
    view7f090719 = null;
    view7f090721.setOnClickListener(null);
    view7f090721 = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f0906fa.setOnClickListener(null);
    view7f0906fa = null;
    view7f090729.setOnClickListener(null);
    view7f090729 = null;
    view7f09074e.setOnClickListener(null);
    view7f09074e = null;
    view7f09069e.setOnClickListener(null);
    view7f09069e = null;
    view7f09069f.setOnClickListener(null);
    view7f09069f = null;
    view7f090717.setOnClickListener(null);
    view7f090717 = null;
    view7f090698.setOnClickListener(null);
    view7f090698 = null;
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
  }
}
