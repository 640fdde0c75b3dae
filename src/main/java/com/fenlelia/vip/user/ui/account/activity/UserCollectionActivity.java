/*
 * Shows a user's saved items or browsing history as swipeable tabs, with one UserCollectionFrament
 * per tab. onPreInit reads the type and user id from the intent. findViews, which needs both,
 * builds the tabs, sets the title and links the tab strip to the pager. initData only wires the
 * back button.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;
import res.LayoutIds;
import app.res3.ViewIds;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.account.fragment.UserCollectionFrament;

import java.util.ArrayList;

@Route(path = "/USER/UserCollectionList")
public class UserCollectionActivity extends SystemBarActivity {

    CommonTitleBar titleBar;


    int type;
    long userId;

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initData() {
        titleBar.getLeftImageButton().setOnClickListener(this::onBackClick);
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();


        Intent intent = getIntent();

        // Both extras default to 1 when absent; type 1 means collections, and any other value
        // means browsing history.
        this.type = intent.getIntExtra("type", 1);
        this.userId = intent.getLongExtra("userId", 1);

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_story_collection;
    }

    @Override
    protected void initViewModel() {


    }

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void findViews() {
        tabLayout = findViewById(ViewIds.tab_layout_collection);
        viewPager = findViewById(ViewIds.view_pager_collection);
        titleBar = (CommonTitleBar) findView(ViewIds.title_bar);

        // Type 1 builds three tabs with fragment kinds 1 to 3 under the collections title; any
        // other type builds two tabs with kinds 4 and 5 under the history title. Titles and
        // fragments are added in pairs, so tab index i labels fragment i.
        if (type == 1) {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(1,userId));
            titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(2,userId));
            titles.add("微视频");
            fragments.add(UserCollectionFrament.newInstance(3,userId));
            titleBar.setCenterTitle("我的收藏");
        } else {
            titles.add("头条");
            fragments.add(UserCollectionFrament.newInstance(4,userId));
             titles.add("贴子");
            fragments.add(UserCollectionFrament.newInstance(5,userId));
            titleBar.setCenterTitle("我的浏览");
        }


        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager raises limits below 1 to 1, so one page on each side of the current page is
        // still kept.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

        // The first tab is always selected at start. Selecting a tab only adds haptic feedback on
        // top of the pager switch.
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }


}
