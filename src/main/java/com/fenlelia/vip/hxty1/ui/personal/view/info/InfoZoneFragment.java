/*
 * Builds a personal info zone screen: a tab bar over a ViewPager of list fragments for one person,
 * with each tab title carrying a count. The profile comes from the arguments; its owner gets five
 * tabs (publish, comments, video, collection, footprint) and anyone else the first three. Each
 * child receives its tab index and this fragment's hash code and posts a Count on the matching
 * event-bus key; initEvents listens on that key and rewrites the title at that index with the new
 * number. Visibility changes are passed on to the child page currently shown.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import java.util.Arrays;
import java.util.List;

/**
 * <p>Overview: 头条 -- 头条个人空间界面：Tab + 子Fragment列表 </p>
 */
public class InfoZoneFragment extends BaseFragment {
    private PersonalInfo personalInfo;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private CommonFragmentStateAdapter adapter;
    private List<String> titles;

    /**
     * Arrays.asList gives a fixed-size list: set works, as initEvents needs, but add or remove
     * would throw.
     */
    private <T> List<T> toList(T... t) {
        return Arrays.asList(t);
    }

    /**
     * Matches only when the id is non-empty, the session id is non-zero, and the decimal text of
     * the session id equals the id exactly; session 42 matches "42" but not "042".
     */
    private boolean isCurrentUser(String userId) {
        if (TextUtils.isEmpty(userId))
            return false;
        long currentUserId = UserSession.getUserId();
        if (currentUserId == 0)
            return false;
        return String.valueOf(currentUserId).equals(userId);
    }

    public static InfoZoneFragment newInstance(PersonalInfo personalInfo) {
        InfoZoneFragment fragment = new InfoZoneFragment();
        Bundle args = new Bundle();
        args.putSerializable("personalInfo", personalInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order here must match getTitles, since a tab's position is both its title index and the
     * index passed to its fragment; the first and third tabs are both publish fragments, created
     * with -1 and 100 respectively.
     */
    protected List<Fragment> getFragments() {
        List<Fragment> mFragments;
        if (isCurrentUser(personalInfo.getId())) {
            // 发表，评论，视频，收藏，足迹
            mFragments = toList(
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0, hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(),1, hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2, hashCode()),
                    InfoZoneCollectionFragment.newInstance(personalInfo.getId(), false,3, hashCode()),
                    InfoZoneFootprintFragment.newInstance(personalInfo.getId(), 4, hashCode()));
        } else {
            // 发表，评论，视频
            mFragments = toList(
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), -1, 0, hashCode()),
                    InfoZoneCommentFragment.newInstance(personalInfo.getId(), personalInfo.getNickname(), personalInfo.getHeadImgUrl(),1, hashCode()),
                    InfoZonePublishFragment.newInstance(personalInfo.getId(), 100, 2, hashCode()));
        }
        return mFragments;
    }

    /**
     * Titles start from the counts in the profile and are later replaced by counts posted by the
     * children.
     */
    protected List<String> getTitles() {
        List<String> titles;
        if (isCurrentUser(personalInfo.getId())) {
            titles = toList(
                    "发表(" + personalInfo.getArticleCount() + ")",
                    "~(" + personalInfo.getNewsCommentCount() + ")",
                    "视频(" + personalInfo.getVideoCount() + ")",
                    "收藏(" + personalInfo.getNewsFavoriteCount() + ")",
                    "足迹(" + personalInfo.getNewsFootprintCount() + ")");
        } else {
            titles = toList(
                    "发表(" + personalInfo.getArticleCount() + ")",
                    "~(" + personalInfo.getNewsCommentCount() + ")",
                    "视频(" + personalInfo.getVideoCount() + ")");
        }
        return titles;
    }

    protected boolean isNotEmpty(List<?> array) {
        return array != null && !array.isEmpty();
    }

    /**
     * The event key uses this fragment's hashCode, the same value passed to every child in
     * getFragments, so each screen only receives counts from its own children.
     */
    @Override
    protected void initEvents() {
        // 监听子Fragment，修改指定标签标题
        LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + hashCode(), Count.class).observe(this, new Observer<Count>() {
            @Override
            public void onChanged(Count count) {
                try {
                    // 去掉标题括号，插入数字后再加括号
                    if (count != null) {
                        // count.getType() is the tab index; an index outside titles throws and
                        // lands in the catch, leaving the titles unchanged.
                        String title = titles.get(count.getType());
                        // 判断title是否包含括号
                        String newTitle;
                        // Example: "足迹(12)" with a count of 15 is cut at the "(" found at index 2
                        // and becomes "足迹(15)"; a title without a bracket just has the count
                        // appended.
                        if (title.contains("(")) {
                            int startIndex = title.indexOf("(");
                            title = StringUtils.truncate(title, startIndex);  // 截取标题
                            newTitle = title + "(" + count.getCount() + ")";
                        } else {
                            newTitle = title + "(" + count.getCount() + ")";
                        }

                        // 设置新的标题
                        titles.set(count.getType(), newTitle);
                    }

                   // The tab layout is rebound with the whole title array on every event,
                   // including when count is null.
                   tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));  // 刷新标签标题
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
    protected void onViewClicked(View v) { }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.fragment_info_zone;
    }

    @Override
    protected void initData() { }

    @Override
    protected void onPrepareData() {
        // Missing arguments or a missing profile fall back to an empty PersonalInfo, so later code
        // always has a profile object.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }

        personalInfo = (PersonalInfo) args.getSerializable("personalInfo");
        if (personalInfo == null)
            personalInfo = new PersonalInfo();
    }

    @Override
    protected void initViews() {
        tabLayout = (SlidingTabLayout) findView(IdRes2.tab_layout);
        viewPager = (ViewPager) findView(IdRes2.view_pager);
        tabLayout.setSnapOnTabClick(true);
        if (personalInfo == null) {
            showPlaceholderError(ResourceUtils.getString(StringRes2.no_data));
            return;
        }

        titles = getTitles();
        List<Fragment> fragments = getFragments();
        // Tabs are built only when titles and fragments are both non-empty and equal in number;
        // otherwise the pager stays without an adapter.
        if (isNotEmpty(titles) && isNotEmpty(fragments) && titles.size() == fragments.size()) {
            // 滑动条背景
            tabLayout.setIndicatorColor(0xFFFF5D5D);

            adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
            viewPager.setAdapter(adapter);
            // The off-screen limit equals the page count, so every child page is kept rather than
            // destroyed when swiped away.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
            viewPager.setOffscreenPageLimit(adapter.getCount());
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (adapter != null && viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (adapter.getCount() > currentItem && currentItem > -1) {
                Fragment fragment = adapter.getItem(currentItem);
                if (fragment != null) {
                    fragment.setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }
}
