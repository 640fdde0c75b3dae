/*
 * Hosts five match-list pages for one match type in a ViewPager driven by a sliding tab strip.
 * Each page is a MatchListESportsFragment built from the matchType and filterId in the arguments
 * plus a per-page code. A badge on the last tab shows how many matches MatchCollectionManager
 * holds for this type. It is refreshed after setup and on every count event for the type posted on
 * LiveEventBus, and hidden on logout. An outside page listener can be registered before or after
 * the pager exists, and the selected page is tracked so getCurrentTitle can report its title.
 */
package com.fenlelia.vip.hxty3.ui.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.MatchCollectionManager;
import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.data.MatchItem;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils;

import app.res2.ColorRes2;
import res.DimenIds;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

/**
 * 电竞 赛事下面的子页面
 */
public class MatchHomeSubESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Holds the MatchEnum code from the arguments and stays 0 when no arguments are set.
     */
    private int matchType = 0;
    /**
     * -1 means no filter. It is both the getInt default and the value initViews tests to decide
     * whether the action view is shown.
     */
    private int filterId = -1;
    private MsgView badgeView;

    /**
     * Titles pair with pages by index in setupTabs, and getCurrentTitle indexes this array with
     * currentPage.
     */
    private String[] tabTitles = {StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
        StringDecoder.decode("", "")};

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_match_home_sub_esports;
    }

    @Override
    protected void onPreInit() {
        Bundle bundle = getArguments();
        // Without arguments the field defaults stay in place: matchType 0 and filterId -1.
        if (bundle == null) {
            return;
        }
        matchType = bundle.getInt(StringDecoder.decode("", ""));
        filterId = bundle.getInt(StringDecoder.decode("", ""), -1);
    }

    @Override
    protected void initContentView() {
        // Clicks only post an empty string on a bus key; this fragment does not observe that key
        // itself.
        findViewOrNull(ViewIds.view_action).setOnClickListener(v -> onMessageClick(v));
    }

    private static void onMessageClick(View view) {
        LiveEventBus.get(StringDecoder.decode("", ""), String.class).post("");
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void onPrepareData() {

    }

    /**
     * 维护界面元素 ViewPager + Fragment
     */
    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_layout);
        viewPager = (ViewPager) findView(ViewIds.view_pager);
        // A filtered instance hides the action view as INVISIBLE, so it still takes its layout
        // space.
        if (getFilterId() != -1) {
            findViewOrNull(ViewIds.view_action).setVisibility(View.INVISIBLE);
        } else {
            findViewOrNull(ViewIds.view_action).setVisibility(View.VISIBLE);
        }
        setupTabs();
    }

    private void setupTabs() {
        List<Fragment> subFragments = new ArrayList<>();
        // Page order and the second argument differ for the second and third tabs: tab 1 is built
        // with code 2 and tab 2 with code 1.
        subFragments.add(MatchListESportsFragment.newInstance(matchType, 0, filterId));
        subFragments.add(MatchListESportsFragment.newInstance(matchType, 2, filterId));
        subFragments.add(MatchListESportsFragment.newInstance(matchType, 1, filterId));
        subFragments.add(MatchListESportsFragment.newInstance(matchType, 3, filterId));
        subFragments.add(MatchListESportsFragment.newInstance(matchType, 4, filterId));
        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), subFragments));
        // The offscreen limit equals the page count, so all five pages stay alive instead of being
        // recreated on tab switches.
        viewPager.setOffscreenPageLimit(subFragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setSnapOnTabClick(true);

        // Attaches a listener that was registered through setOnPageChangeListener before this
        // pager existed.
        if (pageChangeListener != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPage changes only on selection; its initial 0 matches the first page the
                // pager shows.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // getTabCount returns 4, so the badge sits on the fifth and last tab. The same index is
        // used for the margins below.
        badgeView = tabLayout.getMsgView(getTabCount());
        badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
        badgeView.setTextColor(ColorUtils.getColor(badgeView.getContext(), ColorRes2.color_skin_txt));
        badgeView.setMinWidth((int) ResourceUtils.getDimension(DimenIds.dp_14));
        badgeView.setGravity(Gravity.CENTER);
        badgeView.setBackgroundColor(ColorUtils.getColor(badgeView.getContext(), ColorRes2.color_theme_text_color));
        badgeView.setCornerRadius((int) ResourceUtils.getDimension(DimenIds.dp_7));
        // With zero stroke width only the fill colour set above shows around the count.
        badgeView.setStrokeWidth(0);
        badgeView.setPadding((int) ResourceUtils.getDimension(DimenIds.dp_2), (int) ResourceUtils.getDimension(DimenIds.dp_1), (int) ResourceUtils.getDimension(DimenIds.dp_2), (int) ResourceUtils.getDimension(DimenIds.dp_1));
        tabLayout.setMsgMargin(getTabCount(), (int) ResourceUtils.getDimension(DimenIds.dp_5), (int) ResourceUtils.getDimension(DimenIds.dp_3));

        // Shows the current count immediately rather than waiting for the first bus event.
        updateBadge();
    }

    /**
     * 显示数量角标的tab下标
     */
    private int getTabCount() {
        // Returns the tab index that carries the badge, not the number of tabs; there are five
        // tabs.
        return 4;
    }

    /**
     * 订阅数量变化与退出登录事件
     */
    @Override
    protected void initViewModel() {
        // Appending matchType to the key makes each instance hear only count changes for its own
        // type.
        LiveEventBus.get(StringDecoder.decode("", "") + matchType, Boolean.class).observe(this, aBoolean -> onMatchCountChanged(aBoolean));
        LiveEventBus.get(StringDecoder.decode("", ""), LogoutEvent.class).observe(this, logoutEvent -> onLogout(logoutEvent));
    }

    /**
     * The Boolean payload is ignored; any event triggers a full recount from
     * MatchCollectionManager.
     */
    private void onMatchCountChanged(Boolean it) {
        updateBadge();
    }

    private void onLogout(LogoutEvent it) {
        // Hides the badge without recounting; the next count event or a fresh setup shows it
        // again.
        badgeView.setVisibility(View.INVISIBLE);
    }

    /**
     * 更新赛事关注数量的脚标
     */
    private void updateBadge() {
        // Count events can arrive before setupTabs has created the badge; they are dropped here.
        if (badgeView == null) {
            return;
        }
        List<MatchItem> list = MatchCollectionManager.getInstance().getMatches(matchType);
        // Zero hides the badge, 1 to 99 shows the number, and above 99 a fixed capped label is
        // shown. For example, 42 matches shows "42" and 150 shows the capped label.
        if (list.size() == 0) {
            badgeView.setVisibility(View.INVISIBLE);
        } else if (list.size() > 99) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(StringDecoder.decode("", ""));
        } else {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(list.size()));
        }
    }

    /**
     * Package-private and written only by the pager listener in setupTabs.
     */
    int currentPage = 0;

    public String getCurrentTitle() {
        // Falls back to an empty string if currentPage were ever past the last title.
        if (tabTitles.length > currentPage) {
            return tabTitles[currentPage];
        }
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume against the tab strip created in initViews.
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    /**
     * 生成fragment
     *
     * @param matchType  赛事类别
     * @param filterId   过滤id
     */
    public static MatchHomeSubESportsFragment newInstance(MatchEnum matchType, int filterId) {
        Bundle args = new Bundle();
        // Stores the enum's code, read back by onPreInit under the same key. filterId uses the
        // second key.
        args.putInt(StringDecoder.decode("", ""), matchType.code);
        args.putInt(StringDecoder.decode("", ""), filterId);

        MatchHomeSubESportsFragment fragment = new MatchHomeSubESportsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept so that a listener registered before the views exist can still be attached in
     * setupTabs.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
        // If the pager already exists, the listener is attached now; otherwise setupTabs attaches
        // the stored one later.
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    /**
     * Returns -1 when the arguments carried no filter.
     */
    public int getFilterId() {
        return filterId;
    }
}
