/*
 * Copies the eight @BindView fields of HomeApprovalFragment from an inflated layout and nulls them
 * again in unbind(). Only fields are bound here; the fragment attaches its own click listeners to
 * these views, so unbind() has no listeners to clear. The constructor fails when any listed id is
 * missing from source or has a different view type, and unbind() can succeed only once.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeApprovalFragment_ViewBinding implements Unbinder {
  private HomeApprovalFragment target;

  public HomeApprovalFragment_ViewBinding(HomeApprovalFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and that the view has the stated type, and the
    // description string names the field in the failure message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.imgCloseTips = Utils.findRequiredViewAsType(source, R.id.imgCloseTips, "field 'imgCloseTips'", ImageView.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.viewBtm = Utils.findRequiredViewAsType(source, R.id.viewBtm, "field 'viewBtm'", LinearLayout.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tvAttend, "field 'tvAttend'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeApprovalFragment target = this.target;
    // Clearing target first makes any later unbind() throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.ll_indicator = null;
    target.magicIndicator = null;
    target.customViewPager = null;
    target.imgCloseTips = null;
    target.iv_search = null;
    target.viewBtm = null;
    target.tvAttend = null;
  }
}
