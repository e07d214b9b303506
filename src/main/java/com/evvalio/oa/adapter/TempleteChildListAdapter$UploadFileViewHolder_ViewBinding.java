/*
 * Finds the UploadFileView3 under the uploadView id in a file upload row and stores it in the
 * holder. Unbind nulls the field and clears the target, so a later second unbind throws an
 * IllegalStateException.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.UploadFileView3;

public class TempleteChildListAdapter$UploadFileViewHolder_ViewBinding implements Unbinder {
  private TempleteChildListAdapter.UploadFileViewHolder target;

  @UiThread
  public TempleteChildListAdapter$UploadFileViewHolder_ViewBinding(
      TempleteChildListAdapter.UploadFileViewHolder target, View source) {
    this.target = target;

    // Throws naming uploadView if item_upload_file3 has no such id or the view there is not an
    // UploadFileView3.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", UploadFileView3.class);
  }

  @Override
  public void unbind() {
    TempleteChildListAdapter.UploadFileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadView = null;
  }
}
