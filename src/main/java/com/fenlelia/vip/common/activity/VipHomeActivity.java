/*
 * Shows a VIP membership page: a header with the user's VIP grade and expiry, and one tab per VIP
 * level, each backed by a VipDataFragment page. The VipHomeVM view model is obtained in
 * onPostPresenterInit; initViewModel then reads the launch parameter and requests the level list.
 * Two LiveData observers registered in initData build the tabs from the list and refresh the
 * header and pages when the user's VIP info arrives. The launch parameter's tab name, or else the
 * user's grade name, picks the opening tab, falling back to the last tab. Closing through the
 * header or back sets RESULT_OK for the caller that started it for a result.
 */
package com.fenlelia.vip.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;
import app.common.SkinManager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.live.UserVipInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.VipData;
import com.fenlelia.vip.baselib.data.live.data.entity.VipHomeParam;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.fragment.VipDataFragment;
import com.fenlelia.vip.common.vm.VipHomeVM;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import statusbar.StatusBarUtils2;

import app.util.DateUtils;
import app.util.DisplayUtils;

import app.livedata.LiveDataResult;

import app.resources2.ColorResources;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class VipHomeActivity extends SystemBarActivity {

    private RelativeLayout headerLayout;
    private TextView vipIdentityText;
    private TextView expireText;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;

    // ViewModel
    private VipHomeVM viewModel;

    /**
     * Titles and pages stay index-aligned: handleVipData appends one of each per VIP level, and
     * selectCurrentTab looks up a title to get a page index.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        // 返回按钮点击
        headerLayout.setOnClickListener(this::onBackClicked);

        // 错误重试
        placeholderView.setPageErrorRetryListener(this::onRetryClicked);

        // 观察VIP列表数据变化
        viewModel.vipListLiveData.observe(this, this::handleVipData);

        // 观察用户VIP信息变化
        viewModel.userVipInfoLiveData.observe(this, new Observer<LiveDataResult<UserVipInfo>>() {
            // Only a successful result touches the views. The header, page data and selected tab
            // are all re-derived from the view model's current user info.
            @Override
            public void onChanged(LiveDataResult<UserVipInfo> result) {
                if (result != null && result.isSuccessed()) {
                    updateVipInfoViews();
                    refreshFragments();
                    selectCurrentTab();
                }
            }
        });
    }

    private void onBackClicked(View view) {
        finishWithResult();
    }

    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Retry reruns initViewModel, which re-reads the intent, shows the loading placeholder and
     * requests the list again.
     */
    private void onRetryClicked(View view) {
        initViewModel();
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_vip_home;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Depends on viewModel having been set in onPostPresenterInit. A param extra of any other type
     * is ignored, and the view model keeps whatever home param it already had.
     */
    @Override
    protected void initViewModel() {
        // 获取启动参数
        Intent intent = getIntent();
        if (intent != null) {
            Serializable param = intent.getSerializableExtra("param");
            if (param instanceof VipHomeParam) {
                viewModel.setHomeParam(((VipHomeParam) param));
            }
        }

        // 显示加载状态
        showPlaceholderLoading();

        // 加载VIP列表
        viewModel.loadVipList();
    }

    /**
     * Public hook that asks the view model for fresh user VIP info; the result arrives through the
     * userVipInfoLiveData observer.
     */
    public void refreshData() {
        viewModel.loadUserVipInfo();
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        viewModel = getViewModel(VipHomeVM.class);
        viewModel.setLifecycleOwner(this);
    }

    @Override
    protected void findViews() {
        // 设置状态栏高度
        View statusBarSpacing = findView(IdRes2.status_bar_view);
        // The spacer view is sized to the status bar height, so the header starts below the
        // transparent status bar set in applyImmersionBar.
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = statusBarSpacing.getLayoutParams();
        layoutParams.height = statusBarHeight;
        statusBarSpacing.setLayoutParams(layoutParams);

        // 查找视图
        headerLayout = (RelativeLayout) findViewById(IdRes2.vip_header);
        vipIdentityText = (TextView) findView(IdRes2.vip_identity);
        expireText = (TextView) findView(IdRes2.vip_expire);
        tabLayout = (SlidingTabLayout) findView(IdRes2.vip_tabs);
        viewPager = (ViewPager) findView(IdRes2.vip_pager);
        placeholderView = (PlaceholderView) findView(IdRes2.vip_placeholder);

        // 皮肤适配
        if (SkinManager.getInstance().hasSpecialSkin()) {
            statusBarSpacing.setVisibility(View.INVISIBLE);
            View triangle = findView(IdRes2.vip_decor);
            triangle.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading placeholder first. A failed result shows the empty state, while a success
     * with no levels shows the error state, whose retry listener reloads.
     */
    private void handleVipData(LiveDataResult<List<VipData>> result) {
        hidePlaceholder();

        if (result == null || !result.isSuccessed()) {
            // 显示空状态
            showPlaceholderEmpty("");
            return;
        }

        // 获取VIP列表
        List<VipData> vipList = result.getData();
        if (vipList == null || vipList.isEmpty()) {
            showPlaceholderError("");
            return;
        }

        // 更新VIP信息显示
        updateVipInfoViews();

        for (VipData vipData : vipList) {
            tabTitles.add(vipData.getName());
            fragments.add(VipDataFragment.newInstance(vipData));
        }

        if (tabTitles.isEmpty() || fragments.isEmpty()) {
            showPlaceholderError("");
            return;
        }

        BaseFragmentStateAdapter baseFragmentStateAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(baseFragmentStateAdapter);
        // The offscreen limit equals the page count, so all level pages are kept alive and
        // refreshFragments can reach each one.
        viewPager.setOffscreenPageLimit(fragments.size());

        // 计算Tab宽度
        float screenWidth = DisplayUtils.getScreenWidth(getActivityContext());
        // Tabs split the screen evenly; for example, a screen 1080 pixels wide with three levels
        // gives 360 per tab.
        float tabWidth = 1.0f * screenWidth / tabTitles.size();
        tabLayout.setTabWidth(tabWidth);

        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));

        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);

        refreshFragments();

        selectCurrentTab();
    }

    private void refreshFragments() {
        try {
            // 更新Fragment中的用户VIP信息
            UserVipInfo userInfo = viewModel.getUserVipInfo();
            if (userInfo != null && fragments != null && !fragments.isEmpty()) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof VipDataFragment) {
                        ((VipDataFragment) fragment).updateUserInfo(userInfo);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the tab by name: the launch param's tab name first, else the user's grade name. If
     * neither is set, or the name is not among the titles, the last tab is chosen; for example,
     * titles [A, B, C] with name "D" select index 2.
     */
    private void selectCurrentTab() {
        String currentTabName = "";
        if (viewModel.getHomeParam() != null) {
            currentTabName = viewModel.getHomeParam().getTabName();
        }
        if (TextUtils.isEmpty(currentTabName)) {
            UserVipInfo userInfo = viewModel.getUserVipInfo();
            if (userInfo != null) {
                currentTabName = userInfo.getName();
            }
        }
        int currentTab = -1;
        if (!TextUtils.isEmpty(currentTabName)) {
            currentTab = tabTitles.indexOf(currentTabName);
        }
        if (currentTab == -1) {
            currentTab = tabTitles.size() - 1;
        }
        tabLayout.setCurrentTab(currentTab);
    }

    private void updateVipInfoViews() {
        UserVipInfo userInfo = viewModel.getUserVipInfo();
        // Counts as VIP only when the flag is set and the expiry, parsed with the pattern used
        // below, is later than now. Otherwise the invitation text shows and the expiry line is
        // hidden.
        boolean isVip = userInfo != null && userInfo.isVip() && isVipNotExpired(userInfo);
        if (isVip) {
            String vipGradeName = userInfo.getName();
            String prefix = "您的贵族身份为：";
            String identity = prefix + vipGradeName;
            vipIdentityText.setText(identity);
            String dateFormat = "yyyy-MM-dd HH:mm:ss";
            String reference = userInfo.getExpireDate();
            // The expiry is shown reformatted as yyyy/MM/dd when it parses and formats to a
            // non-empty string; otherwise the raw string is kept.
            Date date = DateUtils.parseDate(reference, dateFormat);
            if (date != null) {
                String str = DateUtils.formatDateWith(date, "yyyy/MM/dd");
                if (!TextUtils.isEmpty(str)) {
                    reference = str;
                }
            }
            String expireString = "截止日期：" + reference;
            expireText.setText(expireString);
            expireText.setVisibility(View.VISIBLE);
        } else {
            vipIdentityText.setText("成为贵族，万众瞩目");
            expireText.setVisibility(View.GONE);
        }
    }

    private boolean isVipNotExpired(UserVipInfo userInfo) {
        long millis = DateUtils.parseMillis("yyyy-MM-dd HH:mm:ss", userInfo.getExpireDate());
        long currentTimeMillis = System.currentTimeMillis();
        return millis > currentTimeMillis;
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * Starts the screen only from a Fragment, using startActivityForResult so the fragment
     * receives reqCode and the RESULT_OK set on close. Any other LifecycleOwner, or null, does
     * nothing.
     */
    public static void start(LifecycleOwner launcher, int reqCode, VipHomeParam param) {
        if (launcher == null) {
            return;
        }
        if (launcher instanceof Fragment) {
            Fragment fragment = ((Fragment) launcher);
            Intent intent = new Intent(fragment.getActivity(), VipHomeActivity.class);
            intent.putExtra("param", param);
            fragment.startActivityForResult(intent, reqCode);
        }
    }
}
