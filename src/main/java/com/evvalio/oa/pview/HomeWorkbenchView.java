/*
 * Callbacks for the workbench home: index info, common constant data, and a base result for the
 * user image upload.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.CommonConstResult;
import com.evvalio.oa.model.HomeIndexResult;

public interface HomeWorkbenchView extends BaseView {

    void getHomeIndexInfoResult(HomeIndexResult result);

    void getCommonConstResult(CommonConstResult result);

    void upUserImg(BaseResult result);
}
