/*
 * Looks up the AmountView2 with id textareaView in a holder's item view and stores it in the
 * holder's amountView field. unbind drops that reference again and may run only once per binding.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.AmountView2;

public class FormViewListAdapter2$AmountHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.AmountHolder target;

  @UiThread
  public FormViewListAdapter2$AmountHolder_ViewBinding(FormViewListAdapter2.AmountHolder target,
      View source) {
    this.target = target;

    target.amountView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'amountView'", AmountView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.AmountHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountView = null;
  }
}
