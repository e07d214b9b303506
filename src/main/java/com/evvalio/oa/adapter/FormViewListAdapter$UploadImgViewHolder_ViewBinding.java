/*
 * Connects UploadImgViewHolder.uploadView to the UploadImgView with id uploadView inside the row
 * view; unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.UploadImgView;

public class FormViewListAdapter$UploadImgViewHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.UploadImgViewHolder target;

  public FormViewListAdapter$UploadImgViewHolder_ViewBinding(FormViewListAdapter.UploadImgViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an UploadImgView.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", UploadImgView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.UploadImgViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadView = null;
  }
}
