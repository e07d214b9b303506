/*
 * Wires a UseGuideHolder to its row view. The constructor looks up five views by id in the row and
 * stores them in the holder's fields, and unbind clears them again. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name with the _ViewBinding suffix.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class HomeAnnouncementListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private HomeAnnouncementListAdapter.UseGuideHolder target;

  public HomeAnnouncementListAdapter$UseGuideHolder_ViewBinding(HomeAnnouncementListAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not the given type, and the
    // quoted text names the field in that error.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_creator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'tv_creator'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAnnouncementListAdapter.UseGuideHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root = null;
    target.tv_title = null;
    target.tv_unread = null;
    target.tv_creator = null;
    target.tv_time = null;
  }
}
