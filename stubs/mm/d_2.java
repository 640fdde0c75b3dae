// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshListener (minified mm.d_2): A = onRefresh.
package mm;

import im.j_2;

public interface d_2 {
    void A(j_2 refreshLayout);
}
