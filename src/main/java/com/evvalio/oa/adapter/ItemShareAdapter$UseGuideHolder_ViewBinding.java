/*
 * Binds an ItemShareAdapter.UseGuideHolder. The constructor finds tv_label, tv_value and the
 * divider view_line in the row and assigns them to the holder, and unbind sets them back to null.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ItemShareAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ItemShareAdapter.UseGuideHolder target;

  public ItemShareAdapter$UseGuideHolder_ViewBinding(ItemShareAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    // view_line is fetched as a plain View, so any view type under that id passes the type check.
    target.view_line = Utils.findRequiredViewAsType(source, R.id.view_line, "field 'view_line'", View.class);
  }

  @Override
  public void unbind() {
    ItemShareAdapter.UseGuideHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
    target.tv_value = null;
    target.view_line = null;
  }
}
