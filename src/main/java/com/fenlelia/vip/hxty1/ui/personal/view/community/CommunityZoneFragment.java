/*
 * Shows a user's community activity as four swipeable tabs (posts, replies, favorites,
 * footprints), each tab title carrying a count in parentheses. The user info comes in through the
 * fragment arguments and supplies the initial counts and the user id handed to each page. Each
 * child page receives its tab index and this fragment's hashCode(). The child uses them to post
 * Count events on a channel keyed by that hash, and initEvents listens on the same channel to
 * rewrite the matching tab title.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.data.ZoneParams;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class CommunityZoneFragment extends BaseRefreshFragment{

    /**
     * Read from the arguments in onPreInit and never null after that, so createTitles and
     * getUserIdInt can read it without a null check.
     */
    private PersonalInfo personalInfo;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private CommonFragmentStateAdapter pagerAdapter;
    /**
     * Tab titles in page order, replaced in place by Count events; built by toList, so the list
     * has a fixed size and supports set but not add or remove.
     */
    private List<String> titles;


    /**
     * Arrays.asList wraps the varargs array, so the result allows set but throws on add or remove.
     */
    private <T>List<T> toList(T... items) {
       return Arrays.asList(items);
    }

    /**
     * Each title is a label followed by the count in parentheses; a post count of 5 gives a first
     * title ending in "(5)". Position i must match the fragment at position i in createFragments.
     */
    protected List<String> createTitles() {
        return toList(
                "发帖("+personalInfo.getPostCount()+")",
                "回帖("+personalInfo.getCommentCount()+")",
                "收藏("+personalInfo.getFavoriteCount()+")",
                "足迹("+personalInfo.getFootprintCount()+")"
        );
    }

    /**
     * Each page gets its own index (0 to 3, matching createTitles) and this instance's hashCode(),
     * which together route its count updates back to the right tab here; the user id goes in as a
     * string, so an unknown id becomes "-1".
     */
    private List<Fragment> createFragments() {
        return toList(
                PersonalPostReleaseFragment.newInstance(new ZoneParams().setUserId(""+getUserIdInt()).setIndex(0).setParentHashCode(hashCode())),
                PersonalPostReplyFragment.newInstance(new ZoneParams().setUserId(""+getUserIdInt()).setIndex(1).setParentHashCode(hashCode())),
                PersonalPostCollectionFragment.newInstance(new ZoneParams().setUserId(""+getUserIdInt()).setIndex(2).setParentHashCode(hashCode())),
                PersonalPostHistoryFragment.newInstance(new ZoneParams().setUserId(""+getUserIdInt()).setIndex(3).setParentHashCode(hashCode()))
        );

    }

    /**
     * Falls back to -1 for a missing info object, an empty id or a non-numeric id: "42" gives 42,
     * while "" or "abc" gives -1.
     */
    private int getUserIdInt(){
        if(personalInfo == null){
            return -1;
        }else{
            if(TextUtils.isEmpty(personalInfo.getId())){
                return -1;
            }else{
                try {
                    return Integer.valueOf(personalInfo.getId());
                }catch (NumberFormatException e){
                    return -1;
                }
            }
        }
    }

    /**
     * 设置几个页面
     */
    private void setupViewPager() {
        titles = createTitles();
        List<Fragment> fragments = createFragments();
        // Wires the pager only when both lists are non-empty and equal in size, so every page has
        // a tab title; otherwise the pager stays without an adapter.
        if (hasItems(titles) && hasItems(fragments) && titles.size() == fragments.size()) {
            pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            // The tab layout takes the titles as an array in the same order as the pages.
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

            // Opaque ARGB value, with alpha 0xFF.
            tabLayout.setIndicatorColor(0xFFFF5D5D);
        }
    }

    private boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static CommunityZoneFragment newInstance(PersonalInfo personalInfo){
        CommunityZoneFragment fragment = new CommunityZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {
        // The channel key includes this instance's hashCode(), the same value the children
        // received as their parent hash, so two zone fragments never see each other's counts.
        LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + hashCode(), Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    if (count != null) {
                        // count.getType() is the tab index the child was created with; a type
                        // outside 0..3 throws and is caught below.
                        String orig = titles.get(count.getType());
                        if (orig.contains("(")) {
                            // Keeps the label before "(" and appends the new count, so a title
                            // ending in "(5)" followed by a count of 7 ends in "(7)"; a title
                            // without "(" just gets the count appended.
                            String origTitle = StringUtils.truncate(orig, orig.indexOf("("));
                            orig = origTitle + "(" + count.getCount() + ")";
                        } else {
                            orig += "(" + count.getCount() + ")";
                        }
                        titles.set(count.getType(), orig);
                    }
                    // Pushes every stored title back into the tab views, including the titles that
                    // did not change.
                    for (int i = 0; i < titles.size(); i++) tabLayout.getTitleView(i).setText(titles.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Bundle bundle = getArguments();
        if(bundle == null){
            bundle = new Bundle();
        }
        // Missing arguments or a missing entry fall back to an empty PersonalInfo, so later code
        // never sees null.
        personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if(personalInfo == null){
            personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);
        tabLayout.setSnapOnTabClick(true);
        // Needs the tab layout and pager found first, and personalInfo already set by onPreInit.
        setupViewPager();
    }

    @Override
    protected void onViewClicked(View v) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (pagerAdapter != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            // Guards against a pager index outside the adapter's range, for example -1 or an index
            // past the last page.
            if (pagerAdapter.getCount() > currentItem && currentItem > -1) {
                Fragment fragment = pagerAdapter.getItem(currentItem);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_community_zone;
    }
}
