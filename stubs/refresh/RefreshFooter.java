// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter under the renamed name refresh.RefreshFooter.
package refresh;

public interface RefreshFooter extends com.scwang.smartrefresh.layout.api.RefreshFooter {
}
