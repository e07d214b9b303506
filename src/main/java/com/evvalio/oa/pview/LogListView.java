/*
 * Single callback through which a loaded log list reaches its screen.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.LogListResult;

public interface LogListView extends BaseView {

    void getLogListResult(LogListResult result);


}
