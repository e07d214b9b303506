/*
 * Binds the SelectView2 at id dateView into a SelectHolder's selectView field and clears it on
 * unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.SelectView2;

public class FormViewListAdapter2$SelectHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind.
   */
  private FormViewListAdapter2.SelectHolder target;

  @UiThread
  public FormViewListAdapter2$SelectHolder_ViewBinding(FormViewListAdapter2.SelectHolder target,
      View source) {
    this.target = target;

    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", SelectView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.SelectHolder target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
