/*
 * Fragment that shows the blank layout and sets up no views, data or events; newInstance just
 * calls the constructor, since no arguments are needed.
 */
package com.fenlelia.vip.common.base;

import app.resources2.LayoutRes2;

public class BlankFragment extends BaseFragment {

    public static BlankFragment newInstance() {
        return new BlankFragment();
    }

    @Override
    protected void initEvents() {
        //Do noting
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_blank;
    }

    @Override
    protected void initData() {
        //Do noting
    }

    @Override
    protected void initViews() {
        //Do noting
    }
}
