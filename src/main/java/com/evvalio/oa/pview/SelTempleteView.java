/*
 * Single callback through which a TempleteResult reaches its implementer.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.TempleteResult;

public interface SelTempleteView extends BaseView {

    void getTempleteListResult(TempleteResult result);

}
