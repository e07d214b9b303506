/*
 * Binds a NumberInputHolder's inputView field to the NumberInputView2 under id inputView, and
 * unbind later nulls it. The same id also serves InputHolder, but each holder type has its own
 * binding class and view type.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.NumberInputView2;

public class FormViewListAdapter2$NumberInputHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.NumberInputHolder target;

  @UiThread
  public FormViewListAdapter2$NumberInputHolder_ViewBinding(
      FormViewListAdapter2.NumberInputHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a NumberInputView2.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", NumberInputView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.NumberInputHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
  }
}
