/*
 * Binds the ReimbursementFormView2 at id dateView into a FinanceReimbursementHolder's dateView
 * field and clears it on unbind. A second unbind throws because the stored holder is already null.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.ReimbursementFormView2;

public class FormViewListAdapter2$FinanceReimbursementHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.FinanceReimbursementHolder target;

  @UiThread
  public FormViewListAdapter2$FinanceReimbursementHolder_ViewBinding(
      FormViewListAdapter2.FinanceReimbursementHolder target, View source) {
    this.target = target;

    // The lookup searches the whole item view passed in as source, and throws rather than
    // returning null when nothing matches.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", ReimbursementFormView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.FinanceReimbursementHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
