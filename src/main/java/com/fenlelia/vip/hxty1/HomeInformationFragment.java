/*
 * Hosts the top-level information screen: a header padded below the status bar, a score shortcut,
 * a menu button, and a SlidingTabLayout bound to a ViewPager. setupTabs fills two parallel lists,
 * titles and fragments, whose indices must match: an optional Europe Cup entry backed by a
 * BlankFragment, then the information tab hosting MainInformationFragment. Selecting a page whose
 * title matches a label in labelBeans opens that label's URL in WebActivity and moves the pager
 * back to currentTabIndex, so the blank page is not left showing. menuButton is bound in
 * initViews2 and read in initEvents, so views must be bound before events are set up.
 */
package com.fenlelia.vip.hxty1;

import router.Router;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;
import app.config3.AnchorConfigManager;
import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.state.AppGlobals;
import app.util.DebouncedClickListener;

import analytics.AnalyticsHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.TabStyleUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.common.api.bean.NewLableBean;
import com.fenlelia.vip.common.api.NewLabelCache;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.BlankFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import features.ModuleConfig;
import features.TabConfig;

import com.flyco.tablayout.listener.OnTabSelectListener;

import statusbar.StatusBarUtils2;

import density.DensityUtils;

@Route(path = "/INFORMATION/HomeInformationFragment")
public class HomeInformationFragment extends BaseFragment {

    /**
     * titles.get(i) names fragments.get(i); the adapter, the tab layout and the page listener all
     * read both lists by the same index.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    private SlidingTabLayout tabLayout;
    private CommonFragmentStateAdapter pagerAdapter;
    private ViewPager viewPager;
    private FrameLayout headerContainer;
    private ImageView scoreButton, menuButton;
    private ViewGroup tabBarContainer;
    /**
     * Labels that open a web page when selected, either from NewLabelCache or a single synthesized
     * entry; findLabelBean searches them by title.
     */
    private List<NewLableBean> labelBeans;

    private boolean hasEuropeCupTab = false;  // 记录是否有欧洲杯标签
    /**
     * Last page that kept focus; after a web label launches, onPageSelected sends the pager back
     * here.
     */
    private int currentTabIndex = 0;          // 当前标签索引

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_home_information;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public void initViews() {
        initViews2();
    }

