package scorelist;

/**
 * <pre>
 *     desc  : 列表状态
 * </pre>
 */
public enum LoadingType {

    /**
     * These are the states a list load runs in; the comments note whether a loading box shows.
     */
    LOADING, // ---开始加载框
    FILTER_LOADING, // ---筛选加载
    PULL_LOADING, // ---应用内不显示加载
    NO_LOADING, // 后台加载刷新
    TIMER_LOADING, // 定时刷新 无加载框
    CACHE,//缓存
    TAB_LOADING //Tab切换
}
