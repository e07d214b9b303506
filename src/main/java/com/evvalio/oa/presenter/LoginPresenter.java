/*
 * Drives the login screen's network calls: signing in, resetting a forgotten password with an SMS
 * code, changing the password, requesting an SMS code and checking for an app update. Each call
 * goes through the injected HttpEngine and reports to the attached LoginView, and callbacks do
 * nothing once detachView has cleared the view. Every request except getUpdate shows the progress
 * dialog first and hides it on either outcome. On failure those requests build a substitute result
 * with code -2 and a network-error message, so the view has one callback per operation that covers
 * both success and failure.
 */
package com.evvalio.oa.presenter;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.LoginResult;
import com.evvalio.oa.model.UpDataResult;
import com.evvalio.oa.pview.LoginView;
import com.evvalio.oa.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class LoginPresenter implements BasePrecenter<LoginView> {

    /**
     * Injected HTTP client used for every request; it is assigned once in the constructor.
     */
    private final HttpEngine httpEngine;

    /**
     * Currently attached view, or null after detachView; each callback checks it before touching
     * the screen.
     */
    private LoginView mView;

    @Inject
    public LoginPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(LoginView loginView) {
        mView = loginView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * @param account        账户
     * @param password       账户密码
     * @param device_token   推送消息用的token
     */
    public void getLogin(String account, String password,String device_token) {
        // The dialog is shown only if a view is attached at call time; the matching hide happens
        // in onNext or onError.
        if (mView != null) {
            mView.showProgressDialog();
        }
        httpEngine.getLogin(account, password,device_token, new Observer<LoginResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LoginResult loginResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.login(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    // A LoginResult with code -2 stands in for the server reply, so login()
                    // handles transport failures on the same path as server answers.
                    LoginResult loginResult = new LoginResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.login(loginResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 忘记密码
     *
     * @param password         密码
     * @param confirm_password 密码
     * @param account          账号
     * @param code             短信验证码
     */
    public void modifyPwd(String password, String confirm_password, String account, String code) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        // The SMS code travels with the account to reset the password. The result goes to
        // modifyPwdResult, the same callback changePwd uses, so the callback alone does not tell
        // the two operations apart.
        httpEngine.modifyPassword(password, confirm_password, account, code, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.modifyPwdResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.modifyPwdResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 修改密码
     *
     * @param password         密码
     * @param confirm_password 密码
     */
    public void changePwd(String password, String confirm_password) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        // Only the new password and its confirmation are sent; which account they apply to is left
        // to HttpEngine.
        httpEngine.changePassword(password, confirm_password, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.modifyPwdResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.modifyPwdResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * @param account 用户账号
     * @param type    短信类型
     */
    public void getSMS(String account, int type) {
        if (mView != null) {
            mView.showProgressDialog();
        }
        // type is passed through unchanged to choose the kind of SMS; a failure reaches
        // getSmsResult as code -2.
        httpEngine.getSMS(account, type, new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult baseResult) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    mView.getSmsResult(baseResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.hideProgressDialog();
                    BaseResult baseResult = new BaseResult();
                    baseResult.setCode(-2);
                    baseResult.setMsg("网络错误，请检查网络");
                    mView.getSmsResult(baseResult);
                    MyLog.i("error=" + e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询更新版本接口
     */
    public void getUpdate() {
        // Unlike the other requests, this one does not show the progress dialog and ignores
        // errors, so a failed check delivers nothing to the view.
        httpEngine.getUpdateResult("3", new Observer<UpDataResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UpDataResult upDataResult) {
                if (mView != null) {
                    mView.getUpdateResult(upDataResult);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            // RxJava calls onComplete only after a stream ends without error, so the dialog is
            // hidden here on success and not at all when the check fails.
            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideProgressDialog();
                }
            }
        });
    }

}
