/*
 * Looks up the views of AnnouncementListActivity from a root view, stores them in its fields, and
 * sends clicks on the return row to the activity's onClick. unbind later drops both the field
 * references and that listener. The constructor must run after the layout is set, and unbind may
 * run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AnnouncementListActivity target;

  /**
   * Kept apart from the target so unbind can detach the click listener after the target reference
   * is cleared.
   */
  private View llReturnView;

  public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
    // Searches the whole window, so the content view must already be set or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementListActivity_ViewBinding(final AnnouncementListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the tree, with this description in the message.
    view = Utils.findRequiredView(source, R.id.ll_return, "field 'll_return' and method 'onClick'");
    target.ll_return = Utils.castView(view, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    llReturnView = view;
    // Repeat clicks that land before the main thread's next pass are ignored, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
  }

  @Override
  public void unbind() {
    AnnouncementListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_return = null;
    target.tv_page_name = null;
    target.ll_right = null;
    target.tv_add = null;
    target.srl = null;
    target.recyclerView = null;
    target.edt_search = null;

    llReturnView.setOnClickListener(null);
    llReturnView = null;
  }
}
