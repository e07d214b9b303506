/*
 * Single callback carrying the base result of an unregister request.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;

public interface UnregisterView extends BaseView {

    void unregisterResult(BaseResult result);

}
