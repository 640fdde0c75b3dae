// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name refresh.RefreshLayout.
package refresh;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
