/*
 * View contract for the user screen, receiving user info, bank-card unbinding and sign-off results
 * from UserInfoPresenter.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.UserInfoResult;

public interface MeView extends BaseView {
    void getUserInfo(UserInfoResult userInfoResult);

    /**
     * 解绑
     */
    void offBankResult(BaseResult result);

    void userOffResult(BaseResult result);

}
