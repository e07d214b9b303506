/*
 * Connects a CheckRuleAdapter empty-state holder to its icon, text and root container views,
 * looked up by resource id inside the inflated row. unbind nulls the same three fields and marks
 * the binding as released.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class CheckRuleAdapter$NothingHolder_ViewBinding implements Unbinder {
  private CheckRuleAdapter.NothingHolder target;

  @UiThread
  public CheckRuleAdapter$NothingHolder_ViewBinding(CheckRuleAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the row layout has no view with the id, or if the view has another
    // type.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.ll_root_nothing = Utils.findRequiredViewAsType(source, R.id.ll_root_nothing, "field 'll_root_nothing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckRuleAdapter.NothingHolder target = this.target;
    // Copying target before nulling the field lets the holder's views be cleared while this
    // binding already counts as released. A repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
    target.ll_root_nothing = null;
  }
}
