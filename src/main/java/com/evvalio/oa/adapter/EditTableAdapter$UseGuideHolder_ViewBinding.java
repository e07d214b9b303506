/*
 * Assigns a table column holder's label text and value input from item_edit_table's inflated view,
 * and fails with the field's name when an id is missing. unbind nulls both fields and throws if it
 * is repeated. It does not touch the TextWatcher stored in the input's tag, because the adapter
 * removes that on rebind.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class EditTableAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private EditTableAdapter.UseGuideHolder target;

  public EditTableAdapter$UseGuideHolder_ViewBinding(EditTableAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    target.et_value = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'et_value'", EditText.class);
  }

  @Override
  public void unbind() {
    EditTableAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_label = null;
    target.et_value = null;
  }
}
