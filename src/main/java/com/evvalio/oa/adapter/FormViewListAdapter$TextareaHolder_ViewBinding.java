/*
 * Connects TextareaHolder.textareaView to the TextareaView with id textareaView inside the row
 * view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.TextareaView;

public class FormViewListAdapter$TextareaHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.TextareaHolder target;

  public FormViewListAdapter$TextareaHolder_ViewBinding(FormViewListAdapter.TextareaHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextareaView.
    target.textareaView = Utils.findRequiredViewAsType(source, R.id.textareaView, "field 'textareaView'", TextareaView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.TextareaHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textareaView = null;
  }
}
