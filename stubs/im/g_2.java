// Stand-in for SmartRefreshLayout 1.x api.RefreshHeader (minified im.g_2); a refresh.RefreshHeader too.
package im;

public interface g_2 extends refresh.RefreshHeader {
}
