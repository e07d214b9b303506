/*
 * Fills a SelectAttendacneHolder's dateView field with the SelectAttendanceView2 found at id
 * dateView in the item view, and clears that field again when unbind is called.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.SelectAttendanceView2;

public class FormViewListAdapter2$SelectAttendacneHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.SelectAttendacneHolder target;

  @UiThread
  public FormViewListAdapter2$SelectAttendacneHolder_ViewBinding(
      FormViewListAdapter2.SelectAttendacneHolder target, View source) {
    this.target = target;

    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", SelectAttendanceView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, since the field is nulled before the holder's view is
    // released; a repeat call throws.
    FormViewListAdapter2.SelectAttendacneHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
