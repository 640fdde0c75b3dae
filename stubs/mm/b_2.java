// Stand-in for SmartRefreshLayout 1.x listener.OnLoadMoreListener (minified mm.b_2): p = onLoadMore.
package mm;

import im.j_2;

public interface b_2 {
    void p(j_2 refreshLayout);
}
