// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name refreshapi.RefreshLayout.
package refreshapi;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
