/*
 * Connects MessageNewFragment's RecyclerView and SmartRefreshLayout to the views with those ids in
 * the root view, and nulls both on unbind.
 */
package com.evvalio.oa.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageNewFragment_ViewBinding implements Unbinder {
  private MessageNewFragment target;

  public MessageNewFragment_ViewBinding(MessageNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Target is cleared before the fields, so a second unbind throws.
    MessageNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.srl = null;
  }
}
