/*
 * Binds the UploadImgView2 at id uploadView into an UploadImgViewHolder's uploadView field and
 * nulls it on unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.UploadImgView2;

public class FormViewListAdapter2$UploadImgViewHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.UploadImgViewHolder target;

  @UiThread
  public FormViewListAdapter2$UploadImgViewHolder_ViewBinding(
      FormViewListAdapter2.UploadImgViewHolder target, View source) {
    this.target = target;

    // This is a required lookup: a missing or mistyped view raises an exception naming field
    // 'uploadView'.
    target.uploadView = Utils.findRequiredViewAsType(source, R.id.uploadView, "field 'uploadView'", UploadImgView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.UploadImgViewHolder target = this.target;
    // A repeat unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadView = null;
  }
}
