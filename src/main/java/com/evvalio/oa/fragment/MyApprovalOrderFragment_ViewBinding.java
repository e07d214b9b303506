/*
 * Connects MyApprovalOrderFragment's list, filter row, refresh layout and search box to the views
 * with those ids in the root view, each cast to its field type, and nulls the same four on unbind.
 */
package com.evvalio.oa.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyApprovalOrderFragment_ViewBinding implements Unbinder {
  private MyApprovalOrderFragment target;

  public MyApprovalOrderFragment_ViewBinding(MyApprovalOrderFragment target, View source) {
    this.target = target;

    // Required lookups: a missing id or wrong view type fails here, so once bound the four fields
    // are non-null; they are written directly and must not be private.
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
  }

  @Override
  public void unbind() {
    // Unbind works once; the second call finds target null and throws.
    MyApprovalOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_employee = null;
    target.ll_filter = null;
    target.srl = null;
    target.edt_search = null;
  }
}
