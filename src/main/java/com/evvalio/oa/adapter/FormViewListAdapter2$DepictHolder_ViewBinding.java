/*
 * Puts the DepictView2 found at id textareaView into a DepictHolder's textareaView field, and
 * releases both that view and the holder reference on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.DepictView2;

public class FormViewListAdapter2$DepictHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.DepictHolder target;

  @UiThread
  public FormViewListAdapter2$DepictHolder_ViewBinding(FormViewListAdapter2.DepictHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the exception raised when the view is missing or has
    // another type.
    target.textareaView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'textareaView'", DepictView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.DepictHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaView = null;
  }
}
