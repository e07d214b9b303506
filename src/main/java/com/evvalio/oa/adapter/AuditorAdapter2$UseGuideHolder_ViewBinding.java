/*
 * Looks up the six views of an AuditorAdapter2.UseGuideHolder by id in the row view and stores
 * them in the holder's fields, casting each to the field's type. unbind sets those fields back to
 * null and may run once. A second call finds the target already gone and throws
 * IllegalStateException.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class AuditorAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  private AuditorAdapter2.UseGuideHolder target;

  public AuditorAdapter2$UseGuideHolder_ViewBinding(AuditorAdapter2.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each view is required: an absent id or a mismatched view class throws, naming the quoted
    // field in the message.
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_lz = Utils.findRequiredViewAsType(source, R.id.tv_lz, "field 'tv_lz'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    AuditorAdapter2.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any repeated unbind fail the null check above.
    this.target = null;

    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.tv_name = null;
    target.tv_unit = null;
    target.tv_lz = null;
    target.iv_status = null;
  }
}
