/*
 * Runs a task once on the RxJava io scheduler and delivers its non-null result to a callback on
 * the Android main thread. The Observable emits at most one value and then completes, and the
 * returned Disposable lets the caller cancel delivery.
 */
package com.fenlelia.vip.common.baserx;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 子线程任务帮助类
 */
public class RxTaskHelper {
    /**
     * 在子线程执行耗时操作
     * @param task 在子线程中任务
     * @param consumer 获取到值后的回调
     * @return 订阅对象
     */
    @SuppressLint("CheckResult")
    public static <T> Disposable runInBackground(final SubThreadTask<T> task,
                                            ValueConsumer<T> consumer) {
        // consumer::accept dereferences consumer when the chain is built, so consumer must not be
        // null. Task exceptions other than NullPointerException reach the error handler, which
        // only prints the stack trace.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                if (emitter != null) {
                    try {
                        if (task != null) {
                            // 只执行一次任务，结果为空时不发送
                            T value = task.onSubThread();
                            if (value != null) {
                                emitter.onNext(value);
                            }
                        }
                    } catch (NullPointerException e) {
                        //空指针异常忽略
                    }
                    emitter.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer::accept, Throwable::printStackTrace);
    }
}
