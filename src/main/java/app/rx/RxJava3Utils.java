package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/** Schedulers for the live module's requests. */
public final class RxJava3Utils {
    private RxJava3Utils() {
    }

    /** The scheduler a request's work runs on (given to subscribeOn). */
    public static Scheduler operateScheduler() {
        return Schedulers.io();
    }
}
