/*
 * Binds the views of CreateFormActivity, including the form list, the flow list and the bottom
 * bar. It wires three of them, the return row, the release button and the flow-failure row, to the
 * activity's single onClick, which receives the clicked view. unbind clears every field and then
 * removes the three listeners, and may run only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public class CreateFormActivity_ViewBinding implements Unbinder {
  private CreateFormActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can detach its listener without going
   * through the cleared target.
   */
  private View llReturnView;

  private View tvReleaseView;

  private View llFlowFailView;

  public CreateFormActivity_ViewBinding(CreateFormActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateFormActivity_ViewBinding(final CreateFormActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener; it is reassigned before each
    // use.
    View view;
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The lookup description names the onClick method too, so a failure message shows why the view
    // was required.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_btm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'll_btm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    // Debounced like the return row, so a double tap on release reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcv_flow = Utils.findRequiredViewAsType(source, R.id.rcv_flow, "field 'rcv_flow'", RecyclerView.class);
    // The row must exist in the layout whatever its visibility, since a missing id throws here.
    view = Utils.findRequiredView(source, R.id.ll_flow_fail, "field 'll_flow_fail' and method 'onClick'");
    target.ll_flow_fail = Utils.castView(view, R.id.ll_flow_fail, "field 'll_flow_fail'", LinearLayout.class);
    llFlowFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_aouto_pass = Utils.findRequiredViewAsType(source, R.id.tv_aouto_pass, "field 'tv_aouto_pass'", TextView.class);
    target.tv_flow_tips = Utils.findRequiredViewAsType(source, R.id.tv_flow_tips, "field 'tv_flow_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_page_name = null;
    target.nsv = null;
    target.recyclerView = null;
    target.ll_return = null;
    target.ll_btm = null;
    target.tv_release = null;
    target.rcv_flow = null;
    target.ll_flow_fail = null;
    target.tv_aouto_pass = null;
    target.tv_flow_tips = null;

    // Listeners are removed after the fields are cleared; the kept view references make that order
    // possible.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    llFlowFailView.setOnClickListener(null);
    llFlowFailView = null;
  }
}
