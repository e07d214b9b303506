/*
 * Attaches the text-input row's InputView3 to a LogDetailListAdapter.InputHolder and detaches it
 * again. ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.InputView3;

public class LogDetailListAdapter$InputHolder_ViewBinding implements Unbinder {
  private LogDetailListAdapter.InputHolder target;

  public LogDetailListAdapter$InputHolder_ViewBinding(LogDetailListAdapter.InputHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming 'inputView' if item_input4 lacks that id or holds
    // a different view type.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", InputView3.class);
  }

  @Override
  public void unbind() {
    LogDetailListAdapter.InputHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
  }
}
