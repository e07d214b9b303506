/*
 * Finds the TextareaView4 under the textareaView id in a multi-line text row and stores it in the
 * holder. Unbind sets the field back to null and clears the target, so calling it twice throws.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TextareaView4;

public class TempleteChildListAdapter$TextareaHolder_ViewBinding implements Unbinder {
  private TempleteChildListAdapter.TextareaHolder target;

  @UiThread
  public TempleteChildListAdapter$TextareaHolder_ViewBinding(
      TempleteChildListAdapter.TextareaHolder target, View source) {
    this.target = target;

    // Throws at holder creation if item_textarea4 lacks a textareaView view or that view is not a
    // TextareaView4.
    target.textareaView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'textareaView'", TextareaView4.class);
  }

  @Override
  public void unbind() {
    TempleteChildListAdapter.TextareaHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaView = null;
  }
}
