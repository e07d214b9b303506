/*
 * Callbacks for login flows: the login result, SMS request and password change replies as base
 * results, and update-check data.
 */
package com.evvalio.oa.pview;

import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.base.BaseView;
import com.evvalio.oa.model.LoginResult;
import com.evvalio.oa.model.UpDataResult;

public interface LoginView extends BaseView {

    void login(LoginResult result);

    void getSmsResult(BaseResult result);

    void modifyPwdResult(BaseResult result);

    void getUpdateResult(UpDataResult result);

}
