/*
 * Delivers a log's detail result and the base result of posting a comment.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.LogDetailResult;

public interface LogDetailView extends BaseView {

    void getDetailResult(LogDetailResult result);

    void commentResult(BaseResult result);

}
