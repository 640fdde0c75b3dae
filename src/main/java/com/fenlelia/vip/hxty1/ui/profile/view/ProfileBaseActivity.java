/*
 * Base screen for the profile pages: a status-bar spacer, a subclass header, and a tab strip over
 * a view pager. findViews wires these views and inflates the header from getHeaderLayoutId, and
 * initViewModel starts the first loadData. Subclasses supply the header layout, the tab titles,
 * the fragments and loadData, and they call setupTabs once their data has arrived. setupTabs asks
 * for titles and fragments afresh on each call and rebuilds the pager.
 */
package com.fenlelia.vip.hxty1.ui.profile.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.util.DisplayUtils;

public abstract class ProfileBaseActivity extends BaseRefreshActivity {
    /**
     * Titles and pages shown by the pager. setupTabs clears and refills both on each call, and the
     * two lists must be in matching order.
     */
    protected List<String> tabTitles = new ArrayList<>();
    protected List<Fragment> fragments = new ArrayList<>();
    protected BaseFragmentStateAdapter pagerAdapter;
    private PlaceholderView placeholderView;
    private LinearLayout tabContainer;
    protected View headerView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    protected abstract List<BaseFragment> createFragments();

    protected abstract int getHeaderLayoutId();

    protected abstract String[] getTabTitles();

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(getNavigationBarColorRes()).init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mqj;
    }

    @Override
    protected void initData() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        // The first load starts here, so subclasses that need intent extras read them before
        // calling this.
        loadData();
    }

    @Override
    protected void findViews() {
        placeholderView = findViewById(IdRes2.l9);
        headerView = findViewById(IdRes2.r);
        tabContainer = findViewById(IdRes2.ln6);
        tabLayout = findViewById(IdRes2.nq);
        viewPager = findViewById(IdRes2.lk);


        // The top view is sized to the status bar height so the content starts below it. The cast
        // needs the view's layout params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerView.getLayoutParams();
        layoutParams.height = getStatusBarHeight();
        headerView.setLayoutParams(layoutParams);

        // An id of zero or less means there is no header. Otherwise the header is inflated without
        // a parent and appended to the container.
        if (getHeaderLayoutId() > 0) {
            View headerLayout = createLayoutInflater().inflate(getHeaderLayoutId(), null);
            tabContainer.addView(headerLayout);
        }

        // The error page's retry button leads to loadData, and title bar action type 2 closes the
        // screen.
        getPlaceholderView().setPageErrorRetryListener(this::onPageRetry);
        ((CommonTitleBar) findViewById(IdRes2.lf)).setListener(this::onTitleBarAction);
    }

    private void onPageRetry(View v) {
        loadData();
    }

    protected abstract void loadData();

    private void onTitleBarAction(View v, int type, String data) {
        if (type == 2) {
            finish();
        }
    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * Rebuilds the tabs from scratch: it clears the lists, fetches titles and fragments again and
     * sets a new adapter. Each tab gets an equal share of the screen width, so 1080 px over 4
     * titles gives 270 px.
     */
    protected void setupTabs() {
        tabTitles.clear();
        fragments.clear();
        if (getTabTitles() != null)
            Collections.addAll(tabTitles, getTabTitles());
        List<BaseFragment> list = createFragments();
        if (list != null) fragments.addAll(list);
        float tabWidth = (DisplayUtils.getScreenWidth(this) * 1.0f) / tabTitles.size();
        tabLayout.setTabWidth(tabWidth);

        pagerAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);

        // Ends the placeholder state so the tabs become visible.
        hidePlaceholder();
    }
}
