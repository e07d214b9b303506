/*
 * Stores the TextareaView2 with id textareaView in a TextareaHolder's textareaView field and nulls
 * it on unbind. unbind may be called once.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TextareaView2;

public class FormViewListAdapter2$TextareaHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.TextareaHolder target;

  @UiThread
  public FormViewListAdapter2$TextareaHolder_ViewBinding(FormViewListAdapter2.TextareaHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the lookup fails.
    target.textareaView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'textareaView'", TextareaView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.TextareaHolder target = this.target;
    // A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaView = null;
  }
}
