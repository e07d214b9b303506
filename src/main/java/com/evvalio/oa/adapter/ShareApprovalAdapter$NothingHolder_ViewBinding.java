/*
 * Connects the empty-state holder of the share-approval list to its view by finding the message
 * text and the image by id and storing them in the holder's two fields. unbind nulls both fields.
 * A second call to unbind is refused with IllegalStateException, because target is cleared on the
 * first call.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ShareApprovalAdapter$NothingHolder_ViewBinding implements Unbinder {
  private ShareApprovalAdapter.NothingHolder target;

  public ShareApprovalAdapter$NothingHolder_ViewBinding(ShareApprovalAdapter.NothingHolder target, View source) {
    this.target = target;

    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShareApprovalAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nothing = null;
    target.iv_nothing = null;
  }
}
