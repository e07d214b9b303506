/*
 * Connects a CheckRuleAdapter list-row holder to the views in its row layout and later releases
 * them. The constructor looks up four views in the row by resource id and stores each one in the
 * holder's matching field. unbind clears the same four fields and can run only once.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class CheckRuleAdapter$ListHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills in; unbind sets it to null to mark the binding as
   * released.
   */
  private CheckRuleAdapter.ListHolder target;

  @UiThread
  public CheckRuleAdapter$ListHolder_ViewBinding(CheckRuleAdapter.ListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with this id or if the view has a
    // different type, and its error message names the quoted field.
    target.ll_reset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.tv_reset_time = Utils.findRequiredViewAsType(source, R.id.tv_reset_time, "field 'tv_reset_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRuleAdapter.ListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_reset = null;
    target.tv_class_name = null;
    target.tv_work_time = null;
    target.tv_reset_time = null;
  }
}
