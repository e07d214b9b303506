/*
 * Presenter for the attendance screen: it starts requests on HttpEngine for the daily attendance
 * info, the monthly statistics and a clock-in, and passes each reply to an AttendanceView. The
 * view is set by attachView and cleared by detachView, and every callback checks it for null, so a
 * reply that arrives after detachView is dropped. Each request hides the view's progress dialog on
 * both outcomes. A failure becomes a result of the matching type with code -2 and a network-error
 * message, so the view handles success and failure in one callback.
 */
package com.evvalio.oa.presenter;

import android.content.Context;

import com.evvalio.oa.base.BasePrecenter;
import com.evvalio.oa.base.BaseResult;
import com.evvalio.oa.http.HttpEngine;
import com.evvalio.oa.model.AttendanceResult;
import com.evvalio.oa.model.AttendanceStatResult;
import com.evvalio.oa.pview.AttendanceView;
import com.evvalio.oa.utils.MyLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AttendancePresenter implements BasePrecenter<AttendanceView>{

    @Inject
    public AttendancePresenter(HttpEngine httpEngine) {
        this.httpEngine = httpEngine;
    }

    /**
     * Set once by the injected constructor, and every request goes through it.
     */
    private final HttpEngine httpEngine;
    /**
     * Null before attachView and after detachView, and read by the observers each time a reply
     * arrives.
     */
    private AttendanceView mView;

    @Override
    public void attachView(AttendanceView goodHoemView) {
        mView = goodHoemView;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * 获取卡片消息
     *
     * @param context
     */
    public void getAttendanceInfo(Context context) {
        // The result comes back through this observer rather than as a return value, so the method
        // returns as soon as the request is handed over.
        httpEngine.getAttendanceInfo(new Observer<AttendanceResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AttendanceResult loginResult) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.getAttendanceInfoResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged only while a view is attached, because the log call sits
                // inside this null check.
                if (null != mView) {
                    mView.hideProgressDialog();
                    AttendanceResult result = new AttendanceResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getAttendanceInfoResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * 获取打卡统计信息
     *
     * @param context
     */
    public void getAttendanceStat(Context context, String yearNum, String monthNum) {
        // yearNum and monthNum go to the engine as given, with no parsing or range check here.
        httpEngine.getAttendanceStat(yearNum, monthNum,new Observer<AttendanceStatResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AttendanceStatResult loginResult) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.getAttendanceStatResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    AttendanceStatResult result = new AttendanceStatResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.getAttendanceStatResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 打卡
     */
    public void attendanceClock(Context context, String address, String out_image, String out_mark, String wifi_name, String wifi_ssid) {
        // All five strings go to the engine unchanged, and this presenter does not check them for
        // null or empty.
        httpEngine.attendanceClock(address,out_image,out_mark,wifi_name,wifi_ssid,new Observer<BaseResult>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResult loginResult) {
                if (null != mView) {
                    mView.hideProgressDialog();
                    mView.attendanceClockResult(loginResult);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Builds a plain BaseResult with code -2 so that attendanceClockResult receives
                // the same type on failure as on success.
                if (null != mView) {
                    mView.hideProgressDialog();
                    BaseResult result = new BaseResult();
                    result.setCode(-2);
                    result.setMsg("网络错误，请检查网络");
                    mView.attendanceClockResult(result);
                    MyLog.i("error="+e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
