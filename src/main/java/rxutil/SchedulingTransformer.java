/*
 * Moves an Observable or a Flowable onto threads chosen by a ThreadType, using the same switch in
 * both apply overloads. The _IO, _IO_MAIN and _IO_IO cases build schedulers from the stored
 * executor through SchedulerHelper.schedulerFromExecutor, and a null executor falls back to
 * DefaultIoScheduler. _SINGLE_MAIN ignores the executor and subscribes on Schedulers.io(). Every
 * listed case ends with observeOn, so downstream callbacks run on the main thread or on the chosen
 * I/O scheduler.
 */
package rxutil;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

public class SchedulingTransformer<T> implements ObservableTransformer<T, T>, FlowableTransformer<T, T> {
    private ThreadType threadType;
    private Executor executor;

    public SchedulingTransformer(ThreadType threadType) {
        // The executor is read from SchedulerHelper.getExecutor() once, when this object is built.
        // If the static field changes later, an existing instance does not see it.
        this(threadType, SchedulerHelper.getExecutor());
    }

    public SchedulingTransformer(ThreadType threadType, Executor executor) {
        this.threadType = threadType;
        this.executor = executor;
    }


    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        Scheduler targetScheduler;
        switch (threadType) {
            case _MAIN:
                // Only the delivery thread changes here. Subscription stays on whatever thread
                // calls subscribe.
                targetScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                break;
            case _IO:
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            case _IO_MAIN:
                // subscribeOn moves the source's work onto the executor's scheduler, and
                // unsubscribeOn makes disposal run there too. When the executor is non-null, each
                // call wraps it in a new Scheduler, but all of them submit to the same executor.
                upstream = upstream.subscribeOn(SchedulerHelper.schedulerFromExecutor(executor)).unsubscribeOn(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                break;
            case _SINGLE_MAIN:
                // Uses defaultScheduler, which always resolves to Schedulers.io(), so the stored
                // executor has no effect in this case. RxJavaUtils depends on this for its
                // background step.
                upstream = upstream.subscribeOn(SchedulerHelper.defaultScheduler()).unsubscribeOn(SchedulerHelper.defaultScheduler());
                targetScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                break;
            case _IO_IO:
                upstream = upstream.subscribeOn(SchedulerHelper.schedulerFromExecutor(executor)).unsubscribeOn(SchedulerHelper.schedulerFromExecutor(executor));
                // Subscription, disposal and delivery all use the executor's scheduler. With a
                // null executor, all three go to DefaultIoScheduler.
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            default:
                // Reached only by a ThreadType constant this switch does not list. In that case
                // the stream is returned with no scheduling change.
                return upstream;
        }
        return upstream.observeOn(targetScheduler);
    }

    @Override
    public org.reactivestreams.Publisher<T> apply(Flowable<T> upstream) {
        Scheduler targetScheduler;
        switch (threadType) {
            case _MAIN:
                targetScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                break;
            case _IO:
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            case _IO_MAIN:
                upstream = upstream.subscribeOn(SchedulerHelper.schedulerFromExecutor(executor)).unsubscribeOn(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                break;
            case _SINGLE_MAIN:
                upstream = upstream.subscribeOn(SchedulerHelper.defaultScheduler()).unsubscribeOn(SchedulerHelper.defaultScheduler());
                targetScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
                break;
            case _IO_IO:
                upstream = upstream.subscribeOn(SchedulerHelper.schedulerFromExecutor(executor)).unsubscribeOn(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            default:
                return upstream;
        }
        return upstream.observeOn(targetScheduler);
    }
}
