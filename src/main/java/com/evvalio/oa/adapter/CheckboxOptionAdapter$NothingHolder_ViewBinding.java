/*
 * Connects a CheckboxOptionAdapter empty-state holder to its icon and text views by resource id,
 * and releases them in unbind, which can run only once.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class CheckboxOptionAdapter$NothingHolder_ViewBinding implements Unbinder {
  private CheckboxOptionAdapter.NothingHolder target;

  @UiThread
  public CheckboxOptionAdapter$NothingHolder_ViewBinding(CheckboxOptionAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // The lookups fail if nothing_layout1 lacks either id, or if a view has the wrong type.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxOptionAdapter.NothingHolder target = this.target;
    // A repeated unbind hits this check because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
