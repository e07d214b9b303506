/*
 * Binds an employee row's root, picture avatar, text avatar, name and leader tag into an
 * OrganizationEmployeeAdapter.UseGuideHolder, and clears them in unbind.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.CharAvatarView;
import com.evvalio.oa.widget.CircleImageView;

public class OrganizationEmployeeAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private OrganizationEmployeeAdapter.UseGuideHolder target;

  public OrganizationEmployeeAdapter$UseGuideHolder_ViewBinding(OrganizationEmployeeAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    // Both avatar views are bound because showAvatar switches between them. The layout needs both
    // ids with exactly these view types, or construction throws.
    target.civ_ell_header_image = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_image, "field 'civ_ell_header_image'", CircleImageView.class);
    target.civ_ell_header_text = Utils.findRequiredViewAsType(source, R.id.civ_ell_header_text, "field 'civ_ell_header_text'", CharAvatarView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_leader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tv_leader'", TextView.class);
  }

  @Override
  public void unbind() {
    OrganizationEmployeeAdapter.UseGuideHolder target = this.target;
    // A cleared binding throws here rather than nulling the holder's fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.civ_ell_header_image = null;
    target.civ_ell_header_text = null;
    target.tv_name = null;
    target.tv_leader = null;
  }
}
