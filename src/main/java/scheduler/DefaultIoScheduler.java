package scheduler;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler that background work runs on when no executor is given: RxJava's io scheduler.
 */
public final class DefaultIoScheduler {
    private DefaultIoScheduler() {
    }

    public static Scheduler get() {
        return Schedulers.io();
    }
}
