/*
 * Binds the image and text views of the empty-list placeholder row to
 * SelectOptionAdapter.NothingHolder and clears both on unbind, once only.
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

public class SelectOptionAdapter$NothingHolder_ViewBinding implements Unbinder {
  private SelectOptionAdapter.NothingHolder target;

  @UiThread
  public SelectOptionAdapter$NothingHolder_ViewBinding(SelectOptionAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectOptionAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
