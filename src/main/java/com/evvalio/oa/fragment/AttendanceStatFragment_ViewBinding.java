/*
 * Connects AttendanceStatFragment to its layout: the constructor looks up each of the five views
 * in the root view by id and casts it to the field's type, and unbind sets the same fields back to
 * null.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class AttendanceStatFragment_ViewBinding implements Unbinder {
  private AttendanceStatFragment target;

  /**
   * Each lookup fails at once if the id is missing or the view has another type; the fields are
   * assigned directly, so they must not be private in the fragment.
   */
  public AttendanceStatFragment_ViewBinding(AttendanceStatFragment target, View source) {
    this.target = target;

    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.iv_before = Utils.findRequiredViewAsType(source, R.id.iv_before, "field 'iv_before'", ImageView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Target is cleared before the fields, so unbind works once and a second call throws.
    AttendanceStatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_next = null;
    target.ll_top = null;
    target.iv_before = null;
    target.tv_date = null;
    target.recyclerview = null;
  }
}
