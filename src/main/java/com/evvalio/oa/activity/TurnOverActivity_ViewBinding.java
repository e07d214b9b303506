/*
 * Connects TurnOverActivity's widget fields to views found by id and releases them again. The
 * constructors look up eight views under a root view and assign them to the activity, and unbind
 * sets the same eight fields back to null. Each binding object can be unbound only once.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.aitEditText.AitEditText;
import com.evvalio.oa.widget.UploadFileView;
import com.evvalio.oa.widget.UploadImgView;

public class TurnOverActivity_ViewBinding implements Unbinder {
  private TurnOverActivity target;

  public TurnOverActivity_ViewBinding(TurnOverActivity target) {
    // Searches the window's decor view, so the activity's content must already be set before this
    // object is built.
    this(target, target.getWindow().getDecorView());
  }

  public TurnOverActivity_ViewBinding(TurnOverActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the error; a failure therefore stops binding partway, and any later fields stay unset.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", AitEditText.class);
    target.uploadImgView = Utils.findRequiredViewAsType(source, R.id.uploadImgView, "field 'uploadImgView'", UploadImgView.class);
    target.uploadFileView = Utils.findRequiredViewAsType(source, R.id.uploadFileView, "field 'uploadFileView'", UploadFileView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.rl_turnover = Utils.findRequiredViewAsType(source, R.id.rl_turnover, "field 'rl_turnover'", RelativeLayout.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_turnover = Utils.findRequiredViewAsType(source, R.id.tv_turnover, "field 'tv_turnover'", TextView.class);
    target.tv_at = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tv_at'", TextView.class);
  }

  @Override
  public void unbind() {
    TurnOverActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so this object no longer holds the
    // activity once unbind has run.
    this.target = null;

    target.et_comment = null;
    target.uploadImgView = null;
    target.uploadFileView = null;
    target.tv_confirm = null;
    target.rl_turnover = null;
    target.iv_close = null;
    target.tv_turnover = null;
    target.tv_at = null;
  }
}
