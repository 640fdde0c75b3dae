/*
 * Shows the user's messages as a tab bar over a ViewPager with a single 系统 (system) tab backed by
 * MySystemMessageFragment. findViews binds the views, initViewModel builds the pager and tabs from
 * them, and initData makes the title bar close the screen.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.account.fragment.MySystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SystemMessageActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private void initExtra() {

    }


    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener((v, type, content) -> onTitleBarClick(v, type, content));
    }



    private void onTitleBarClick(View v, int type, String content) {
        // Title bar types 1 and 2 both finish the activity.
        if (type == 2 || type == 1) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_my_message;
    }

    /**
     * Builds the pages here rather than from a view model; it uses tabLayout and viewPager, so
     * findViews must have run first.
     */
    @Override
    protected void initViewModel() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are matched by index, so a new tab needs an entry in both lists in
        // the same order.
        titles.add("系统");



        fragments.add(new MySystemMessageFragment());


        // The titles go to the adapter as well as to the tab layout below.
        CommonFragmentStateAdapter pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        // Reselecting the one tab vibrates; selection itself needs no handling since setViewPager
        // ties the tab to the pager.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
    }


    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.title_bar);
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);
        initExtra();
    }

    @Override
    protected void onViewClick(View v) {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
