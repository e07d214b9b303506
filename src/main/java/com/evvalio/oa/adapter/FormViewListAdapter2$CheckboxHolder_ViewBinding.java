/*
 * Fills a CheckboxHolder's dateView field with the CheckboxView2 found under id dateView in the
 * item view, and sets that field back to null on unbind. The binding keeps its holder only until
 * then.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CheckboxView2;

public class FormViewListAdapter2$CheckboxHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.CheckboxHolder target;

  @UiThread
  public FormViewListAdapter2$CheckboxHolder_ViewBinding(
      FormViewListAdapter2.CheckboxHolder target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", CheckboxView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.CheckboxHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the null check above and throw.
    this.target = null;

    target.dateView = null;
  }
}
