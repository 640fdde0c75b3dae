/*
 * Shows one tab per battle of a match, each backed by a sub page chosen by the match type.
 * onPreInit unpacks the match info, the type and the preselected battle id from the arguments, and
 * initViews finds the tab bar, the pager and the placeholder. initData then copies the match's
 * battle ids into battleIds before setupTabs builds the titles, the pages and the starting tab. A
 * LiveEventBus event later starts BattleIdsChecker, which shares battleIds and matchInfo with this
 * class and calls setupTabs again only when the ids have changed.
 */
package com.fenlelia.vip.hxty3.ui.fragment.dota;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.base.BaseESportsFragment;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.ui.adapter.CommonVpStateAdapter;
import com.fenlelia.vip.hxty3.ui.fragment.cs.CsOutsSubESportsFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.common2.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.res2.ViewIds;

import app.res2.LayoutIds;

import codec.StringDecoder;

import util.IdUtil;

import com.flyco.tablayout.listener.OnTabSelectListener;

import rxutil.RxJavaUtils;

@Route(path = "/E_MATCH/DOTA_OUTS_FRAGMENT")
public class DotaOutsESportsFragment extends BaseESportsFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PlaceholderView placeholderView;

    /**
     * This is the battle whose tab opens first; when no battle id matches it, the start tab comes
     * from the match status.
     */
    private String selectedBattleId;
    private String matchType;
    MatchInfo matchInfo;
    private final List<String> tabTitles = new ArrayList<>();
    private final List<Fragment> tabFragments = new ArrayList<>();

    /**
     * Tab source list: initData fills it, BattleIdsChecker overwrites it, and setupTabs reads it
     * to make one tab per entry.
     */
    final List<String> battleIds = new ArrayList<>();


    // Picks the sub page that fits the match type
    private Fragment createTabFragment(int i) {
        // Without a type no page can be chosen, so null is returned, as it also is for a type
        // outside the listed keys. The index i goes to the sub page, which uses it to pick its
        // battle from the match info.
        if (TextUtils.isEmpty(matchType)) {
            return null;
        }

        if (matchType.equals(StringDecoder.decode("", ""))
                || matchType.equals(StringDecoder.decode("", ""))
                || matchType.equals(StringDecoder.decode("", ""))) {
            return DotaOutsSubESportsFragment.newInstance(matchInfo, i);
        }
        if (matchType.equals(StringDecoder.decode("", ""))) {
            return CsOutsSubESportsFragment.newInstance(matchInfo, i);
        }
        if (matchType.equals(StringDecoder.decode("", ""))
                || matchType.equals(StringDecoder.decode("", ""))) {
            return DotaBattleSubESportsFragment.newInstance(matchInfo, i);
        }
        return null;
    }

    final void setupTabs() {
        if (battleIds == null || battleIds.isEmpty()) {
            showEmptyState();
            tabLayout.setVisibility(View.GONE);
            return;
        }

        showPlaceholderContent();
        tabLayout.setVisibility(View.VISIBLE);

        tabTitles.clear();
        tabFragments.clear();

        // Stays -1 unless a battle id equals selectedBattleId; with duplicate ids the last match
        // wins.
        int index = -1;
        for (int i = 0; i < battleIds.size(); i++) {
            tabTitles.add(StringDecoder.decode("", "") + TextFormatUtils.toChineseNumber(i + 1) + StringDecoder.decode("", ""));
            // A null page is skipped, which leaves the titles list and the pages list at unequal
            // lengths.
            Fragment fragment = createTabFragment(i);
            if (fragment != null) {
                tabFragments.add(fragment);
            }

            if (IdUtil.isSame(selectedBattleId, battleIds.get(i))) {
                index = i;
            }
        }
        // The pager is rebound only when every battle got a page, so an unknown type leaves the
        // tab bar without a new adapter.
        if (tabTitles.isEmpty() || tabFragments.isEmpty() || tabTitles.size() != tabFragments.size()) {
            return;
        }

        // Up to five tabs share the width equally; six or more keep their own widths.
        if (tabTitles.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }

        viewPager.setAdapter(new CommonVpStateAdapter(getChildFragmentManager(), tabFragments));
        // A limit equal to the page count keeps every battle page alive while swiping.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
        MatchStatus status = MatchStatus.typeOfValue(matchInfo.getStatus());
        // Example: with three battles, no match for selectedBattleId and status FINISH, index 2
        // opens, which is the last battle; any other status opens index 0.
        if (index == -1) {
            viewPager.setCurrentItem(status == MatchStatus.MATCHING || status == MatchStatus.FINISH || status == MatchStatus.CANCEL ? tabFragments.size() - 1 : 0);
        } else {
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * battleIds有变化，重新渲染tabLayout
     */
    private void onBattleIdsChanged(Boolean batteIdsChange) {
        // A new checker runs for each event, with false as its default result.
        BattleIdsChecker battleIdsChecker = new BattleIdsChecker(this, false);
        RxJavaUtils.subscribeWithDefaultErrorHandler(battleIdsChecker);
    }

    public static DotaOutsESportsFragment newInstance(MatchInfo info, String type, String selectedBattleId) {
        DotaOutsESportsFragment fragment = new DotaOutsESportsFragment();
        Bundle args = new Bundle();
        // These three keys must match the ones onPreInit reads back.
        args.putParcelable(StringDecoder.decode("", ""), info);
        args.putString(StringDecoder.decode("", ""), type);
        args.putString(StringDecoder.decode("", ""), selectedBattleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPreInit() {
        Bundle arguments = getArguments();
        // Without arguments matchType stays null, so initData returns before it can touch the null
        // matchInfo.
        if (arguments == null) {
            return;
        }

        matchInfo = arguments.getParcelable(StringDecoder.decode("", ""));
        matchType = arguments.getString(StringDecoder.decode("", ""));
        selectedBattleId = arguments.getString(StringDecoder.decode("", ""));

        // An empty MatchInfo keeps later getBattleIds and getStatus calls from dereferencing null.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.fragment_dota_outs;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initContentView() {

    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(matchType)) {
            return;
        }

        battleIds.clear();
        battleIds.addAll(matchInfo.getBattleIds());

        setupTabs();
    }

    @Override
    protected void onPrepareData() {

    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(ViewIds.tab_layout);
        viewPager = (ViewPager) findView(ViewIds.view_pager);
        placeholderView = (PlaceholderView) findView(ViewIds.placeholder_view);
    }

    @Override
    protected void initViewModel() {
        // Each event on this key reruns the battle id comparison through onBattleIdsChanged.
        LiveEventBus.get(StringDecoder.decode("", ""), Boolean.class)
                .observe(this, this::onBattleIdsChanged);


    }


}
