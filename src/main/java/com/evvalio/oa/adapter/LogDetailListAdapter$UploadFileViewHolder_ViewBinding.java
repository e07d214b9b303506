/*
 * Attaches the file-upload row's UploadFileView3 to a LogDetailListAdapter.UploadFileViewHolder
 * and detaches it again. ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.UploadFileView3;

public class LogDetailListAdapter$UploadFileViewHolder_ViewBinding implements Unbinder {
  private LogDetailListAdapter.UploadFileViewHolder target;

  public LogDetailListAdapter$UploadFileViewHolder_ViewBinding(
      LogDetailListAdapter.UploadFileViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming 'uploadView' if item_upload_file3 lacks that id or
    // holds a different view type.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", UploadFileView3.class);
  }

  @Override
  public void unbind() {
    LogDetailListAdapter.UploadFileViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call; the field is
    // nulled so the holder drops its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadView = null;
  }
}
