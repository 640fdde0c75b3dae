/*
 * Hosts two AnchorRankDayWeekFragment pages for the anchor in LiveRoomParams, index 0 with type 0
 * and index 1 with type 1, behind a two-item Selector kept in step with a ViewPager. Selecting a
 * page, the room's tab-change event naming the ranking tab, and initData each reset a page's type
 * and reload it with the loading dialog. The fragments list is shared by the pager adapter and the
 * reload helpers.
 */
package com.fenlelia.vip.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.launcher.entity.LiveRoomParams;
import com.fenlelia.vip.main.vm.AnchorRankVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import util.BundleUtils;

import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils;

public class AnchorRankFragment extends BaseRefreshFragment {
    private LiveRoomParams liveRoomParams;
    private Selector selector;
    private ViewPager viewPager;
    /**
     * The same list instance is handed to FragmentAdapter; refreshRankTabs assumes indexes 0 and 1
     * are AnchorRankDayWeekFragment.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private AnchorRankVM viewModel;

    private void reloadRanks() {
        refreshRankTabs();
    }

    /**
     * An empty list is a no-op. Otherwise both pages are reset to their fixed types and reloaded
     * with the dialog; any cast or index exception is printed and swallowed.
     */
    private void refreshRankTabs() {
        try {
            List<Fragment> list = this.fragments;
            if (list != null && !list.isEmpty()) {
                AnchorRankDayWeekFragment dayFragment = (AnchorRankDayWeekFragment) this.fragments.get(0);
                dayFragment.setRankType(0);
                dayFragment.loadData(true);
                AnchorRankDayWeekFragment weekFragment = (AnchorRankDayWeekFragment) this.fragments.get(1);
                weekFragment.setRankType(1);
                weekFragment.loadData(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AnchorRankFragment newInstance(LiveRoomParams params) {
        AnchorRankFragment fragment = new AnchorRankFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEvents() {
        // The key ends in the room's liveUUID, so only this room's tab changes arrive;
        // liveRoomParams is never null after onPrepareData.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT" + this.liveRoomParams.getLiveUUID(), String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String name) {
                if ("排行榜".equals(name)) {
                    AnchorRankFragment.this.refreshRankTabs();
                }
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.live_include_contribution;
    }

    @Override
    protected void initData() {
        reloadRanks();
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    public void onPrepareData() {
        this.viewModel = getViewModel2(AnchorRankVM.class);
        LiveRoomParams params = BundleUtils.getSerializable(getArguments(), LiveRoomParams.class);
        this.liveRoomParams = params;
        // Missing params become an empty LiveRoomParams, so later getLiveUUID and getAnchorId
        // calls have an object to run on.
        if (params == null) {
            this.liveRoomParams = new LiveRoomParams();
        }
    }

    @Override
    protected void initViews() {
        // Runs before the list is refilled below, so on a first pass it finds the list empty and
        // does nothing.
        reloadRanks();
        this.viewPager = (ViewPager) findView(ViewIds.view_pager);
        this.selector = (Selector) findView(ViewIds.top_selector);
        this.selector.setItems("日榜", "周榜");
        this.fragments.clear();
        // Both pages share one anchorId and differ only in type.
        this.fragments.add(AnchorRankDayWeekFragment.newInstance(this.liveRoomParams.getAnchorId(), 0));
        this.fragments.add(AnchorRankDayWeekFragment.newInstance(this.liveRoomParams.getAnchorId(), 1));
        this.viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), this.fragments));
        // A limit equal to the page count (2) keeps both pages alive while the other is shown.
        this.viewPager.setOffscreenPageLimit(this.fragments.size());
        this.viewPager.setCurrentItem(0);
        this.selector.setSelectItemNoAction(0);
        this.selector.setBackground(ColorUtils.getDrawable(this.selector.getContext(), DrawableIds.bg_f6f7f9_radius_6));
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            // Keeps the selector in step, then reloads the newly selected page: position 0 gets
            // type 0 and any other position type 1.
            @Override
            public void onPageSelected(int position) {
                AnchorRankFragment.this.selector.setSelectItemNoAction(position);
                try {
                    Fragment fragment = AnchorRankFragment.this.fragments.get(position);
                    if (fragment != null && (fragment instanceof AnchorRankDayWeekFragment)) {
                        if (position == 0) {
                            ((AnchorRankDayWeekFragment) fragment).setRankType(0);
                            ((AnchorRankDayWeekFragment) fragment).loadData(true);
                            return;
                        }
                        ((AnchorRankDayWeekFragment) fragment).setRankType(1);
                        ((AnchorRankDayWeekFragment) fragment).loadData(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.selector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Moving the pager triggers onPageSelected above when the page changes, and that
                // does the reload.
                AnchorRankFragment.this.viewPager.setCurrentItem(pos);
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(this.selector);
    }

    /**
     * Wraps the given list without copying, so its count and items follow that list.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }
    }
}
