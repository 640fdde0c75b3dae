/*
 * Shows a three-tab ranking screen: a ViewPager of ExpertCelebrityFragment pages, created with 1,
 * 2 and 3, driven by a SlidingTabLayout whose titles are three text constants each suffixed with
 * 榜. A caller picks the first tab through start, which stores it in the tabIndex extra; onPreInit
 * reads it back before findViews builds the tabs and selects it. findViews also sizes a status-bar
 * placeholder and routes the back, subscribe and search buttons to onViewClick. Leaving by back
 * posts an empty string on the KEY_REFRESH_SUBSCRIBE_ACTIVITY LiveEventBus key.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.ExpertCelebrityFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import java.util.ArrayList;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.strings.StringConstants;

import com.flyco.tablayout.listener.OnTabSelectListener;

import statusbar.StatusBarUtils2;

//专家名人榜
public class MaterialExpertListActivity extends SystemBarActivity {
    /**
     * Tab to select once the pager is built; it is 0 when the intent has no tabIndex extra, and it
     * is not checked against the three tabs.
     */
    private int tabIndex;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * A null activity is ignored silently, and index is passed on unchecked as the tabIndex extra.
     */
    public static void start(Activity act, int index) {

        if (act == null) return;
        Intent intent = new Intent(act, MaterialExpertListActivity.class);
        intent.putExtra("tabIndex", index);
        act.startActivity(intent);
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onPreInit() {
        final Intent intent = getIntent();
        if (intent == null) return;
        tabIndex = intent.getIntExtra("tabIndex", 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_material_expert_list;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {
        // This uses viewPager, so findViews must already have run; every callback is empty, so
        // paging triggers no work here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
        });
    }

    @Override
    protected void findViews() {
        // The placeholder gets the status bar's height because applyImmersionBar makes the status
        // bar transparent, and the content below it would otherwise sit under the bar.
        View placeholderView = findView(IdRes2.status_bar_placeholder);
        //使用placeholderView 控制占位
        int statusHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = placeholderView.getLayoutParams();
        params.height = statusHeight;
        placeholderView.setLayoutParams(params);
        findViewById(IdRes2.iv_back).setOnClickListener(this);
        findViewById(IdRes2.btn_subscribe).setOnClickListener(this);
        ((ImageView) findViewById(IdRes2.iv_search)).setOnClickListener(this);
        tabLayout = findViewById(IdRes2.tab_layout);
        viewPager = findViewById(IdRes2.view_pager);
        titles.add(StringConstants.text139 + "榜");
        titles.add(StringConstants.text187 + "榜");
        titles.add(StringConstants.text186 + "榜");

        // Fragment i pairs with titles entry i, so both lists must keep the same order and length.
        fragments.add(ExpertCelebrityFragment.newInstance(1));
        fragments.add(ExpertCelebrityFragment.newInstance(2));
        fragments.add(ExpertCelebrityFragment.newInstance(3));

        BaseFragmentStateAdapter mAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // A limit equal to the page count keeps all three fragments alive instead of recreating
        // them while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // This must follow setViewPager, because the tab layout only has tabs once it is bound;
        // for example, start(act, 2) opens on the third page.
        tabLayout.setCurrentTab(tabIndex);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {

            }

            // Tapping the tab that is already selected only gives haptic feedback.
            @Override
            public void onTabReselect(int i) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (IdRes2.iv_back == id) {   //返回
            onBackPressed();
        } else if (IdRes2.btn_subscribe == id) {
            // Subscribe needs a signed-in user; otherwise the login flow opens instead.
            if (LoginHelper.isLoggedIn()) {
                SubscribeListActivity.start(activityContext, 103);
            } else {
                LoginHelper.goToLogin(this);
            }
        } else if (IdRes2.iv_search == id) {
            MaterialSpecialSearchActivity.start(this);
        }
    }

    @Override
    public void onPostPresenterInit() {

    }

    @Override
    public void onBackPressed() {
        // This is posted before super finishes the activity, both for the back icon and for the
        // system back action.
        LiveEventBus.get("KEY_REFRESH_SUBSCRIBE_ACTIVITY").post("");
        super.onBackPressed();
    }
}
