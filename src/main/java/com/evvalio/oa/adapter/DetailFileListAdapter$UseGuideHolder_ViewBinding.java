/*
 * Connects a DetailFileListAdapter row holder to its file name text view by resource id, and
 * clears that field in unbind, which can run only once.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class DetailFileListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private DetailFileListAdapter.UseGuideHolder target;

  @UiThread
  public DetailFileListAdapter$UseGuideHolder_ViewBinding(
      DetailFileListAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // This lookup fails if the row layout has no tv_file_name or if it is not a TextView.
    target.tv_file_name = Utils.findRequiredViewAsType(source, R.id.tv_file_name, "field 'tv_file_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFileListAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as released, so a second unbind throws at the check above.
    this.target = null;

    target.tv_file_name = null;
  }
}
