package rxutil;

import hn.h_2;
import hn.q_2;
import scheduler.DefaultIoScheduler;

import java.util.concurrent.Executor;

public final class SchedulerHelper {
    private static Executor executor;

    public static <T> h_2<T, T> singleMainTransformer() {
        return new SchedulingTransformer<>(ThreadType._SINGLE_MAIN);
    }

    public static Executor getExecutor() {
        return executor;
    }

    public static q_2 schedulerFromExecutor(Executor executor) {
        // A null executor falls back to DefaultIoScheduler here but to un.a_2.d() in
        // schedulerOrDefault, so the two methods are not interchangeable.
        return executor != null ? un.a_2.b(executor) : DefaultIoScheduler.get();
    }

    public static q_2 defaultScheduler() {
        // This always passes null, so it always returns un.a_2.d().
        return schedulerOrDefault(null);
    }

    public static q_2 schedulerOrDefault(Executor executor) {
        return executor != null ? un.a_2.b(executor) : un.a_2.d();
    }
}
