package rxutil;

import hn.d_2;
import hn.h_2;
import hn.j_2;
import hn.n_2;
import hn.o_2;
import hn.q_2;

import java.util.concurrent.Executor;

public class SchedulingTransformer<T> implements o_2<T, T>, h_2<T, T> {
    private ThreadType threadType;
    private Executor executor;

    public SchedulingTransformer(ThreadType threadType) {
        // The shared executor is read once, at construction, so a later change there does not
        // affect this instance.
        this(threadType, SchedulerHelper.getExecutor());
    }

    public SchedulingTransformer(ThreadType threadType, Executor executor) {
        this.threadType = threadType;
        this.executor = executor;
    }


    @Override
    public n_2<T> a(j_2<T> upstream) {
        q_2 targetScheduler;
        // Methods a and b apply the same per-type rules to two stream types. A null executor means
        // the fallback of schedulerFromExecutor.
        switch (threadType) {
            case _MAIN:
                targetScheduler = kn.a_2.a();
                break;
            // _MAIN and _IO change only the final scheduler and leave the upstream as it is.
            case _IO:
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            case _IO_MAIN:
                upstream = upstream.T(SchedulerHelper.schedulerFromExecutor(executor)).a0(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = kn.a_2.a();
                break;
            case _SINGLE_MAIN:
                // _SINGLE_MAIN ignores the executor field and always uses defaultScheduler for
                // both upstream steps.
                upstream = upstream.T(SchedulerHelper.defaultScheduler()).a0(SchedulerHelper.defaultScheduler());
                targetScheduler = kn.a_2.a();
                break;
            case _IO_IO:
                upstream = upstream.T(SchedulerHelper.schedulerFromExecutor(executor)).a0(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            // This is not reached with the five current constants; a newly added constant would
            // leave the stream untouched.
            default:
                return upstream;
        }
        return upstream.G(targetScheduler);
    }

    @Override
    public cp.a_2<T> b(d_2<T> upstream) {
        q_2 targetScheduler;
        switch (threadType) {
            case _MAIN:
                targetScheduler = kn.a_2.a();
                break;
            case _IO:
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            case _IO_MAIN:
                upstream = upstream.m(SchedulerHelper.schedulerFromExecutor(executor)).q(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = kn.a_2.a();
                break;
            case _SINGLE_MAIN:
                upstream = upstream.m(SchedulerHelper.defaultScheduler()).q(SchedulerHelper.defaultScheduler());
                targetScheduler = kn.a_2.a();
                break;
            case _IO_IO:
                upstream = upstream.m(SchedulerHelper.schedulerFromExecutor(executor)).q(SchedulerHelper.schedulerFromExecutor(executor));
                targetScheduler = SchedulerHelper.schedulerFromExecutor(executor);
                break;
            default:
                return upstream;
        }
        return upstream.f(targetScheduler);
    }
}
