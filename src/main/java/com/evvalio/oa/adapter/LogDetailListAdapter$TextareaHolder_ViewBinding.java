/*
 * Attaches the multi-line text row's TextareaView3 to a LogDetailListAdapter.TextareaHolder and
 * detaches it again. ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TextareaView3;

public class LogDetailListAdapter$TextareaHolder_ViewBinding implements Unbinder {
  private LogDetailListAdapter.TextareaHolder target;

  public LogDetailListAdapter$TextareaHolder_ViewBinding(LogDetailListAdapter.TextareaHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception naming 'textareaView' if item_textarea3 lacks that id or
    // holds a different view type.
    target.textareaView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'textareaView'", TextareaView3.class);
  }

  @Override
  public void unbind() {
    LogDetailListAdapter.TextareaHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaView = null;
  }
}
