// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under the renamed name im.RefreshLayout.
package im;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
