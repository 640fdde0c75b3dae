/*
 * Shows the information section as a second tab strip whose tabs come from InfoTabVM. initData
 * shows a placeholder and asks the view model to load tabs. The tabLiveData observer registered in
 * initEvents then either shows a placeholder message or passes the label list to buildTabs.
 * buildTabs turns each label into a title and a matching child fragment in doInBackground, then
 * binds the ViewPager and SlidingTabLayout in onPostExecute. tabViewModel is assigned in
 * onPrepareData and placeholderView in initViews, and initData and initEvents both read them, so
 * those setup hooks must run first.
 */
package com.fenlelia.vip.hxty1;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import rxutil.RxJavaUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.H5WebFragment;
import com.fenlelia.vip.common.base.LifecycleHandler;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.hxty1.ui.home.bean.TabEntity;
import com.fenlelia.vip.hxty1.ui.home.view.InfoHotListFragment;
import com.fenlelia.vip.hxty1.ui.home.view.InfoNewsListFragment;
import com.fenlelia.vip.hxty1.ui.home.view.InfoVideoListFragment;
import com.fenlelia.vip.hxty1.ui.home.vm.InfoTabVM;
import com.fenlelia.vip.micro_video.fragment.MicroVideoHomeFragment;

import java.util.ArrayList;
import java.util.List;

import task.AsyncLoadTask;

