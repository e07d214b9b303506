/*
 * Looks up the bottom bar, the content pager, the title and the web view of AttendanceActivity and
 * stores them in its fields; unbind nulls them all and fails if called twice.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

import com.chaychan.library.BottomBarLayout;
import com.evvalio.oa.widget.CustomViewPager;

public class AttendanceActivity_ViewBinding implements Unbinder {
  private AttendanceActivity target;

  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Uses the decor view as root, so call it after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AttendanceActivity_ViewBinding(AttendanceActivity target, View source) {
    this.target = target;

    // Ids and field names differ for the bar and the pager (bottom_bar, vp_main), so both sides
    // must change together.
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpContent'", CustomViewPager.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    AttendanceActivity target = this.target;
    // The cleared target marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBarLayout = null;
    target.mVpContent = null;
    target.tv_page_name = null;
    target.webView = null;
  }
}
