/*
 * Puts the SignView2 at id dateView into a SignHolder's dateView field and clears it on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.SignView2;

public class FormViewListAdapter2$SignHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.SignHolder target;

  @UiThread
  public FormViewListAdapter2$SignHolder_ViewBinding(FormViewListAdapter2.SignHolder target,
      View source) {
    this.target = target;

    // The exception text names field 'dateView' if the view is absent or is not a SignView2.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", SignView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.SignHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
