// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener under the renamed name refreshlistener.OnLoadMoreListener.
package refreshlistener;

public interface OnLoadMoreListener extends mm.b_2 {
    void onLoadMore(refreshapi.RefreshLayout refreshLayout);

    @Override
    default void p(im.j_2 refreshLayout) {
        onLoadMore(refreshLayout);
    }
}
