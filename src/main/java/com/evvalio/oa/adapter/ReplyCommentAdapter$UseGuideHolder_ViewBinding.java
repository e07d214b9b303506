/*
 * Binds the nine views of a reply-comment row to the fields of ReplyCommentAdapter.UseGuideHolder
 * and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this class
 * by the holder's class name plus _ViewBinding. The constructor therefore runs once for each
 * created holder, and unbind may run at most once afterwards.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class ReplyCommentAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, and that is how a second unbind
   * is detected.
   */
  private ReplyCommentAdapter.UseGuideHolder target;

  @UiThread
  public ReplyCommentAdapter$UseGuideHolder_ViewBinding(ReplyCommentAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id in the row view and casts it to the given class; the quoted field
    // name goes into the error raised when the id is missing.
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_reply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tv_reply'", TextView.class);
    target.tv_reference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tv_reference'", TextView.class);
    target.ll_reference = Utils.findRequiredViewAsType(source, R.id.ll_reference, "field 'll_reference'", LinearLayout.class);
    target.ll_reply = Utils.findRequiredViewAsType(source, R.id.ll_reply, "field 'll_reply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before its fields are nulled, so a repeated call hits the
    // null check and throws instead of clearing twice.
    ReplyCommentAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
    target.tv_reply = null;
    target.tv_reference = null;
    target.ll_reference = null;
    target.ll_reply = null;
  }
}
