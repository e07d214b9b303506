/*
 * Resolves the PayeeView2 at id dateView into a PayeeHolder's dateView field and clears it on
 * unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.PayeeView2;

public class FormViewListAdapter2$PayeeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.PayeeHolder target;

  @UiThread
  public FormViewListAdapter2$PayeeHolder_ViewBinding(FormViewListAdapter2.PayeeHolder target,
      View source) {
    this.target = target;

    // This is a required lookup: an absent view, or a view of another class, raises an exception
    // that names field 'dateView'.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", PayeeView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.PayeeHolder target = this.target;
    // Guards against clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
