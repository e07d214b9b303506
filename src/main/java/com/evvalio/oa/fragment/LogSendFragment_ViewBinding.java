/*
 * Binds LogSendFragment's two RecyclerViews and its SmartRefreshLayout from the root view by id,
 * and clears them again on unbind.
 */
package com.evvalio.oa.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogSendFragment_ViewBinding implements Unbinder {
  private LogSendFragment target;

  public LogSendFragment_ViewBinding(LogSendFragment target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, at bind time, instead of as a null field later;
    // the fields are set directly, so they need package access.
    target.rcv_top = Utils.findRequiredViewAsType(source, R.id.rcv_top, "field 'rcv_top'", RecyclerView.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Target is taken and nulled first, so calling unbind twice throws instead of silently running
    // again.
    LogSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_top = null;
    target.recyclerView_employee = null;
    target.srl = null;
  }
}
