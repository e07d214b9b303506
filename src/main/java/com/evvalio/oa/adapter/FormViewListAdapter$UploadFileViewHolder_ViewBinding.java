/*
 * Connects UploadFileViewHolder.uploadView to the UploadFileView with id uploadView inside the row
 * view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.UploadFileView;

public class FormViewListAdapter$UploadFileViewHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.UploadFileViewHolder target;

  public FormViewListAdapter$UploadFileViewHolder_ViewBinding(FormViewListAdapter.UploadFileViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an UploadFileView, naming the field.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", UploadFileView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.UploadFileViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadView = null;
  }
}
