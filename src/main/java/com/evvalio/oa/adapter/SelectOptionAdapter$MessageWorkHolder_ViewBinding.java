/*
 * Binds the six views of a select-option row to the fields of
 * SelectOptionAdapter.MessageWorkHolder and sets them back to null on unbind. The holder's
 * constructor calls ButterKnife.bind, which finds this class by name. A row view without any one
 * of these ids makes holder creation fail.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class SelectOptionAdapter$MessageWorkHolder_ViewBinding implements Unbinder {
  private SelectOptionAdapter.MessageWorkHolder target;

  @UiThread
  public SelectOptionAdapter$MessageWorkHolder_ViewBinding(
      SelectOptionAdapter.MessageWorkHolder target, View source) {
    this.target = target;

    // Each id must be present in the row view passed as source and be of the given class;
    // otherwise binding fails with an error naming the field.
    target.ll_item_parent = Utils.findRequiredViewAsType(source, R.id.ll_item_parent, "field 'll_item_parent'", LinearLayout.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.imgSel = Utils.findRequiredViewAsType(source, R.id.imgSel, "field 'imgSel'", ImageView.class);
    target.img_item_card = Utils.findRequiredViewAsType(source, R.id.img_item_card, "field 'img_item_card'", CardView.class);
    target.img_item_images = Utils.findRequiredViewAsType(source, R.id.img_item_images, "field 'img_item_images'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target makes a second unbind throw instead of repeating.
    SelectOptionAdapter.MessageWorkHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item_parent = null;
    target.rlItem = null;
    target.tv_name = null;
    target.imgSel = null;
    target.img_item_card = null;
    target.img_item_images = null;
  }
}
