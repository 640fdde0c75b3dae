// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name listener.OnRefreshListener.
package listener;

public interface OnRefreshListener extends mm.d_2 {
    void onRefresh(refresh.RefreshLayout refreshLayout);

    @Override
    default void A(im.j_2 refreshLayout) {
        onRefresh(refreshLayout);
    }
}
