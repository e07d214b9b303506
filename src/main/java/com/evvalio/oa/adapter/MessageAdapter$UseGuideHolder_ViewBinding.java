/*
 * Binds a MessageAdapter.UseGuideHolder to its row. The constructor finds eighteen views by id and
 * assigns each to the holder field of the same name, and unbind nulls the same eighteen fields.
 * The row contains two nested RecyclerViews, rcv_child and rcv_attachment, alongside TextViews, an
 * icon and several container layouts.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class MessageAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private MessageAdapter.UseGuideHolder target;

  public MessageAdapter$UseGuideHolder_ViewBinding(MessageAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Every lookup throws, naming the quoted field, when the id is missing from the row layout or
    // the view's type differs from the class given.
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The holder field rcv_child is filled from the id rcv_chid. Errors report the name rcv_child,
    // so search the layout for rcv_chid.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_chid, "field 'rcv_child'", RecyclerView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_approval_name = Utils.findRequiredViewAsType(source, R.id.tv_approval_name, "field 'tv_approval_name'", TextView.class);
    // view_stub is taken as a plain View, so any view type under that id passes the type check.
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", View.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", TextView.class);
    target.tv_agree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tv_agree'", TextView.class);
    target.tv_stat = Utils.findRequiredViewAsType(source, R.id.tv_stat, "field 'tv_stat'", TextView.class);
    target.tv_transact = Utils.findRequiredViewAsType(source, R.id.tv_transact, "field 'tv_transact'", TextView.class);
    target.ll_atEmployee = Utils.findRequiredViewAsType(source, R.id.ll_atEmployee, "field 'll_atEmployee'", LinearLayout.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.ll_pics = Utils.findRequiredViewAsType(source, R.id.ll_pics, "field 'll_pics'", LinearLayout.class);
    target.tv_pics = Utils.findRequiredViewAsType(source, R.id.tv_pics, "field 'tv_pics'", TextView.class);
    // rcv_attachment is a second RecyclerView, separate from rcv_child. Both must be the androidx
    // RecyclerView imported here.
    target.rcv_attachment = Utils.findRequiredViewAsType(source, R.id.rcv_attachment, "field 'rcv_attachment'", RecyclerView.class);
    target.ll_attachment = Utils.findRequiredViewAsType(source, R.id.ll_attachment, "field 'll_attachment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.UseGuideHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_status = null;
    target.tv_time = null;
    target.rcv_child = null;
    target.ll_root = null;
    target.tv_approval_name = null;
    target.view_stub = null;
    target.ll_bottom = null;
    target.tv_refuse = null;
    target.tv_agree = null;
    target.tv_stat = null;
    target.tv_transact = null;
    target.ll_atEmployee = null;
    target.tv_comment = null;
    target.ll_pics = null;
    target.tv_pics = null;
    target.rcv_attachment = null;
    target.ll_attachment = null;
  }
}
