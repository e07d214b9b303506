/*
 * Assigns the RadioView2 found at id dateView to a RadioHolder's dateView field. unbind sets that
 * field and the kept holder reference to null, and throws if called again.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.RadioView2;

public class FormViewListAdapter2$RadioHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and the first unbind.
   */
  private FormViewListAdapter2.RadioHolder target;

  @UiThread
  public FormViewListAdapter2$RadioHolder_ViewBinding(FormViewListAdapter2.RadioHolder target,
      View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", RadioView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.RadioHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
