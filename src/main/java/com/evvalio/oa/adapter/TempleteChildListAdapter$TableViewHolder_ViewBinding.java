/*
 * Finds the table widget of an EditTable row and stores it in the holder's selectView field.
 * Unbind nulls that field and the target, so a second unbind throws.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TableView4;

public class TempleteChildListAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private TempleteChildListAdapter.TableViewHolder target;

  @UiThread
  public TempleteChildListAdapter$TableViewHolder_ViewBinding(
      TempleteChildListAdapter.TableViewHolder target, View source) {
    this.target = target;

    // The TableView4 is looked up under the dateView id, not an id named after the table, so
    // item_tableview4 must give its TableView4 that id or holder creation throws.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", TableView4.class);
  }

  @Override
  public void unbind() {
    TempleteChildListAdapter.TableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
