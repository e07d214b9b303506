/*
 * Looks up WriteLogActivity's views by id inside the given root and assigns them to the activity's
 * fields. It also sends taps on the release, before and finish views to the activity's single
 * onClick. Every lookup is required, so if the layout lacks any of these ids, binding fails with a
 * message naming the field. unbind nulls every field and detaches the three listeners; the three
 * saved View references are kept only so those listeners can be removed.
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

public class WriteLogActivity_ViewBinding implements Unbinder {
  private WriteLogActivity target;

  /**
   * This reference is kept only to detach the finish listener in unbind, because ll_finish is not
   * a field of the activity.
   */
  private View llFinishView;

  private View tvReleaseView;

  private View tvBeforeView;

  public WriteLogActivity_ViewBinding(WriteLogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteLogActivity_ViewBinding(final WriteLogActivity target, View source) {
    this.target = target;

    View view;
    // tv_release is both a field and a click source. The raw view is found once, cast to TextView
    // for the field, and also kept untyped so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click sources call the same onClick and pass it the tapped view itself, which
        // is the only way it can tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_before, "field 'tv_before' and method 'onClick'");
    target.tv_before = Utils.castView(view, R.id.tv_before, "field 'tv_before'", TextView.class);
    tvBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rcv_recycler = Utils.findRequiredViewAsType(source, R.id.rcv_recycler, "field 'rcv_recycler'", RecyclerView.class);
    target.ll_btm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'll_btm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClick'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WriteLogActivity target = this.target;
    // Bindings can be cleared only once, and a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_release = null;
    target.tv_before = null;
    target.ll_return = null;
    target.ll_root = null;
    target.recyclerView = null;
    target.tv_title = null;
    target.rcv_recycler = null;
    target.ll_btm = null;

    llFinishView.setOnClickListener(null);
    llFinishView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    tvBeforeView.setOnClickListener(null);
    tvBeforeView = null;
  }
}
