/*
 * Shows ranking pages as a sliding tab strip over a ViewPager. Two fixed ranking fragments always
 * appear, and a third web-page tab is added when the anchor config returns a non-empty ranking
 * URL. findViews fills the titles and fragments lists in matching order, so tab i shows
 * fragments.get(i). It also pushes the status bar view below the system bar and starts a looping
 * swing animation on the title image. The tab and page listeners registered in initData have empty
 * bodies.
 */
package com.fenlelia.vip.main.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.H5WebFragment;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.main.liveroom.fragment.LiveRankAnchorFragment;
import com.fenlelia.vip.main.liveroom.fragment.LiveRankFansFragment;

import app.config3.AnchorConfigManager;
import app.res.DrawableIds;
import res.LayoutIds;
import res.ViewIds;

import com.flyco.tablayout.listener.OnTabSelectListener;

import statusbar.StatusBarUtils2;

import java.util.ArrayList;

/**
 * 直播排行榜
 */
public class LiveRankActivity extends SystemBarActivity {
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private RelativeLayout rootLayout;

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        View statusBar = findView(ViewIds.status_bar);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
        // The top margin equals the system status bar height, so this view starts just below it.
        layoutParams.topMargin = statusBarHeight; // 调整为状态栏高度
        statusBar.setLayoutParams(layoutParams);
        //返回
        View ivBack = findViewById(ViewIds.btn_back);
        ivBack.setOnClickListener(this::onBackClick);
        //进行tab的切换操作
        tabLayout = (SlidingTabLayout) findViewById(ViewIds.tab_layout);
        viewPager = (ViewPager) findViewById(ViewIds.view_pager);
        //设置下面的滑动条颜色
        tabLayout.setIndicatorColor(0xFFFF5D5D);

        //添加两个fragment
        titles.add("人气主播榜");
        titles.add("壕气达人榜");
        fragments.add(LiveRankAnchorFragment.newInstance());
        fragments.add(LiveRankFansFragment.newInstance());
        // The URL is read from the config twice, once for the check and once for the fragment. The
        // web tab is appended last.
        if (!TextUtils.isEmpty(AnchorConfigManager.getInstance().getAnchorRankingUrl())) {
            titles.add("世界杯大V主播榜");
            fragments.add(H5WebFragment.newInstance(AnchorConfigManager.getInstance().getAnchorRankingUrl()));
        }

        // The adapter gets the fragment list and the tab strip gets the titles list; both must
        // stay the same length and order.
        BaseFragmentStateAdapter adapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setCurrentTab(0);
        strartTitleAnimation();
        rootLayout = (RelativeLayout) findViewById(ViewIds.rank_root);
        rootLayout.setBackgroundResource(DrawableIds.bg_rank);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_rank;
    }

    @Override
    protected void initData() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onViewClick(View view) {

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The pivot is at top center (x 0.5, y 0), so the image swings from its top edge.
     * CycleInterpolator(1) maps progress to one sine period. Over each 2000 ms run the angle
     * therefore goes 0 to +20, back through 0 to -20, and returns to 0. A repeat count of -1 makes
     * it loop forever.
     */
    private static Animation createRotateAnimation() {
        // 创建一个新的旋转动画，旋转的角度为 0 到 20 度
        Animation mRotateAnimation = new RotateAnimation(
                0,
                20,
                Animation.RELATIVE_TO_SELF,
                0.5f,//设置旋转点x的坐标
                Animation.RELATIVE_TO_SELF,
                0.0f);//设置旋转点y的坐标

        // 设置插值器和重复次数
        mRotateAnimation.setInterpolator(new CycleInterpolator(1));
        mRotateAnimation.setRepeatCount(-1); // 无限重复

        // 设置动画持续时间
        mRotateAnimation.setDuration(2000);
        return mRotateAnimation;
    }

    private void strartTitleAnimation() {
        // The animation runs on the title image for the life of the view.
        ImageView ivTitle = (ImageView) findView(ViewIds.iv_rank_title);
        // 开始动画
        ivTitle.startAnimation(createRotateAnimation());
    }
}
