/*
 * Forwards a click to onDebouncedClick only when 500 ms have passed since the last accepted one.
 */
package app.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so shared by all instances: an accepted click at 1000 ms drops one on any listener
     * at 1300 ms; dropped clicks don't update it, so one at 1500 ms passes.
     */
    private static long lastClickTime = 0; // 记录上次点击时间

    @Override
    public void onClick(View v) {
        // 获取当前时间
        long currentClickTime = System.currentTimeMillis();
        long timeInterval = currentClickTime - lastClickTime;

        // 判断是否在指定时间内再次点击
        if (timeInterval < 500) {
            return;
        }

        // 更新上次点击时间
        lastClickTime = currentClickTime;

        // 执行点击事件
        onDebouncedClick(v);
    }

    // 子类需要实现的点击事件处理方法
    public abstract void onDebouncedClick(View v);
}
