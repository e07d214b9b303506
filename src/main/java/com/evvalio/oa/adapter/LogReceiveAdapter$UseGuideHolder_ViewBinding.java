/*
 * Binds a LogReceiveAdapter.UseGuideHolder to its row. The constructor finds eleven views by id,
 * including both a CharAvatarView and a CircleImageView for the header, and assigns each to the
 * holder field of the same name. unbind nulls the same eleven fields. ButterKnife.bind locates
 * this class through the holder's binary name plus _ViewBinding, so renaming the holder or the
 * adapter means renaming this class as well.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class LogReceiveAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private LogReceiveAdapter.UseGuideHolder target;

  public LogReceiveAdapter$UseGuideHolder_ViewBinding(LogReceiveAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // The two header widget types must match the layout exactly. A type mismatch or a missing id
    // throws with the quoted field name.
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_red_point = Utils.findRequiredViewAsType(source, R.id.tv_red_point, "field 'tv_red_point'", TextView.class);
    target.tv_read = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tv_read'", TextView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    // ll_root must be a LinearLayout in the row layout.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogReceiveAdapter.UseGuideHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_ell_header_text = null;
    target.civ_ell_header_image = null;
    target.tv_title_time = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
    target.iv_more = null;
    target.tv_red_point = null;
    target.tv_read = null;
    target.tv_comment = null;
    target.ll_root = null;
  }
}
