/*
 * Searches employees by keyword, or fetches a filtered employee list, through the injected
 * HttpEngine and reports each outcome to the attached SearchEmployeeView. A failure in either
 * request becomes a result with code -2 and a network-error message, passed to the same view
 * callback as a server reply. Neither request touches the progress dialog or the page state.
 * getJson separately reads a text file from the app's assets into a single string.
 */
package com.evvalio.oa.presenter;

import android.content.Context;
import android.content.res.AssetManager;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.SearchEmployeeResult;
import com.evvalio.oa.model.SelEmployeeResult;
import com.evvalio.oa.pview.SearchEmployeeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.inject.Inject;

public class SearchEmployeePresenter implements BasePrecenter<SearchEmployeeView> {

    /**
     * Injected HTTP client shared by both search requests; it is set once in the constructor.
     */
    private final HttpEngine httpEngine;

    /**
     * Null after detachView; each callback checks it so late replies do not reach a closed screen.
     */
    private SearchEmployeeView mView;

    @Inject
    public SearchEmployeePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    @Override
    public void attachView(SearchEmployeeView goodHoemView) {
        mView = goodHoemView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 查询员工
     */
    public void getSearchEmployeeList(String keyword, Context context) {
        httpEngine.getSearchEmployeeList(keyword, new Observer<SearchEmployeeResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SearchEmployeeResult searchEmployeeResult) {
                if (mView != null) {
                    mView.getEmployeeListResult(searchEmployeeResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A substitute SearchEmployeeResult with code -2 lets the view handle network
                    // failure through getEmployeeListResult, like a normal reply.
                    SearchEmployeeResult searchEmployeeResult = new SearchEmployeeResult();
                    searchEmployeeResult.setCode(-2);
                    searchEmployeeResult.setMsg("网络错误，请检查网络");
                    mView.getEmployeeListResult(searchEmployeeResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 查询多个员工
     */
    public void getAllEmployeeList(String name, String status, String show_department, Context context) {
        // name, status and show_department are passed unchanged to HttpEngine; both outcomes go to
        // getAllEmployeeListResult, not getEmployeeListResult.
        httpEngine.getAllEmployeeList(name, status, show_department, new Observer<SelEmployeeResult>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SelEmployeeResult selEmployeeResult) {
                if (mView != null) {
                    mView.getAllEmployeeListResult(selEmployeeResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    SelEmployeeResult selEmployeeResult = new SelEmployeeResult();
                    selEmployeeResult.setCode(-2);
                    selEmployeeResult.setMsg("网络错误，请检查网络");
                    mView.getAllEmployeeListResult(selEmployeeResult);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Reads the asset line by line with the platform default charset and joins the lines without
     * separators. For example, a file with the lines "{" and "}" yields "{}". Any IOException,
     * including a missing file, is printed and the text read so far is returned, which is an empty
     * string when open fails.
     */
    public String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // try-with-resources closes the reader, and with it the asset stream, even when
            // readLine throws.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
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
