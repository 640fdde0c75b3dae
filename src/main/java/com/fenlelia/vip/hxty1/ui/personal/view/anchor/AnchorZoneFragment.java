/*
 * Shows three tabs in a ViewPager (dynamics, reservations and records) for the person passed in
 * the arguments. onPreInit reads PersonalInfo and anchorId, initViews builds the titles and child
 * fragments and binds them to the SlidingTabLayout, and initEvents listens on LiveEventBus for
 * author replies and topic likes. When the viewer is that person, a reply event raises
 * personalInfo's post count and a like event raises its comment count, and then the tabs are
 * rebuilt. Each child gets AnchorZoneParams holding its tab index and this fragment's hashCode.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.anchor;

import router.Router;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

public class AnchorZoneFragment extends BaseRefreshFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private List<String> titles;
    private CommonFragmentStateAdapter pagerAdapter;

    private PersonalInfo personalInfo;
    private String anchorId;

    /**
     * Arrays.asList returns a fixed-size list backed by the array, so add also throws, while set
     * works.
     */
    private <T> List<T> asList(T... a) {
        //todo 这个list 不能执行remove
        return Arrays.asList(a);
    }

    /**
     * Reply events go to onAuthorReplyUpdate, which raises the post count.
     */
    private void observeReplyEvents() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, this::onAuthorReplyUpdate);
    }

    /**
     * Like events raise the comment count and rebind the tabs, but only for the person themselves
     * and only after the pager has been set up.
     */
    private void observeTopicLikeEvents() {
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        if (communityPost != null) {
                            if (isSelf()) {
                                if (pagerAdapter != null) {
                                    titles = updateTitlesAfterComment();
                                    if (tabLayout != null && viewPager != null) {
                                        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                                    }
                                    pagerAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    public static AnchorZoneFragment newInstance(PersonalInfo personalInfo, String anchorId) {
        AnchorZoneFragment fragment = new AnchorZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        bundle.putString("anchorId", anchorId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void initEvents() {
        observeReplyEvents();
        observeTopicLikeEvents();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * Missing arguments are treated as an empty bundle, so personalInfo is never null afterwards,
     * while anchorId can still be null.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle arguments = getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        personalInfo = (PersonalInfo) arguments.getSerializable("personalInfo");
        anchorId = arguments.getString("anchorId");
        if (personalInfo == null) {
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_anchor_zone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);
        setupViewPager();
    }

    /**
     * Both branches return the same three titles; only the first title depends on isSelf, so its
     * order must match the fragments from createFragments.
     */
    protected List<String> createTitles() {
        if (personalInfo == null) {
            String title1 = getString(isSelf() ? StringRes2.tab_my_dynamic : StringRes2.tab_anchor_dynamic);
            return asList(title1,
                    getString(StringRes2.tab_reservation),
                    getString(StringRes2.tab_record));
        }

        String title1 = getString(isSelf() ? StringRes2.tab_my_dynamic : StringRes2.tab_anchor_dynamic);
        return asList(title1,
                getString(StringRes2.tab_reservation),
                getString(StringRes2.tab_record));
    }

    @Override
    protected void onViewClicked(View view) {
    }

    private List<String> updateTitlesAfterPost() {
        if (personalInfo == null) {
            String title1 = getString(isSelf() ? StringRes2.tab_my_dynamic : StringRes2.tab_anchor_dynamic);
            return asList(title1,
                    getString(StringRes2.tab_reservation),
                    getString(StringRes2.tab_record));
        }

        // The count goes up by one for each event, so a count of 3 becomes 4, but the titles do
        // not include it, so the tab text stays the same.
        int postCount = personalInfo.getPostCount();
        postCount += 1;
        personalInfo.setPostCount(postCount);
        String title1 = getString(isSelf() ? StringRes2.tab_my_dynamic : StringRes2.tab_anchor_dynamic);
        return asList(title1,
                getString(StringRes2.tab_reservation),
                getString(StringRes2.tab_record));
    }

    private List<String> updateTitlesAfterComment() {
        if (personalInfo == null) {
            String title1 = getString(isSelf() ? StringRes2.tab_my_dynamic : StringRes2.tab_anchor_dynamic);
            return asList(title1,
                    getString(StringRes2.tab_reservation),
                    getString(StringRes2.tab_record));
        }

        // Like events raise the comment count by one each time, so 7 becomes 8, and the titles are
        // built the same way as in createTitles.
        int commentCount = personalInfo.getCommentCount();
        commentCount += 1;
        personalInfo.setCommentCount(commentCount);
        String title1 = getString(isSelf() ? StringRes2.tab_my_dynamic : StringRes2.tab_anchor_dynamic);
        return asList(title1,
                getString(StringRes2.tab_reservation),
                getString(StringRes2.tab_record));
    }

    private List<Fragment> createFragments() {
        // Indexes 0, 1 and 2 match the tab order, and the hashCode is what
        // AnchorRecordLiveFragment appends to its event keys.
        AnchorZoneParams dynamicParams = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(personalInfo.getId()).setIndex(0).setParentHashCode(hashCode());
        Fragment dynamicFragment = AnchorDynamicFragment.newInstance(dynamicParams);

        AnchorZoneParams infoParams = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setFrom("zone")
                .setUserId(personalInfo.getId()).setIndex(1).setParentHashCode(hashCode());
        // The reservation tab is built through Router by path and cast to Fragment, and its params
        // also carry from "zone".
        Fragment infoFragment = (Fragment) Router.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                .withSerializable("params", infoParams).navigation();

        AnchorZoneParams params = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(personalInfo.getId()).setIndex(2).setParentHashCode(hashCode());
        // The record tab uses the base AnchorRecordFragment, so it posts no LiveEventBus events.
        Fragment recordFragment = AnchorRecordFragment.newInstance(params);


        List<Fragment> fragments = asList(dynamicFragment,
                infoFragment,
                recordFragment);
        return fragments;
    }

    private void setupViewPager() {
        titles = createTitles();
        List<Fragment> fragments = createFragments();

        // If either list is empty or their sizes differ, no adapter is set and pagerAdapter stays
        // null, so both event handlers do nothing.
        if (!isNotEmpty(titles) || !isNotEmpty(fragments) || titles.size() != fragments.size()) {
            return;
        }

        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With 3 pages the limit is 2, which keeps all tabs alive when swiping.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(0);

        tabLayout.setSnapOnTabClick(true);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.setIndicatorColor(0xFFFF5D5D);
    }

    private boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * Passes the visibility only to the current page; the index check guards against an empty or
     * shrunken adapter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && viewPager != null) {
            int index = viewPager.getCurrentItem();

            if (pagerAdapter.getCount() > index && index > -1) {
                Fragment fragment = pagerAdapter.getItem(index);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    private boolean isSelf() {
        if (personalInfo != null) {
            String author = personalInfo.getId();
            // The user id is turned into a String for the comparison, so a null personalInfo id
            // never matches.
            return String.valueOf(UserManager.getUserId()).equals(author);
        }
        return false;
    }

    /**
     * Bumps the post count and rebinds the tabs, but only for the person themselves and only once
     * the pager exists.
     */
    private void onAuthorReplyUpdate(CommunityPost post) {
        if (post != null) {
            if (isSelf()) {
                if (pagerAdapter != null) {
                    titles = updateTitlesAfterPost();
                    if (tabLayout != null && viewPager != null) {
                        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
                    }
                    pagerAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
