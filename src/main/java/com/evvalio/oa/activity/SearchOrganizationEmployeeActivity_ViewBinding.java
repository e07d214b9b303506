/*
 * Binds the organization employee search screen. It stores the return row, title, search button,
 * search box and employee list in the activity. It also wires the return row's taps to the
 * activity's onClick through a debouncing listener. unbind() must be called once to null those
 * fields and remove the listener.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import androidx.recyclerview.widget.RecyclerView;

public class SearchOrganizationEmployeeActivity_ViewBinding implements Unbinder {
  private SearchOrganizationEmployeeActivity target;

  /**
   * Reference to the listened-to view, separate from the activity's field, because unbind() nulls
   * that field before removing the listener.
   */
  private View llReturnView;

  public SearchOrganizationEmployeeActivity_ViewBinding(SearchOrganizationEmployeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchOrganizationEmployeeActivity_ViewBinding(final SearchOrganizationEmployeeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up untyped first because it serves as both a LinearLayout field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    // The target parameter is final so that this anonymous listener can call its onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rcv_employee = Utils.findRequiredViewAsType(source, R.id.rcv_employee, "field 'rcv_employee'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchOrganizationEmployeeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.tv_search = null;
    target.edt_search = null;
    target.rcv_employee = null;

    // Detaching the listener here keeps the view from holding the activity after unbinding.
    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
