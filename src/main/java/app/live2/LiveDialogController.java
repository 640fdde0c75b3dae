package app.live2;

/**
 * 弹窗公共生命周期接口。
 *
 * 各实现类负责：控制自身弹窗的显示/隐藏时机、刷新逻辑、资源释放。
 */
public interface LiveDialogController {

    /**
     * 显示弹窗（策略不同：有的直接显示，有的需判定条件）
     */
    void show();

    /**
     * visible=true 时关闭弹窗。
     */
    void onVisibilityChanged(boolean visible);

    /**
     * needRefresh=true 时刷新弹窗数据。
     */
    void onRefresh(boolean needRefresh);

    /**
     * 释放资源（关闭弹窗等）
     */
    void onDestroy();
}
