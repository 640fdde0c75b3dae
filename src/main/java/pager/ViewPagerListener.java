package pager;

import android.view.View;

/** Page events of a full-screen paging list. */
public interface ViewPagerListener {

    /** The first page has been laid out. */
    void onPageInit(View view);

    /** A page has left the screen; isNext tells whether the list moved on to a later page. */
    void onPageRelease(boolean isNext, int position, View view);

    /** The list has settled on a page; isBottom tells whether it is the last one. */
    void onPageSelected(int position, boolean isBottom, View view);
}
