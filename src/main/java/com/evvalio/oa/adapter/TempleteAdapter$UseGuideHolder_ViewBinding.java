/*
 * Connects a template-tag holder to its view by finding the single name label by id. unbind clears
 * it and throws if called again.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class TempleteAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private TempleteAdapter.UseGuideHolder target;

  public TempleteAdapter$UseGuideHolder_ViewBinding(TempleteAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // The label must exist under that id as a TextView, or the holder cannot be built.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TempleteAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
