/*
 * Callbacks for the main screen: the sign-out reply and update-check data.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.UpDataResult;

public interface MainView extends BaseView {

    void signOut(BaseResult result);

    void getUpdateResult(UpDataResult result);


}