import features.ModuleConfig;
import features.TabConfig;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRefreshFragment {

    private PlaceholderView placeholderView;

    private SlidingTabLayout tabLayout;

    private CommonFragmentStateAdapter pagerAdapter;

    private ViewPager viewPager;

    private InfoTabVM tabViewModel;

    /**
     * Replaced on every buildTabs run. Index i of titles names fragments.get(i), so each branch
     * must add to both lists or to neither.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    private LifecycleHandler lifecycleHandler = new LifecycleHandler(this);

    // 静态方法创建Fragment实例
    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_main_information;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    // 获取数据
    @Override
    protected void initData() {
        // This is also the retry path, since onRetryClick calls it again to reload.
        showPlaceholderDefault();
        tabViewModel.loadTabs();
    }

    @Override
    protected void onPrepareData() {
        super.onPrepareData();
        tabViewModel = getViewModel2(InfoTabVM.class);
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public void initViews() {
        bindViews();

    }

    private void bindViews() {
        tabLayout = findView(IdRes2.tab_layout);
        viewPager = findView(IdRes2.view_pager);
        placeholderView = findView(IdRes2.placeholder_view);
    }

    private void buildTabs(List<TabEntity.CustomLablesBean> list) {
        try {
            // doInBackground maps labels to fragments and onPostExecute binds them to the views;
            // an exception thrown while scheduling the task is only logged.
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<List<TabEntity.CustomLablesBean>, String>(list) {
                @Override
                public String doInBackground(List<TabEntity.CustomLablesBean> data) {
                    // New lists on each run, so a retry replaces the earlier tabs instead of
                    // adding to them; a null list leaves both lists empty.
                    fragments = new ArrayList<>();
                    titles = new ArrayList<>();
                    if (data == null) {
                        return "";
                    }

                    for (TabEntity.CustomLablesBean entity : data) {
                        String titleRaw = entity.getName();
                        String id = entity.getId();
                        int lableType = entity.getLableType();
                        String categoryId = entity.getCategoryId();
                        String mediaType = entity.getMediaType();
                        String sportType = entity.getSportType();
                        String jumpUrl = entity.getJumpUrl();
                        // A label with id "29", compared without case, becomes the micro video tab
                        // when that module is enabled and is skipped otherwise; its lableType is
                        // never read.
                        if ("29".equalsIgnoreCase(entity.getId())) {
                            if (ModuleConfig.isMicroVideoEnabled()) {
                                titles.add(entity.getName());
                                fragments.add(MicroVideoHomeFragment.newInstance());
                            }
                            continue;
                        }
                        // lableType 0 gives a news list, or a video list when mediaType is "1" and
                        // the video list is enabled. Type 1 gives an H5 page at jumpUrl. Every
                        // other value gives a hot list, but only while TabConfig allows it.
                        switch (lableType) {
                            case 0:
                                if (!"1".equals(mediaType)) {
                                    addNewsTab(titles, titleRaw, id, lableType, categoryId, mediaType, sportType);
                                } else if (TabConfig.isVideoListEnabled()) {
                                    titles.add(nullToEmpty(titleRaw));
                                    fragments.add(InfoVideoListFragment.newInstance(
                                            id, nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                                }
                                break;
                            case 1:
                                titles.add(nullToEmpty(titleRaw));
                                fragments.add(H5WebFragment.newInstance(jumpUrl));
                                break;
                            default:
                                if (TabConfig.isHotListEnabled()) {
                                    titles.add(nullToEmpty(titleRaw));
                                    fragments.add(InfoHotListFragment.newInstance(
                                            id, lableType, nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
                                }
                                break;
                        }
                    }
                    return "";
                }

                @Override
                public void onPostExecute(String result) {
                    // The adapter gets only the fragments; the titles reach the tab strip through
                    // setViewPager below.
                    pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    // 监听ViewPager
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int i) {
                            // Only InfoNewsListFragment pages get this extra call on selection;
                            // other page types rely on the pager's normal lifecycle alone.
                            Object instance = fragments.get(i);
                            if (instance instanceof InfoNewsListFragment) {
                                fragments.get(i).onResume();  //强制 onResume
                            }
                        }


                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Keeps about a third of the tabs alive offscreen and falls back to 3 only
                    // when the division gives 0: 2 tabs give 3, 6 give 2, and 12 give 4.
                    Integer limit = (titles.size() / 3) > 0 ? titles.size() / 3 : 3;
                    viewPager.setOffscreenPageLimit(limit);
                    tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabSelect(int position) {

                        }

                        @Override
                        public void onTabReselect(int position) {
                            // Reselecting a news list tab repeats the manual onResume call;
                            // reselecting any other tab does nothing.
                            Object obj = fragments.get(position);
                            if (obj instanceof InfoNewsListFragment) {
                                fragments.get(position).onResume();//强制 onResume
                            }
                        }
                    });

                    // Each rebuild starts again on the first tab.
                    tabLayout.setCurrentTab(0);
                    TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addNewsTab(ArrayList<String> titleList, String titleRaw, String id, int lableType, String categoryId, String mediaType, String sportType) {
        // Ten known titles each map to their own TabConfig switch; any other title, including
        // null, is shown.
        boolean show = ("英超".equals(titleRaw)) ? TabConfig.isPremierLeagueEnabled() :
                "意甲".equals(titleRaw) ? TabConfig.isSerieAEnabled() :
                        "德甲".equals(titleRaw) ? TabConfig.isBundesligaEnabled() :
                                "法甲".equals(titleRaw) ? TabConfig.isLigue1Enabled() :
                                        "国内".equals(titleRaw) ? TabConfig.isChineseLeagueEnabled() :
                                                "西甲".equals(titleRaw) ? TabConfig.isLaLigaEnabled() :
                                                        "国际".equals(titleRaw) ? TabConfig.isInternationalEnabled() :
                                                                "篮球".equals(titleRaw) ? TabConfig.isBasketballEnabled() :
                                                                        "有料".equals(titleRaw) ? TabConfig.isSpecialEnabled() :
                                                                                "精选".equals(titleRaw) ? TabConfig.isFeaturedEnabled() :
                                                                                        true;  // 默认显示
        if (show) {
            titleList.add(nullToEmpty(titleRaw));
            // The fragment goes to the fragments field while the title goes to the list passed in;
            // buildTabs passes titles, so the two stay aligned.
            fragments.add(InfoNewsListFragment.newInstance(
                    id, lableType, nullToEmpty(categoryId), nullToEmpty(mediaType), nullToEmpty(sportType)));
        }
    }

    private String nullToEmpty(String value) {
        // TextUtils.isEmpty covers both null and "", so the result is never null.
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    protected void initEvents() {
        setupRetryListener();
        initExtras();

        tabViewModel.tabLiveData.observe(this, new LiveDataObserver<TabEntity>() {
            @Override
            public void onError(int code, String message) {
                // On failure, the load_error text is shown through the loading placeholder, not
                // through the error placeholder used for empty data.
                showPlaceholderLoading(ResourceUtils.getString(StringRes2.load_error));
            }

            @Override
            public void onSuccess(TabEntity data) {
                if (data != null) {
                    List<TabEntity.CustomLablesBean> labels = data.getCustomLables();
                    // A null entity or an empty label list shows no_data; only a non-empty list
                    // hides the placeholder and builds the tabs.
                    if (labels != null && labels.size() != 0) {
                        placeholderView.hide();
                        buildTabs(labels);
                    } else {
                        showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                    }
                } else {
                    showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
                }
            }

        });

    }

    private void initExtras() {
    }

    private void setupRetryListener() {
        // Retry runs initData again, which shows the placeholder and reloads through the same
        // observer.
        placeholderView.setPageErrorRetryListener(this::onRetryClick);
    }

    private void onRetryClick(View v) {
        initData();
    }
}
