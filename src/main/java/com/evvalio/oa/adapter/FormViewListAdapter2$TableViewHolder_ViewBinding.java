/*
 * Binds the TableView2 found at id dateView into a TableViewHolder's selectView field. unbind
 * clears that field and its own holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TableView2;

public class FormViewListAdapter2$TableViewHolder_ViewBinding implements Unbinder {
  private FormViewListAdapter2.TableViewHolder target;

  @UiThread
  public FormViewListAdapter2$TableViewHolder_ViewBinding(FormViewListAdapter2.TableViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item view has no view at this id, or if the view there is not a TableView2.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", TableView2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormViewListAdapter2.TableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
