/*
 * Binds LogFilterActivity's annotated views and sends clicks on the two date fields, reset and
 * confirm to its onClick through debouncing listeners. Reset and confirm get listeners but no
 * fields. unbind clears the six fields, then removes all four listeners through the kept
 * references, and throws if called twice.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class LogFilterActivity_ViewBinding implements Unbinder {
  private LogFilterActivity target;

  /**
   * One reference per clickable view, so listeners can be removed after the target is dropped.
   */
  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvResetView;

  private View tvConfirmView;

  public LogFilterActivity_ViewBinding(LogFilterActivity target) {
    // Uses the decor view, so it only finds these ids after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public LogFilterActivity_ViewBinding(final LogFilterActivity target, View source) {
    this.target = target;

    View view;
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rcv_templete = Utils.findRequiredViewAsType(source, R.id.rcv_templete, "field 'rcv_templete'", RecyclerView.class);
    // Each date field is both a field and a click target, so one lookup serves for the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'onClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    tvStartTimeView = view;
    // The debouncing listener ignores a second tap that comes before the main thread has handled
    // the first, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'onClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_sender = Utils.findRequiredViewAsType(source, R.id.ll_sender, "field 'll_sender'", LinearLayout.class);
    target.rcv_sender = Utils.findRequiredViewAsType(source, R.id.rcv_sender, "field 'rcv_sender'", RecyclerView.class);
    // Listener only: the activity has no tv_reset field, yet the id must still exist or this
    // throws.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.rcv_templete = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.ll_sender = null;
    target.rcv_sender = null;

    // Each kept view drops its listener and its reference, so this object no longer points back at
    // the activity.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
