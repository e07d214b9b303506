/*
 * Presenter for the home organization screen. It fetches department information and the current
 * employee's details through HttpEngine and passes each to an attached HomeOrganizationView. Both
 * requests report failure as a locally built result with code -2 and a network-error message, so
 * the view handles success and failure through one callback per request. The view reference is set
 * by attachView and cleared by detachView, and callbacks skip the view while it is null. The class
 * also has an asset-file reader that returns a file's content as one string.
 */
package com.evvalio.oa.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.EmployeeDetailResult;
import com.evvalio.oa.model.HomeOrganizationResult;
import com.evvalio.oa.pview.HomeOrganizationView;
import com.evvalio.oa.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class HomeOrganizationPresenter implements BasePrecenter<HomeOrganizationView> {
    private final HttpEngine httpEngine;
    /**
     * Checked in every callback, because a response can arrive after detachView has cleared it.
     */
    private HomeOrganizationView mView;

    @Inject
    public HomeOrganizationPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(HomeOrganizationView goodHoemView) {
        mView = goodHoemView;
    }

    @Override
    public void detachView() {
        mView = null;
    }


    public void getApprovalListResult(Context context) {
        // When the is_special value read through SPUtils with default 0 equals 1, nothing is
        // requested and the view gets no callback.
        int roleId = (int) SPUtils.get("is_special", 0);
        if (roleId == 1) {
            return;
        }
        // Despite the method name, this calls getHomeDepartmentInfo and answers through
        // getOrganInfoResult.
        httpEngine.getHomeDepartmentInfo(new Observer<HomeOrganizationResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HomeOrganizationResult loginResult) {
                if (mView != null) {
                    mView.getOrganInfoResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    HomeOrganizationResult loginResult = new HomeOrganizationResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getOrganInfoResult(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void getEmployeeDetail(Context context) {
        // Takes no arguments and applies no is_special check, so this request is sent on every
        // call.
        httpEngine.getEmployeeDetail(new Observer<EmployeeDetailResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EmployeeDetailResult loginResult) {
                if (mView != null) {
                    mView.getEmployeeDetailResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    EmployeeDetailResult loginResult = new EmployeeDetailResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getEmployeeDetailResult(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the named asset line by line into one string, dropping line breaks. An IOException is
     * printed, and the partial or empty text read so far is returned instead of being thrown.
     */
    public String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
