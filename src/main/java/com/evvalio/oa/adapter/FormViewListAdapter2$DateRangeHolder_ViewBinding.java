/*
 * Connects a DateRangeHolder to the DateRangeView2 under id dateView in its item view, storing it
 * in the dateView field. unbind reverses that and can succeed only once.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.DateRangeView2;

public class FormViewListAdapter2$DateRangeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.DateRangeHolder target;

  @UiThread
  public FormViewListAdapter2$DateRangeHolder_ViewBinding(
      FormViewListAdapter2.DateRangeHolder target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", DateRangeView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before nulling it, so the holder's field can still be cleared afterwards.
    FormViewListAdapter2.DateRangeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
