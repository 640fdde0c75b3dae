package app.task;

import callback.ResultCallback;

/**
 * 抽象任务基类，支持泛型结果传递。
 * 实现 Runnable，执行任务并通过回调传递结果。
 * <p>
 * nextItem 由子类实现
 */


public abstract class BaseTask<T> implements Runnable {

    // 结果回调接口，用于传递执行结果
    protected ResultCallback<T> callback;

    /**
     * 构造方法，注入结果回调器。
     *
     * @param callback 执行结果回调接口
     */
    public BaseTask(ResultCallback<T> callback) {
        // Subclasses read this field directly. It may be null; MutexTask checks before calling it.
        this.callback = callback;
    }

    /**
     * 子类必须实现该方法，用于执行任务并返回结果对象。
     *
     * @return 执行结果，类型为泛型 T
     */
    public abstract T nextItem();
}
