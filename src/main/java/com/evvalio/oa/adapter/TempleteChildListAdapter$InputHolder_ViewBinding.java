/*
 * Finds the InputView4 under the inputView id in a single-line input row and stores it in the
 * holder. Unbind sets the field back to null and clears the target, so calling it again throws.
 */
package com.evvalio.oa.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;
import com.evvalio.oa.widget.InputView4;

public class TempleteChildListAdapter$InputHolder_ViewBinding implements Unbinder {
  private TempleteChildListAdapter.InputHolder target;

  @UiThread
  public TempleteChildListAdapter$InputHolder_ViewBinding(TempleteChildListAdapter.InputHolder target,
      View source) {
    this.target = target;

    // Throws naming inputView if the inflated layout lacks that id or the view there is not an
    // InputView4.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.inputView, "field 'inputView'", InputView4.class);
  }

  @Override
  public void unbind() {
    TempleteChildListAdapter.InputHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
  }
}
