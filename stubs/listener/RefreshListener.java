// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener under the renamed name
// listener.RefreshListener.
package listener;

public interface RefreshListener extends OnRefreshListener, OnLoadMoreListener {
}
