/*
 * Stores the InputView2 with id inputView in an InputHolder's inputView field when the holder is
 * created, and nulls that field on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.InputView2;

public class FormViewListAdapter2$InputHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.InputHolder target;

  @UiThread
  public FormViewListAdapter2$InputHolder_ViewBinding(FormViewListAdapter2.InputHolder target,
      View source) {
    this.target = target;

    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", InputView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.InputHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is null, any further unbind on this binding throws IllegalStateException.
    this.target = null;

    target.inputView = null;
  }
}
