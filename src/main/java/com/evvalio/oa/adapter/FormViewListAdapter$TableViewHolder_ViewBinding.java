/*
 * Connects TableViewHolder.selectView to the TableView with id dateView inside the row view;
 * unbind nulls the field and the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.evvalio.oa.widget.TableView;

public class FormViewListAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter.TableViewHolder target;

  public FormViewListAdapter$TableViewHolder_ViewBinding(FormViewListAdapter.TableViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TableView.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", TableView.class);
  }

  @Override
  public void unbind() {
    FormViewListAdapter.TableViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
