/*
 * Popup lifecycle callbacks where only onClose is required. onBackPressed defaults to letting the
 * back key through.
 */
package imageviewer;

public interface PopupListener {

    /**
     * 页面显示完成时回调
     */
    default void onShow() {
    }

    /**
     * 关闭按钮被点击时回调
     */
    void onClose();


    /**
     * 是否拦截返回键的回调
     *
     * @return 返回 true，则拦截返回键操作，并且不会执行后续的返回逻辑
     */
    default boolean onBackPressed() {
        return false;
    }

    /**
     * 页面完全隐藏，也就是关闭动画执行完后回调此方法
     */
    default void onDismiss() {
    }
}
