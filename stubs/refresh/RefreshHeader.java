// Stand-in for SmartRefreshLayout 1.x api.RefreshHeader under the renamed name refresh.RefreshHeader.
package refresh;

public interface RefreshHeader extends com.scwang.smartrefresh.layout.api.RefreshHeader {
}
