/*
 * Finds the DateView4 under the dateView id in a date row and stores it in the holder, then sets
 * that field back to null on unbind. A second unbind throws, because the target is cleared on the
 * first one.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.DateView4;

public class TempleteChildListAdapter$DateHolder_ViewBinding implements Unbinder {
  private TempleteChildListAdapter.DateHolder target;

  @UiThread
  public TempleteChildListAdapter$DateHolder_ViewBinding(TempleteChildListAdapter.DateHolder target,
      View source) {
    this.target = target;

    // Throws at holder creation if item_date4 has no dateView view or that view is not a
    // DateView4.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", DateView4.class);
  }

  @Override
  public void unbind() {
    TempleteChildListAdapter.DateHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
