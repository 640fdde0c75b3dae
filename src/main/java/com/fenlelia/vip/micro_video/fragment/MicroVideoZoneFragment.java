/*
 * Hosts one user's micro-video zone as sliding tabs over a ViewPager, one
 * MicroVideoReleaseFragment per video type. When the shown PersonalInfo id equals the logged-in
 * user's id, three tabs for types 1 to 3 are built, otherwise two for types 1 and 2. createTitles
 * and createFragments must return lists of equal size, or setupViewPager leaves the pager without
 * an adapter. Titles start empty and are filled from Count events that the child fragments post
 * after each refresh. onPreInit must read personalInfo before initViews calls setupViewPager,
 * since both list builders depend on it.
 */
package com.fenlelia.vip.micro_video.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

/**
 *
 * 用户个人微视空间列表
 */
public class MicroVideoZoneFragment extends BaseRefreshFragment {
    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;


    private PersonalInfo personalInfo;
    private List<String> titles;


    /**
     * Arrays.asList returns a fixed-size list: set is allowed, which the count observer relies on,
     * but add or remove would throw.
     */
    private <T> List<T> asList(T... ts) {
        return Arrays.asList(ts);
    }

    private List<Fragment> createFragments() {
        if (isSelf()) {
            return asList(
                    MicroVideoReleaseFragment.newInstance(personalInfo,1),
                    MicroVideoReleaseFragment.newInstance(personalInfo,2),
                    MicroVideoReleaseFragment.newInstance(personalInfo,3)
            );
        }
        return  asList(
                MicroVideoReleaseFragment.newInstance(personalInfo,1),
                MicroVideoReleaseFragment.newInstance(personalInfo,2)
        );
    }


    private void setupViewPager() {
        titles = createTitles();
        List<Fragment> fragments = createFragments();


        // Pages are attached only when both lists are non-empty and the same size, so each tab has
        // one fragment.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            // The offscreen limit covers every page, so all type lists are created and kept alive
            // and each can post its count.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(adapter.getCount());
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
            tabLayout.setIndicatorColor(0xFFFF5D5D);
        }
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
    /**
     * Matches only when the user id, turned into a string, equals the profile id; a null profile
     * or id gives false.
     */
    private boolean isSelf() {
        if (personalInfo != null) {
            String userId = personalInfo.getId();
            return String.valueOf(UserManager.getUserId()).equals(userId);
        }
        return false;
    }

    public static MicroVideoZoneFragment newInstance(PersonalInfo personalInfo) {
        MicroVideoZoneFragment fragment = new MicroVideoZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        LiveEventBus.get("KEY_EVENT_MICRO_VIDEO_ZONE_COUNT_", Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if(count!=null){
                        // A Count of type n writes title index n - 1; its text is the count
                        // followed by ")".
                        if(count.getType()==1){
                            titles.set(0,count.getCount()+")");
                        }else if(count.getType()==2){
                            titles.set(1,count.getCount()+")");
                        }else if(count.getType()==3){
                            titles.set(2,count.getCount()+")");
                        }

                    }
                    // The loop stops at the shorter of the titles list and the tab count, and any
                    // exception, such as a bad index, is printed and the titles are kept.
                    for (int i = 0; i < titles.size() && i < tabLayout.getTabCount(); i++) tabLayout.getTitleView(i).setText(titles.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    protected void onViewClicked(View view) {

    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle bundle = getArguments();
        if (bundle == null) bundle = new Bundle();
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        // With no argument a blank PersonalInfo is used, which isSelf treats as someone else
        // unless its id matches.
        if (personalInfo == null) personalInfo = new PersonalInfo();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_micro_video_zone;
    }

    protected List<String> createTitles() {
        // The title count must match createFragments: three for the logged-in user's own zone,
        // otherwise two.
        if (personalInfo == null) return asList("", "");
        if (isSelf()) return asList("", "", "");
        return asList("", "");
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);
        // Tapping a tab jumps straight to its page without the scrolling animation.
        tabLayout.setSnapOnTabClick(true);
        setupViewPager();
    }
}
