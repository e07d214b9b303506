/*
 * Sets ConversionFragment's tv_empty from the root view's R.id.tv_empty as a TextView, and nulls
 * it again on unbind.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ConversionFragment_ViewBinding implements Unbinder {
  private ConversionFragment target;

  public ConversionFragment_ViewBinding(ConversionFragment target, View source) {
    this.target = target;

    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ConversionFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
  }
}
