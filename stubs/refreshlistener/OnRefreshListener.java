// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name refreshlistener.OnRefreshListener.
package refreshlistener;

public interface OnRefreshListener extends mm.d_2 {
    void onRefresh(refreshapi.RefreshLayout refreshLayout);

    @Override
    default void A(im.j_2 refreshLayout) {
        onRefresh(refreshLayout);
    }
}
