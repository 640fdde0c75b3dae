/*
 * Pairs two pages of AnchorInfo, myFocus and recommend, fixed by the constructor with no setters.
 * Either one may be null if it was passed as null.
 */
package com.fenlelia.vip.anchor;

import net.welrolor.PageResult;

public class MyFocusBean {

    private PageResult<AnchorInfo> myFocus;
    private PageResult<AnchorInfo> recommend;

    public MyFocusBean(PageResult<AnchorInfo> myFocus, PageResult<AnchorInfo> recommend) {
        this.myFocus = myFocus;
        this.recommend = recommend;
    }

    public PageResult<AnchorInfo> getMyFocus() {
        return myFocus;
    }

    public PageResult<AnchorInfo> getRecommend() {
        return recommend;
    }
}
