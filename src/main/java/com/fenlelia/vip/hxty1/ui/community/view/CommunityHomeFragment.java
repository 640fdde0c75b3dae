/*
 * Hosts the community tabs: it builds the hot and follow list fragments as CommunityTabConfig
 * allows, puts them in a ViewPager joined to a SlidingTabLayout, and reloads a tab's list whenever
 * its page is selected. Lazy loading is enabled, and tapping the title bar opens the publish flow.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;

import helper.LoginHelper;

import java.util.ArrayList;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

import od.CommunityTabConfig;

public class CommunityHomeFragment extends BaseRefreshFragment {
    /**
     * fragments and titles are parallel lists: the title at index i labels the fragment at index
     * i, and setupTabs always adds them in pairs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter pagerAdapter;
    private RelativeLayout titleBar;

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }



    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_community_home;
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    protected void initData() {


    }

    @Override
    public void initViews() {
        initViews3();
    }

    @Override
    protected void initEvents() {
        bindListeners();
    }

    private void bindListeners() {

        titleBar.setOnClickListener(this::onPublishClick);


    }

    private void onPublishClick(View view) {
        try {
            LoginHelper.startPublish(getContext(),1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * titleBar must be found here because bindListeners, run from initEvents, sets its click
     * listener.
     */
    private void initViews3() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);
        setupTabs();
        titleBar = (RelativeLayout) findView(IdRes2.title_bar);
    }

    /**
     * With both tabs enabled there are two pages, hot first; with neither enabled the pager has no
     * pages.
     */
    private void setupTabs() {
        if (CommunityTabConfig.isHotTabEnabled()) {
            titles.add("热门");
            fragments.add(CommunityHotFragmentNew.newInstance());
        }


        if (CommunityTabConfig.isFollowTabEnabled()) {
            titles.add("关注");
            fragments.add(CommunityFollowFragment.newInstance());
        }


        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The off-screen limit equals the tab count, so with two tabs both stay alive and keep
        // their lists while the other tab is shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Each selection calls initData on the chosen list fragment, which shows the
                // default placeholder and reloads the list; fragments of other types are skipped.
                if (position < fragments.size()) {
                    Fragment fragment = fragments.get(position);
                    CommunityBaseFragment item = null;
                    if (fragment instanceof CommunityHotFragmentNew) {
                        item = (CommunityHotFragmentNew) fragment;
                    } else if (fragment instanceof CommunityFollowFragment) {
                        item = (CommunityFollowFragment) fragment;
                    } else {
                        return;
                    }

                    item.initData();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }


}
