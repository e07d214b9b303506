/*
 * Binds the page title and the Wi-Fi name text of AttentTipsActivity and clears them again on
 * unbind, which throws if it runs a second time.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class AttentTipsActivity_ViewBinding implements Unbinder {
  private AttentTipsActivity target;

  public AttentTipsActivity_ViewBinding(AttentTipsActivity target) {
    // The root is the decor view, so the content view must be in place.
    this(target, target.getWindow().getDecorView());
  }

  public AttentTipsActivity_ViewBinding(AttentTipsActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, naming the field.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tv_wifi_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AttentTipsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_wifi_name = null;
  }
}
