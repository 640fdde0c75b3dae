/*
 * Hosts two company pages in a ViewPager under a sliding tab strip, with the user's own companies
 * at index 0 and the company list at index 1. The view model is obtained in onPostPresenterInit
 * and used in findViews for the status bar, after which findViews builds the tabs. Back presses go
 * to the own-company page first and fall back to the default behaviour when that page does not
 * consume them.
 */
package com.fenlelia.vip.hxty.ui.detail.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.hxty.ui.detail.fragment.CompanyListFragment;
import com.fenlelia.vip.hxty.ui.detail.fragment.MyCompanyFragment;
import com.fenlelia.vip.hxty.ui.detail.vm.CustomizationVM;

import java.util.ArrayList;
import java.util.List;

import callback.CompanyListCallback;
import callback.DefaultSelectionCallback;

import app.util.DebouncedClickListener;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class CompanyTabActivity extends BaseRefreshActivity {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    private MyCompanyFragment myCompanyFragment;
    private CompanyListFragment companyListFragment;

    private List<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();

    private CustomizationVM viewModel;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_company;
    }

    /**
     * Titles and fragments are appended in the same order, so tab index matches page index. The
     * offscreen limit equals the page count, so both pages stay alive while switching.
     */
    private void initTabs() {
        tabTitles.add(ResourceUtils.getString(StringRes2.txt_my_company));
        tabTitles.add(ResourceUtils.getString(StringRes2.txt_company_list));
        myCompanyFragment = MyCompanyFragment.newInstance();
        companyListFragment = CompanyListFragment.newInstance();
        fragments.add(myCompanyFragment);
        fragments.add(companyListFragment);
        CommonFragmentStateAdapter mAdapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.notifyDataSetChanged();
    }

    @Override
    protected void initViewModel() {

    }

    /**
     * Falls back to a DefaultSelectionCallback before initTabs has created the fragment, so
     * callers always get a non-null callback.
     */
    public CompanyListCallback getCompanyListPage() {
        return companyListFragment != null ? companyListFragment : new DefaultSelectionCallback();
    }

    public CompanyListCallback getMyCompanyPage() {
        return myCompanyFragment != null ? myCompanyFragment : new DefaultSelectionCallback();
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // Must run before findViews, which reads viewModel.
        viewModel = getViewModel(CustomizationVM.class);
    }

    @Override
    protected void findViews() {
        viewModel.setStatusBarView(findView(IdRes2.statusbar), getStatusBarHeight());

        viewPager = (ViewPager) findView(IdRes2.viewpager);
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_order);
        initTabs();

    }

    @Override
    protected void initData() {
        // The back button reuses onBackPressed, so it follows the same page-first handling as the
        // system back key.
        findView(IdRes2.img_btn_back).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                CompanyTabActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(getStatusBarColorRes())
                .navigationBarColor(ColorRes2.white).init();
    }

    @Override
    public void onBackPressed() {
        // The own-company page gets the first chance to consume back, and the activity closes
        // normally only when it returns false. Before initTabs runs, the fallback callback is
        // asked instead.
        if (!getMyCompanyPage().handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
