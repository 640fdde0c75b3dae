// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter (minified im.f_2); a refresh.RefreshFooter too.
package im;

public interface f_2 extends refresh.RefreshFooter {
}
