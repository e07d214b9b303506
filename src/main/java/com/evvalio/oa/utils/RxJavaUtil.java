/*
 * Runs a listener's background work on RxJava's io scheduler and delivers the result or the error
 * on the Android main thread. It returns the Disposable so the caller can cancel delivery.
 */
package com.evvalio.oa.utils;

import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 在后台线程执行任务，结果回到主线程
 */
public class RxJavaUtil {

    /**
     * doInBackground 在 io 线程执行；onFinish（结果可以为 null）/ onError 在主线程回调
     */
    public static <T> Disposable run(final OnRxAndroidListener<T> listener) {
        // 包一层列表，让 null 结果也能送到 onFinish
        return Observable.fromCallable(() -> Collections.singletonList(listener.doInBackground()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<T> result) -> listener.onFinish(result.get(0)), listener::onError);
    }

    /**
     * doInBackground runs on an io thread, while onFinish or onError follows on the main thread
     * unless the Disposable was disposed first.
     */
    public interface OnRxAndroidListener<T> {
        T doInBackground() throws Exception;

        void onFinish(T result);

        void onError(Throwable e);
    }
}
