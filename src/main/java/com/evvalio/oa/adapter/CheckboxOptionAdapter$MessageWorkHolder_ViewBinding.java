/*
 * Connects a CheckboxOptionAdapter option-row holder to its parent container, item layout, label
 * and selection icon, looked up by resource id in the inflated row. unbind nulls those four fields
 * again and can run only once.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class CheckboxOptionAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private CheckboxOptionAdapter.MessageWorkHolder target;

  @UiThread
  public CheckboxOptionAdapter$MessageWorkHolder_ViewBinding(
      CheckboxOptionAdapter.MessageWorkHolder target, View source) {
    this.target = target;

    // Each lookup fails if the row has no view with this id, or if the view has a different type.
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.imgSel, "field 'imgSel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckboxOptionAdapter.MessageWorkHolder target = this.target;
    // The target field acts as the released flag. Once it is null, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.imgSel = null;
  }
}
