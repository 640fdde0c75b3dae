// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener under the renamed name mm.OnRefreshListener.
package mm;

public interface OnRefreshListener extends mm.d_2 {
    void onRefresh(im.RefreshLayout refreshLayout);

    @Override
    default void A(im.j_2 refreshLayout) {
        onRefresh(refreshLayout);
    }
}
