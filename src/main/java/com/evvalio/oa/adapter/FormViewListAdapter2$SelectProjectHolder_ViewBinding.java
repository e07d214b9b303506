/*
 * Resolves the SelectProjectView2 under id dateView into a SelectProjectHolder's selectView field
 * when the holder is constructed, and nulls that field on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.SelectProjectView2;

public class FormViewListAdapter2$SelectProjectHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.SelectProjectHolder target;

  @UiThread
  public FormViewListAdapter2$SelectProjectHolder_ViewBinding(
      FormViewListAdapter2.SelectProjectHolder target, View source) {
    this.target = target;

    // A missing or mistyped view raises an exception here instead of leaving the field null.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", SelectProjectView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.SelectProjectHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
