/*
 * Binds a TimeHolder's dateView field to the TimeView2 under id dateView and clears it on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TimeView2;

public class FormViewListAdapter2$TimeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.TimeHolder target;

  @UiThread
  public FormViewListAdapter2$TimeHolder_ViewBinding(FormViewListAdapter2.TimeHolder target,
      View source) {
    this.target = target;

    // Fails at once with an exception if the view is missing or of another class.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TimeView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.TimeHolder target = this.target;
    // Throws if already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
