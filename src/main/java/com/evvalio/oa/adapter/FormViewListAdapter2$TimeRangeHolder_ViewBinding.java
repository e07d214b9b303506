/*
 * Assigns the TimeRangeView2 at id dateView to a TimeRangeHolder's dateView field. On unbind it
 * drops that view along with the stored holder.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TimeRangeView2;

public class FormViewListAdapter2$TimeRangeHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.TimeRangeHolder target;

  @UiThread
  public FormViewListAdapter2$TimeRangeHolder_ViewBinding(FormViewListAdapter2.TimeRangeHolder target,
      View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", TimeRangeView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable after the field is nulled, so its view can still
    // be cleared. Calling unbind twice throws.
    FormViewListAdapter2.TimeRangeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
