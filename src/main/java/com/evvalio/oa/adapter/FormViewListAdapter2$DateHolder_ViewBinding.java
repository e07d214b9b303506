/*
 * Binds the DateView2 at id dateView to a DateHolder's dateView field when the holder is built,
 * and nulls it on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.DateView2;

public class FormViewListAdapter2$DateHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.DateHolder target;

  @UiThread
  public FormViewListAdapter2$DateHolder_ViewBinding(FormViewListAdapter2.DateHolder target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout has no such id or the view there is not a DateView2.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", DateView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
