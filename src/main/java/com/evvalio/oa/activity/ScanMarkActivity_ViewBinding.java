/*
 * Looks up the scan screen's two text views and its camera-preview SurfaceView by id and stores
 * them in the activity's fields, and unbind() sets those fields back to null. No listeners are
 * attached, so unbinding only clears fields.
 */
package com.evvalio.oa.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class ScanMarkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private ScanMarkActivity target;

  public ScanMarkActivity_ViewBinding(ScanMarkActivity target) {
    // Searching the window's decor view means the ids must already be in the content view when
    // this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ScanMarkActivity_ViewBinding(ScanMarkActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_scan_tips = Utils.findRequiredViewAsType(source, R.id.tv_scan_tips, "field 'tv_scan_tips'", TextView.class);
    target.sv_preview = Utils.findRequiredViewAsType(source, R.id.sv_preview, "field 'sv_preview'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    ScanMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_scan_tips = null;
    target.sv_preview = null;
  }
}
