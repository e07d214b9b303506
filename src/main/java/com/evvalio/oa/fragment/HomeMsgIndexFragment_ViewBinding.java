/*
 * Fills HomeMsgIndexFragment's tab strip, pager and 全部已读 text from the root view by id, each cast
 * to its field type, and nulls the same three on unbind.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.CustomViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeMsgIndexFragment_ViewBinding implements Unbinder {
  private HomeMsgIndexFragment target;

  public HomeMsgIndexFragment_ViewBinding(HomeMsgIndexFragment target, View source) {
    this.target = target;

    // These are required lookups: a missing id or wrong view type fails here, so after
    // construction the three fields are non-null.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tv_read_all = Utils.findRequiredViewAsType(source, R.id.tv_read_all, "field 'tv_read_all'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMsgIndexFragment target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.customViewPager = null;
    target.tv_read_all = null;
  }
}
