package tasks;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;

/**
 * A Scheduler that runs its work on the given executor.
 */
public class TaskScheduler extends Scheduler {
    private final Scheduler delegate;

    public TaskScheduler(Executor executor) {
        delegate = Schedulers.from(executor);
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }
}
