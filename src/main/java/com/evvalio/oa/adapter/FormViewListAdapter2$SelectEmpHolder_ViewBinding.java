/*
 * Stores the SelectEmpView2 found under id dateView in a SelectEmpHolder's selectView field and
 * releases it on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.SelectEmpView2;

public class FormViewListAdapter2$SelectEmpHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.SelectEmpHolder target;

  @UiThread
  public FormViewListAdapter2$SelectEmpHolder_ViewBinding(FormViewListAdapter2.SelectEmpHolder target,
      View source) {
    this.target = target;

    // Throws when the item layout lacks this id or holds a different view class there, so a layout
    // mismatch fails as soon as the holder is created.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", SelectEmpView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.SelectEmpHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
