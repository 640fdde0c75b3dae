// Stand-in for SmartRefreshLayout 1.x constant.RefreshState under the renamed name jm.RefreshStatus.
package jm;

public enum RefreshStatus {
    None, Refreshing, Loading
}
