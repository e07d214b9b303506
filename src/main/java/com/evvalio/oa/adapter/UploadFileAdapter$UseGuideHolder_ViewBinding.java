/*
 * Connects an uploaded-file row holder to its item view. The row, the file name label and the
 * delete icon are found by id and cast to the holder's types. unbind clears the three fields.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class UploadFileAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private UploadFileAdapter.UseGuideHolder target;

  public UploadFileAdapter$UseGuideHolder_ViewBinding(UploadFileAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    UploadFileAdapter.UseGuideHolder target = this.target;
    // Once cleared, target is null, so another unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_file_name = null;
    target.iv_delete = null;
  }
}
