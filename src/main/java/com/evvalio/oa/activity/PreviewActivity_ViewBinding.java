/*
 * Wires PreviewActivity's four views. The constructor stores the title, WebView, progress bar and
 * tv_open on the activity and gives tv_open a debounced listener that calls target.onClick. unbind
 * nulls the four fields, detaches that listener and throws if it is called a second time.
 */
package com.evvalio.oa.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View tvOpenView;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Lookups search the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // Looked up as a plain View first, so the same reference can be stored in tvOpenView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the check above reject a second unbind.
    this.target = null;

    target.tv_page_name = null;
    target.webView = null;
    target.progressBar = null;
    target.tv_open = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
