// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout (minified im.j_2). It extends every renamed copy
// of the interface, so the layout handed to a listener fits whichever name the listener uses.
package im;

public interface j_2 extends com.scwang.smartrefresh.layout.api.RefreshLayout, RefreshLayout,
        refresh.RefreshLayout, refreshapi.RefreshLayout {
}
