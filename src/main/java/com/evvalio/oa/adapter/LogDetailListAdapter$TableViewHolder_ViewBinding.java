/*
 * Attaches the table row's TableView3 to a LogDetailListAdapter.TableViewHolder and detaches it
 * again. ButterKnife.bind in the holder's constructor reaches this class.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.TableView3;

public class LogDetailListAdapter$TableViewHolder_ViewBinding implements Unbinder {
  private LogDetailListAdapter.TableViewHolder target;

  public LogDetailListAdapter$TableViewHolder_ViewBinding(LogDetailListAdapter.TableViewHolder target,
      View source) {
    this.target = target;

    // Looks up the view with id dateView inside item_tableview3 and requires it to be a
    // TableView3, throwing with the field name otherwise.
    target.selectView = Utils.findRequiredViewAsType(source, R.id.dateView, "field 'selectView'", TableView3.class);
  }

  @Override
  public void unbind() {
    LogDetailListAdapter.TableViewHolder target = this.target;
    // Calling unbind twice throws, since target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectView = null;
  }
}
