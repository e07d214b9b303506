/*
 * Butter Knife binder for CommentActivity: the constructor looks up each view by id under a root
 * view and assigns it to the matching activity field, and unbind sets those fields back to null.
 * The one-argument constructor uses the window's decor view as the root, so it must run after the
 * content view is set. A lookup throws if an id is missing or the view has the wrong type.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.utils.aitEditText.AitEditText;
import com.evvalio.oa.widget.UploadFileView;
import com.evvalio.oa.widget.UploadImgView;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    // The quoted field description is what appears in the exception message when this id cannot be
    // found or cast.
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", AitEditText.class);
    target.uploadImgView = Utils.findRequiredViewAsType(source, R.id.uploadImgView, "field 'uploadImgView'", UploadImgView.class);
    target.uploadFileView = Utils.findRequiredViewAsType(source, R.id.uploadFileView, "field 'uploadFileView'", UploadFileView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.ll_sendback = Utils.findRequiredViewAsType(source, R.id.ll_sendback, "field 'll_sendback'", LinearLayout.class);
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
    target.rcv_reply = Utils.findRequiredViewAsType(source, R.id.rcv_reply, "field 'rcv_reply'", RecyclerView.class);
    target.rcv_sendback = Utils.findRequiredViewAsType(source, R.id.rcv_sendback, "field 'rcv_sendback'", RecyclerView.class);
    target.tv_at = Utils.findRequiredViewAsType(source, R.id.tv_at, "field 'tv_at'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Because target is cleared right after this check, unbind works only once and a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to these views once it is unbound.
    target.et_comment = null;
    target.uploadImgView = null;
    target.uploadFileView = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.iv_close = null;
    target.ll_sendback = null;
    target.ll_reply = null;
    target.rcv_reply = null;
    target.rcv_sendback = null;
    target.tv_at = null;
  }
}
