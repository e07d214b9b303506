/*
 * Connects a send-back row holder to its item view by finding the row, the check mark and the name
 * label by id. Each is stored in the holder. unbind clears those three fields and marks the
 * binding as released.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class SendBackAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SendBackAdapter.UseGuideHolder target;

  public SendBackAdapter$UseGuideHolder_ViewBinding(SendBackAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.iv_check = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'iv_check'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    SendBackAdapter.UseGuideHolder target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.iv_check = null;
    target.tv_name = null;
  }
}
