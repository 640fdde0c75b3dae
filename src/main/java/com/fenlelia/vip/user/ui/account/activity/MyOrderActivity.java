/*
 * Shows one material list picked by the tabIndex extra, with a matching centre title: the
 * subscription fragment for 0, the consume (orders) fragment otherwise. findViews binds the title
 * bar, tab strip and pager, onPreInit reads the extras, and initViewModel routes to the single
 * fragment, wraps it in a CommonFragmentStateAdapter and links the pager to the tab strip.
 * initViewModel reads the views set by findViews and the fields set by onPreInit, so both must run
 * before it. Title-bar clicks go through onTitleBarClick.
 */
package com.fenlelia.vip.user.ui.account.activity;

import router.Router;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty1.data.MaterialParams;

import java.util.ArrayList;
import java.util.List;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * Reads the extras "user_id" (long) and "tabIndex" (int), both defaulting to 0.
 */
@Route(path = "/USER/CZ")
public class MyOrderActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Passed to the fragment only through MaterialParams; a missing extra leaves 0, which is sent
     * as "0".
     */
    private long userId;

    /**
     * Read only by initViewModel; for example 1 or -1 both lead to the orders fragment.
     */
    private int tabIndex;

    private void initExtra() {

    }


    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        // Every title-bar click is forwarded with its type to onTitleBarClick.
        titleBar.setListener((v, type, content) -> onTitleBarClick(v, type, content));
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Without "tabIndex" the default 0 selects the subscription page.
        userId = getIntent().getLongExtra("user_id", 0);
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
    }

    private void onTitleBarClick(View v, int type, String content) {
        // Title-bar types 1 and 2 both close the screen.
        if (type == 2 || type == 1) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_my_material;
    }

    @Override
    protected void initViewModel() {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();


        MaterialParams param = new MaterialParams();
        // The user id is passed to the fragment as a decimal string inside MaterialParams.
        param.setUserId(String.valueOf(userId));


        // 0 selects the subscription fragment and any other value the orders fragment. Exactly one
        // fragment is ever added.
        if (tabIndex == 0) {
            titleBar.setCenterTitle("我的订阅");
            // The navigation() result is cast to Fragment, and the params go in as a Serializable
            // under "params", so the fragment must read that key.
            Fragment materialSubscribeFragment = (Fragment) Router.getInstance().build("/INFORMATION/MaterialSubscribeFragment").withSerializable("params", param).navigation();
            fragments.add(materialSubscribeFragment);
        } else {
            titleBar.setCenterTitle("我的订单");
            Fragment materialSubscribeFragment = (Fragment) Router.getInstance().build("/INFORMATION/MaterialConsumeFragment").withSerializable("params", param).navigation();
            fragments.add(materialSubscribeFragment);
        }

        CommonFragmentStateAdapter pagerAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        // The adapter must be set before the tab strip is linked below.
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count, here 1, so every page stays alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter, because the strip builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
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
