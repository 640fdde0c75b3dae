/*
 * Runs one of several competing tasks that share a MutexState. Each run computes a result and
 * records it, and the first valid result in the group is passed to the callback and to
 * onValidResult. Every run then adds one to the shared completed count, and a run whose new count
 * reaches the total calls onAllDone. Counter and flag access happens under synchronized blocks on
 * the shared state; the lock is reentrant, so the helpers can take it again while it is held.
 */
package app.task;

import app.domain3.PingResultBean;
import callback.ResultCallback;

public abstract class MutexTask<T extends PingResultBean> extends BaseTask<T> {

    // 互斥任务控制状态信息
    private MutexState state;

    public MutexTask(ResultCallback<T> callback, MutexState state) {
        super(callback);
        this.state = state;
    }

    /**
     * 获取已完成任务数
     */
    private int getCompleted() {
        synchronized (state) {
            return state.getCompletedCount();
        }
    }

    /**
     * 设置已完成任务数
     */
    private void updateCompleted(int completed) {
        // Values above the total are discarded, so the stored count stops at mutexTaskSize.
        if (completed > state.getMutexTaskSize()) return;

        synchronized (state) {
            state.setCompletedCount(completed);
        }
    }

    /**
     * 递增有效结果计数器
     */
    private void incrementValid() {
        synchronized (state) {
            state.setValidCount(state.getValidCount() + 1);
        }
    }

    /**
     * 判断是否允许运行回调逻辑
     */
    protected boolean isCallbackEnabled() {
        synchronized (state) {
            return state.isCallbackFlag();
        }
    }

    /**
     * 设置回调标记
     */
    private void setFlag(boolean flag) {
        synchronized (state) {
            state.setCallbackFlag(flag);
        }
    }

    /**
     * 获取当前状态控制对象
     */
    public MutexState getState() {
        return state;
    }

    @Override
    public void run() {
        // 1. 获取任务结果
        T result = nextItem();
        // 2. 将结果加入状态中
        state.addResult(result);

        // 3. 判断是否成功（有效结果）
        if (result != null && result.isNetState() && result.isState()) {
            // a.递增有效结果数
            incrementValid();

            // b.如果允许回调，则回调
            boolean enabled;
            synchronized (state) {
                // The check and the clear happen under one lock, so only one task in the group can
                // see enabled as true. The callbacks themselves run after the lock is released.
                enabled = callback != null && isCallbackEnabled();
                if (enabled) setFlag(false);// 禁止后续再回调
            }
            if (enabled) {
                callback.onResult(result);// 执行回调
                onValidResult(result);// 自定义有效结果处理
            }
        }

        // 4.已完成任务数为 1 时触发 onStart
        if (getCompleted() == 1) {
            onStart();
        }

        // 5 任务完成数 +1
        int completed;
        synchronized (state) {
            completed = getCompleted() + 1;
            updateCompleted(completed);
        }

        // 6 所有任务完成，触发结束回调
        if (completed >= state.getMutexTaskSize()) {
            onAllDone();
        }
    }

    /**
     * 运行时已完成任务数为 1 时的回调
     */
    public abstract void onStart();

    /**
     * 获得有效结果且允许回调时调用（仅首次生效）
     */
    public abstract void onValidResult(T result);

    /**
     * 所有任务都执行完毕后的回调
     */
    public abstract void onAllDone();
}
