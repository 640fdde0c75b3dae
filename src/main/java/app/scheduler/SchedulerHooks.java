/*
 * Routes RxJava Scheduler creation through optional global hooks. createScheduler passes the
 * factory Callable to schedulerHook when one is set, and otherwise calls the Callable directly.
 * wrapScheduler passes a ready Scheduler through schedulerWrapHook, or returns it unchanged when
 * no hook is set. Both public methods reject a null argument with NullPointerException.
 */
package app.scheduler;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.functions.Function;

public final class SchedulerHooks {
    /**
     * Volatile, so a hook set on one thread is visible to callers on any other.
     */
    private static volatile Function<Callable<Scheduler>, Scheduler> schedulerHook;

    private static volatile Function<Scheduler, Scheduler> schedulerWrapHook;

    /**
     * Any Throwable from the handler, checked or not, is passed to ExceptionHelper.wrapOrThrow and the result is thrown.
     */
    static <T, R> R applyHook(Function<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    static Scheduler applyCallableHook(Function<Callable<Scheduler>, Scheduler> handler, Callable<Scheduler> value) {
        Scheduler result = applyHook(handler, value);
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static Scheduler callScheduler(Callable<Scheduler> scheduler) {
        try {
            Scheduler result = scheduler.call();
            // This NullPointerException is thrown inside the try, so it also passes through
            // wrapOrThrow.
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler createScheduler(Callable<Scheduler> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The hook is read once into a local, so the null check and the call see the same function
        // even if the field changes concurrently.
        Function<Callable<Scheduler>, Scheduler> f = schedulerHook;
        if (f == null) {
            return callScheduler(defaultScheduler);
        }
        return applyCallableHook(f, defaultScheduler);
    }

    public static Scheduler wrapScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Function<Scheduler, Scheduler> f = schedulerWrapHook;
        if (f == null) {
            return scheduler;
        }
        return applyHook(f, scheduler);
    }
}
