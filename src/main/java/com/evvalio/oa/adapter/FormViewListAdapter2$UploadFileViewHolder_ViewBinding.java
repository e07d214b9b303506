/*
 * Fills an UploadFileViewHolder's uploadView field with the UploadFileView2 at id uploadView, and
 * clears it when unbind is called.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.UploadFileView2;

public class FormViewListAdapter2$UploadFileViewHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.UploadFileViewHolder target;

  @UiThread
  public FormViewListAdapter2$UploadFileViewHolder_ViewBinding(
      FormViewListAdapter2.UploadFileViewHolder target, View source) {
    this.target = target;

    // Throws when no view has this id or the view is not an UploadFileView2, so the holder never
    // keeps a null field after construction.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", UploadFileView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.UploadFileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadView = null;
  }
}
