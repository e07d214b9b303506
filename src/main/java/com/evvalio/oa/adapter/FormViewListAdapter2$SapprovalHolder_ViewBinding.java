/*
 * Binds a SapprovalHolder's selectView field to the MyApprovalView2 located under id dateView, and
 * nulls it on unbind, which is allowed once per binding.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.MyApprovalView2;

public class FormViewListAdapter2$SapprovalHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.SapprovalHolder target;

  @UiThread
  public FormViewListAdapter2$SapprovalHolder_ViewBinding(FormViewListAdapter2.SapprovalHolder target,
      View source) {
    this.target = target;

    // The view id is dateView while the field is selectView; the message text uses the field name.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", MyApprovalView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.SapprovalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
