/*
 * Attaches the date row's DateView3 to a LogDetailListAdapter.DateHolder and detaches it again.
 * ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.DateView3;

public class LogDetailListAdapter$DateHolder_ViewBinding implements Unbinder {
  private LogDetailListAdapter.DateHolder target;

  public LogDetailListAdapter$DateHolder_ViewBinding(LogDetailListAdapter.DateHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming 'dateView' if the inflated row lacks that id or
    // holds a different view type.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'dateView'", DateView3.class);
  }

  @Override
  public void unbind() {
    LogDetailListAdapter.DateHolder target = this.target;
    // A second unbind call throws, because target is cleared before the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
