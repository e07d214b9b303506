/*
 * Wires ModifyLogActivity's views. The constructor finds six views by id under a root, casts each
 * one to its field type and stores it on the activity. It gives ll_return and tv_release debounced
 * click listeners that both forward to target.onClick, which tells them apart by view id. unbind
 * reverses this once: it drops the target, nulls the six fields and detaches both listeners.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class ModifyLogActivity_ViewBinding implements Unbinder {
  private ModifyLogActivity target;

  private View llReturnView;

  private View tvReleaseView;

  public ModifyLogActivity_ViewBinding(ModifyLogActivity target) {
    // The decor view is the window's root, so these lookups only succeed after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLogActivity_ViewBinding(final ModifyLogActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with the quoted description, not with a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    // Kept apart from the activity field so that unbind can still detach the listener after
    // ll_return is nulled.
    llReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rcv_recycler = Utils.findRequiredViewAsType(source, R.id.rcv_recycler, "field 'rcv_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ModifyLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a second call throws above instead of working on views that are
    // already released.
    this.target = null;

    target.ll_return = null;
    target.ll_root = null;
    target.recyclerView = null;
    target.tv_release = null;
    target.tv_page_name = null;
    target.rcv_recycler = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
