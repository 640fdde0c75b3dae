/*
 * Fragment page for a basketball match's technical statistics: initViews binds the placeholder and
 * fifteen comparison views from the layout, and initData shows a no-data placeholder when a
 * positive "season" argument is passed.
 */
package com.fenlelia.vip.hxty.ui.detail.fragment.basketball;

import android.os.Bundle;
import android.view.View;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.hxty.component.widget.ComparedView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

/**
 * 单场赛事——篮球——技术统计
 */
public class BasketballTechnicalStatisticsFragment extends BaseFragment {

    private PlaceholderView placeholderView;

    /**
     * Fifteen comparison rows, each looked up in initViews by its own id; this class sets no data
     * on them.
     */
    private ComparedView compareView1, compareView2,
            compareView3, compareView4,
            compareView5, compareView6,
            compareView7, compareView8,
            compareView9, compareView10,
            compareView11, compareView12,
            compareView13, compareView14,
            compareView15;

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initViews() {
        placeholderView = (PlaceholderView) findView(IdRes2.placeholder_view);
        //篮球技术统计
        compareView1 = (ComparedView) findView(IdRes2.compare_view_1);
        compareView2 = (ComparedView) findView(IdRes2.compare_view_2);
        compareView3 = (ComparedView) findView(IdRes2.compare_view_3);
        compareView4 = (ComparedView) findView(IdRes2.compare_view_4);
        compareView5 = (ComparedView) findView(IdRes2.compare_view_5);
        compareView6 = (ComparedView) findView(IdRes2.compare_view_6);
        compareView7 = (ComparedView) findView(IdRes2.compare_view_7);
        compareView8 = (ComparedView) findView(IdRes2.compare_view_8);
        compareView9 = (ComparedView) findView(IdRes2.compare_view_9);
        compareView10 = (ComparedView) findView(IdRes2.compare_view_10);
        compareView11 = (ComparedView) findView(IdRes2.compare_view_11);
        compareView12 = (ComparedView) findView(IdRes2.compare_view_12);
        compareView13 = (ComparedView) findView(IdRes2.compare_view_13);
        compareView14 = (ComparedView) findView(IdRes2.compare_view_14);
        compareView15 = (ComparedView) findView(IdRes2.compare_view_15);
    }


    @Override
    protected void onViewClicked(View view) {
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_basketball_technical_statistics;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        // With null arguments nothing happens; getInt returns 0 for a missing "season" key, so
        // only a positive season value shows the placeholder.
        Bundle arguments = getArguments();
        if (arguments != null) {
            //赛季参数有效时显示无数据占位图
            if (arguments.getInt("season") > 0) {
                showEmptyMessage();
            }
        }
    }

    /**
     * 显示无数据占位图
     */
    private void showEmptyMessage() {
        // Shows the no-data string through the placeholder returned by getPlaceholderView.
        showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
    }
}
