package listener;

/**
 * Monitor scrolling status
 *
 */

public interface ScrollListener {
    /**
     * 监听滚动状态
     *
     * @param scrollState 滚动状态
     */
    void onScrollStateChanged(int scrollState);
}
