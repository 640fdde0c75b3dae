package app.scheduler;

import hn.q_2;

import java.util.concurrent.Callable;

import mn.b_2;

import nn.f_2;

public final class SchedulerHooks {
    /**
     * Read once into a local before use, so a hook swapped by another thread cannot change between
     * the null check and the call.
     */
    private static volatile f_2<Callable<q_2>, q_2> schedulerHook;

    private static volatile f_2<q_2, q_2> schedulerWrapHook;

    /**
     * Any Throwable from the handler, checked or not, is passed to b_2.a and the result is thrown.
     */
    static <T, R> R applyHook(f_2<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    static q_2 applyCallableHook(f_2<Callable<q_2>, q_2> handler, Callable<q_2> value) {
        q_2 result = applyHook(handler, value);
        // A hook that returns null is rejected the same way as a null from the default Callable.
        if (result == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return result;
    }

    static q_2 callScheduler(Callable<q_2> scheduler) {
        try {
            q_2 result = scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    public static q_2 createScheduler(Callable<q_2> defaultScheduler) {
        if (defaultScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        f_2<Callable<q_2>, q_2> f = schedulerHook;
        if (f == null) {
            return callScheduler(defaultScheduler);
        }
        return applyCallableHook(f, defaultScheduler);
    }

    public static q_2 wrapScheduler(q_2 scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        f_2<q_2, q_2> f = schedulerWrapHook;
        if (f == null) {
            // With no wrap hook installed, the same instance comes back unchanged.
            return scheduler;
        }
        return applyHook(f, scheduler);
    }
}
