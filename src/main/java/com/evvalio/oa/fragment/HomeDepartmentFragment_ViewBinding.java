/*
 * Binds the fragment's two RecyclerView fields from a source view and clears them on unbind.
 * findRequiredViewAsType throws if an id is missing or has another type. unbind nulls the target
 * first, so a second call throws.
 */
package com.evvalio.oa.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class HomeDepartmentFragment_ViewBinding implements Unbinder {
  private HomeDepartmentFragment target;

  public HomeDepartmentFragment_ViewBinding(HomeDepartmentFragment target, View source) {
    this.target = target;

    target.rv_parts = Utils.findRequiredViewAsType(source, R.id.rv_parts, "field 'rv_parts'", RecyclerView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeDepartmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_parts = null;
    target.rv_list = null;
  }
}