    private void initViews2() {
        tabBarContainer = findView(IdRes2.tab_bar_container);
        headerContainer = findView(IdRes2.header_container);
        tabLayout = findView(IdRes2.tab_layout);
        viewPager = findView(IdRes2.view_pager);

        scoreButton = findView(IdRes2.iv_score);
        scoreButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                Router.getInstance()
                        .build("/SCORE/DDD")
                        .navigation((Activity) context);
            }
        });

        menuButton = findView(IdRes2.iv_menu);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(context);
        // Header height is the status bar height plus 44dp, and the status bar height also becomes
        // top padding so the content sits below it; e.g. a 24px status bar and a dp_44 of 132px
        // give 156px.
        int headerHeight = statusBarHeight + (int) ResourceUtils.getDimen(DimenRes.dp_44);
        headerContainer.getLayoutParams().height = headerHeight;
        headerContainer.setPadding(0, statusBarHeight, 0, 0);

        setupTabs();
        if (!TabConfig.isMenuEnabled()) menuButton.setVisibility(View.GONE);
        TabStyleUtils.INSTANCE.adjustTabs(0, tabLayout);
    }

    private void setupTabs() {
        // Only the first label whose name matches the Europe Cup title becomes a tab, because the
        // loop breaks there. Other cached labels add no tab but stay in labelBeans, so
        // findLabelBean can still match them against any tab title.
        labelBeans = NewLabelCache.getInstance().getLabels();
        if (labelBeans != null && labelBeans.size() > 0) {
            for (NewLableBean lableBean : labelBeans) {
                if (lableBean != null && !TextUtils.isEmpty(lableBean.getLableName())) {
                    // 添加欧洲杯标签到列表
                    if (lableBean.getLableName().equals("欧洲杯")) {
                        hasEuropeCupTab = true;
                        // 为欧洲杯 URL 添加渠道参数
                        String channelParam = "&channelCode=" + ResourceUtils.getChannelCode();
                        String europeCupUrl = lableBean.getUrl() + channelParam;
                        // The channel parameter is appended only when the URL does not already end
                        // with it, so a URL that already carries it is left unchanged.
                        if (!String.valueOf(lableBean.getUrl()).endsWith(channelParam)) {
                            lableBean.setUrl(europeCupUrl);
                        }
                        titles.add(lableBean.getLableName());
                        fragments.add(BlankFragment.newInstance());
                        break; // 找到后退出循环
                    }
                }
            }
        } else {
            // With no cached labels, a Europe Cup label is synthesized, but only when the channel
            // is enabled.
            if (AppGlobals.getApplication().isChannelEnabled()) {
                hasEuropeCupTab = true;
                String url = "event-project/home?templateId=4";
                labelBeans = new ArrayList<NewLableBean>();
                NewLableBean customLablesBean = new NewLableBean();
                customLablesBean.setLableName("欧洲杯");
                String h5Url = "";
                if (AnchorConfigManager.getInstance().getH5Url().endsWith("/")) {
                    h5Url = AnchorConfigManager.getInstance().getH5Url() + url;
                } else {
                    h5Url = AnchorConfigManager.getInstance().getH5Url() + "/" + url;
                }
                h5Url += "&channelCode=" + ResourceUtils.getChannelCode();
                h5Url = "https://" + h5Url;
                customLablesBean.setUrl(h5Url);
                labelBeans.clear();
                labelBeans.add(customLablesBean);
                titles.add(customLablesBean.getLableName());
                fragments.add(BlankFragment.newInstance());
            }
        }

        // 添加资讯标签 (默认选中)
        if (ModuleConfig.isInformationTabEnabled()) {
            titles.add(ResourceUtils.getString(StringRes2.tab_information));
            fragments.add(MainInformationFragment.newInstance());
        }

        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive offscreen, so with both tabs the limit is 2; ViewPager raises any
        // value below 1 to 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

        // 默认显示资讯标签（索引1）
        // 如果有欧洲杯标签，索引0是欧洲杯，索引1是资讯
        // 如果没有欧洲杯标签，只有资讯，索引0是资讯
        if (hasEuropeCupTab) {
            currentTabIndex = 1;
            tabLayout.setCurrentTab(1);
        } else {
            currentTabIndex = 0;
            tabLayout.setCurrentTab(0);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // A page whose title matches a label is a web entry. Its URL opens in WebActivity
                // and the pager jumps back to currentTabIndex without animation, so
                // currentTabIndex, the pause event and the analytics below are not updated for it.
                if (i < titles.size()) {
                    String o = titles.get(i);
                    NewLableBean newLableBean = findLabelBean(o);
                    if (newLableBean != null) {
                        try {
                            // Only URLs containing the templateId=12 event path get the channel
                            // code appended at launch and the right-view web screen, and only when
                            // the channel is enabled; the synthesized templateId=4 URL already has
                            // the code from setupTabs.
                            if (newLableBean.getUrl().contains("event-project/home?templateId=12")) {
                                String url = newLableBean.getUrl();
                                if (AppGlobals.getApplication().isChannelEnabled()) {
                                    String url1 = url + "&channelCode=" + ResourceUtils.getChannelCode();
                                    WebActivity.launchWebWithRightView(getContext(), url1, "", true, true, 0, false);
                                } else {
                                    WebActivity.startWeb(getContext(), url, "", true, 0);
                                }
                            } else {
                                WebActivity.startWeb(getContext(), newLableBean.getUrl(), "", true, 0);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        viewPager.setCurrentItem(currentTabIndex, false);
                        return;
                    }
                }
                currentTabIndex = i;
                Fragment fragment = fragments.get(i);
                // Leaving for any page that is not MainInformationFragment posts a pause request
                // on KEY_INFO_PAUSE_PLAY.
                if (fragment != null && !(fragment instanceof MainInformationFragment)) {
                    LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                }
                AnalyticsHelper.logPageName(context, ResourceUtils.getString(StringRes2.page_name_prefix) + titles.get(i));
                try {
                    // The tab bar is raised by 4dp only on the page whose title equals the
                    // tab_elevated string. indexOf returns -1 when no title matches, so every page
                    // then gets zero elevation.
                    if (i == titles.indexOf(ResourceUtils.getString(StringRes2.tab_elevated))) {
                        tabBarContainer.setTranslationZ(DensityUtils.dpToPx(context, 4));
                    } else {
                        tabBarContainer.setTranslationZ(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Broadcasts every clicked position on KEY_INFO_TAB_BAR_SELECT_EVENT, including
                // the position of a web label tab.
                LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).post(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);

    }

    /**
     * Returns the first non-null label whose name equals the title, or null when labelBeans is
     * unset or nothing matches.
     */
    private NewLableBean findLabelBean(String title) {
        if (labelBeans != null) {
            for (NewLableBean customLablesBean : labelBeans) {
                if (customLablesBean != null && TextUtils.equals(customLablesBean.getLableName(), title))
                    return customLablesBean;
            }
        }
        return null;
    }

    @Override
    protected void initEvents() {
        // 点击事件
        menuButton.setOnClickListener(this::onMenuClick);
    }

    private void onMenuClick(View v) {
        int i = viewPager.getCurrentItem();
        // Opens the menu in mode 0 on the information tab and in mode 1 on the tab_secondary tab;
        // any other title does nothing.
        if (ResourceUtils.getString(StringRes2.tab_information).equals(titles.get(i))) {
            LoginHelper.launchMenu(getActivity(), 0);
        } else if (ResourceUtils.getString(StringRes2.tab_secondary).equals(titles.get(i))) {
            LoginHelper.launchMenu(getContext(), 1);
        }
    }
}
