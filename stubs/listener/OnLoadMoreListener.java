// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under the renamed name listener.OnLoadMoreListener.
package listener;

public interface OnLoadMoreListener extends mm.b_2 {
    void onLoadMore(refresh.RefreshLayout refreshLayout);

    @Override
    default void p(im.j_2 refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
