/*
 * Looks up the six child views of one sender row by id and stores them in the holder's fields,
 * then clears those fields again on unbind. The constructor needs the row's root view as source.
 * Unbind works once: it nulls its own target first, so a second call finds no target and throws.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class SenderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SenderAdapter.UseGuideHolder target;

  @UiThread
  public SenderAdapter$UseGuideHolder_ViewBinding(SenderAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout has no view with that id or the view is of another type,
    // and the message names the field, so a layout change that drops or retypes one of these views
    // fails when the holder is created rather than on first use.
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_lz = Utils.findRequiredViewAsType(source, R.id.tv_lz, "field 'tv_lz'", TextView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
  }

  @Override
  public void unbind() {
    SenderAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the check above
    // instead of touching a released holder.
    this.target = null;

    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.tv_name = null;
    target.tv_unit = null;
    target.tv_lz = null;
    target.iv_status = null;
  }
}
