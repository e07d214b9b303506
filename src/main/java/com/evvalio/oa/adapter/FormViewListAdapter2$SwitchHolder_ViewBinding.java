/*
 * Binds the SwitchView at id dateView into a SwitchHolder's dateView field, and unbind sets it
 * back to null.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.SwitchView;

public class FormViewListAdapter2$SwitchHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.SwitchHolder target;

  @UiThread
  public FormViewListAdapter2$SwitchHolder_ViewBinding(FormViewListAdapter2.SwitchHolder target,
      View source) {
    this.target = target;

    // Checked against SwitchView; any other class at this id raises an exception.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.SwitchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat call throw.
    this.target = null;

    target.dateView = null;
  }
}
