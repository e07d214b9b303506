/*
 * Fills the six view fields of a FinanceConfirmAdapter.UseGuideHolder from its row view: five
 * TextViews and the et_amount EditText, each found by id under source. unbind nulls every field
 * and drops the holder reference.
 */
package com.evvalio.oa.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.oa.R;

public class FinanceConfirmAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private FinanceConfirmAdapter.UseGuideHolder target;

  public FinanceConfirmAdapter$UseGuideHolder_ViewBinding(FinanceConfirmAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_fee_name = Utils.findRequiredViewAsType(source, R.id.tv_fee_name, "field 'tv_fee_name'", TextView.class);
    target.tv_happen_date = Utils.findRequiredViewAsType(source, R.id.tv_happen_date, "field 'tv_happen_date'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_summary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tv_summary'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
  }

  @Override
  public void unbind() {
    FinanceConfirmAdapter.UseGuideHolder target = this.target;
    // Because target is cleared first, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_fee_name = null;
    target.tv_happen_date = null;
    target.tv_money = null;
    target.tv_summary = null;
    target.et_amount = null;
  }
}
