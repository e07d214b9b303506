/*
 * Looks up the views of EditTableActivity and assigns them to its fields, then nulls them on
 * unbind; it attaches no listeners, and a second unbind throws.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class EditTableActivity_ViewBinding implements Unbinder {
  private EditTableActivity target;

  public EditTableActivity_ViewBinding(EditTableActivity target) {
    // Searches the decor view, so it belongs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditTableActivity_ViewBinding(EditTableActivity target, View source) {
    this.target = target;

    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rcv_status = Utils.findRequiredViewAsType(source, R.id.rcv_status, "field 'rcv_status'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The tv_reset field is filled from the tv_delete id, so the layout needs tv_delete for this
    // lookup to succeed.
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_reset'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated call fail fast.
    this.target = null;

    target.iv_close = null;
    target.rcv_status = null;
    target.ll_bottom = null;
    target.tv_reset = null;
    target.tv_confirm = null;
    target.tv_title = null;
  }
}
