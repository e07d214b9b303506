/*
 * Presenter for a finance-confirmation screen that passes HttpEngine employee lookups to an
 * attached FinanceConfirmView and also supplies local data. attachView must run before a request
 * for its result to reach the view. After detachView, late responses are dropped by the null
 * checks. A network failure becomes a result object with code -2 and a network-error message, sent
 * through the same view callback as a success, so the view handles both in one method. The class
 * also builds a fixed three-item reimbursement list and reads asset files into strings.
 */
package com.evvalio.oa.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.AddReimbBean;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.pview.FinanceConfirmView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceConfirmPresenter implements BasePrecenter<FinanceConfirmView> {
    private final HttpEngine httpEngine;
    /**
     * Null until attachView and again after detachView, so every network callback checks it before
     * touching the view.
     */
    private FinanceConfirmView mView;

    @Inject
    public FinanceConfirmPresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(FinanceConfirmView goodHoemView) {
        mView = goodHoemView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Builds three items in memory and sends no request. Each field appends the loop index, so the
     * money values are the strings "100", "101" and "102".
     */
    public List<AddReimbBean> getFinanalInfo() {
        List<AddReimbBean> infoBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            AddReimbBean item = new AddReimbBean();
            item.setFeeName("报销类型"+i);
            item.setHappenDate("2025-08-1"+i);
            item.setMoney("10"+i);
            infoBeans.add(item);
        }
        return infoBeans;
    }


    //搜索部门或者员工
    public void getSearchEmployeeList(String search, Context context) {

        // Returns at once. The result arrives later in onNext, or as a substitute result built in
        // onError.
        httpEngine.getSearchEmployeeList(search, new Observer<SearchEmployeeResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SearchEmployeeResult loginResult) {
                if (mView != null) {
                    mView.getEmployeeListResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SearchEmployeeResult loginResult = new SearchEmployeeResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getEmployeeListResult(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    //获取全部员工
    public void getAllEmployeeList(String show_role, String never_ding, String show_department, Context context) {

        // Passes the three filter strings unchanged to HttpEngine, and handles failure the same
        // way as the employee search.
        httpEngine.getAllEmployeeList(show_role, never_ding, show_department, new Observer<SelEmployeeResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SelEmployeeResult loginResult) {
                if (mView != null) {
                    mView.getAllEmployeeListResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SelEmployeeResult loginResult = new SelEmployeeResult();
                    loginResult.setCode(-2);
                    loginResult.setMsg("网络错误，请检查网络");
                    mView.getAllEmployeeListResult(loginResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


    /**
     * Joins the asset's lines with no separator, so line breaks are lost. If opening or reading
     * fails, the stack trace is printed and whatever was read so far is returned, which may be an
     * empty string.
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
