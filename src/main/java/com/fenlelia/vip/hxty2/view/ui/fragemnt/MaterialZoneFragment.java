/*
 * Builds a tabbed material area for one user profile, choosing its tabs from the profile passed in
 * the fragment arguments. onPrepareData reads the profile, falling back to an empty PersonalInfo,
 * and initViews then builds the titles and fragments under the same conditions and in the same
 * order. It pairs them in a state adapter on the ViewPager and binds the sliding tab strip to it.
 * The publish tab appears only for prophecy authors, the subscribe tab always, and the consume tab
 * only when the profile belongs to the logged-in user.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import res.R;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty2.view.ui.home.FlyCakeMaterialSubscribeFragment;
import com.fenlelia.vip.hxty2.view.ui.home.MaterialConsumeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材专区
 */
public class MaterialZoneFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private PersonalInfo personalInfo;

    /**
     * True only when the given id equals the logged-in user id written as a decimal string; an
     * empty id or a user id of 0 gives false. Example: logged-in id 1234 matches "1234" but not
     * "01234".
     */
    private boolean isCurrentUser(String idPrefix) {
        if (TextUtils.isEmpty(idPrefix)) {
            return false;
        }
        long userId = UserManager.getUserId();
        if (userId == 0) {
            return false;
        }
        return (String.valueOf(userId)).equals(idPrefix);
    }

    public static MaterialZoneFragment newInstance(PersonalInfo info) {
        MaterialZoneFragment fragment = new MaterialZoneFragment();
        Bundle bundle = new Bundle();
        // The profile travels as a Serializable argument, so it is available again when the
        // fragment is recreated.
        bundle.putSerializable("personalInfo", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_material_zone_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPrepareData() {
        Bundle bundle = getArguments();
        // Missing arguments or a missing profile leave an empty PersonalInfo, so createTitles and
        // createFragments can still call its getters.
        if (bundle == null) {
            bundle = new Bundle();
        }
        this.personalInfo = (PersonalInfo) bundle.getSerializable("personalInfo");
        if (this.personalInfo == null) {
            this.personalInfo = new PersonalInfo();
        }
    }

    @Override
    protected void initViews() {
        this.tabLayout = (SlidingTabLayout) findView(R.id.tab_material_zone_layout);
        this.viewPager = (ViewPager) findView(R.id.vp_material_fragment);
        if (this.personalInfo == null) {
            showPlaceholderError(getString(R.string.no_data));
            return;
        }
        List<String> titles = createTitles();
        List<Fragment> fragments = createFragments();
        // The adapter pairs titles and fragments by index, so both lists must be non-empty and of
        // equal size; otherwise the pager is left without an adapter.
        if (!hasItems(titles) || !hasItems(fragments) || titles.size() != fragments.size()) {
            return;
        }
        this.tabLayout.setSnapOnTabClick(true);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(),
                fragments, titles);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        this.viewPager.setCurrentItem(0);
        // The final offscreen limit equals the page count, so every tab stays alive once it has
        // been created.
        this.viewPager.setOffscreenPageLimit(adapter.getCount());
        this.tabLayout.setViewPager(this.viewPager, titles.toArray(new String[0]));
        this.tabLayout.setIndicatorColor(0xFFFF5D5D);
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * 事件监听
     *
     * @param v 触发的View
     */
    @Override
    protected void onViewClicked(View v) {

    }

    /**
     * 指定TabLayout标题
     */
    protected List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        // 如果是预言家，则显示预言家发布tab
        if (1 == personalInfo.getIsProphecyAuthor()) {
            titles.add(getString(R.string.material_tab_publish));
        }
        titles.add(getString(R.string.material_tab_subscribe));
        if (isCurrentUser(this.personalInfo.getId())) {
            titles.add(getString(R.string.material_tab_consume));
        }
        return titles;
    }

    /**
     * 指定相应标题的Fragment
     */
    protected List<Fragment> createFragments() {
        MaterialParams params = new MaterialParams();
        // The subscribe and consume tabs share one params object carrying the profile id, while
        // the publish tab gets the whole profile.
        params.setUserId(this.personalInfo.getId());
        List<Fragment> fragments = new ArrayList<>();
        // 如果是预言家，则显示预言家发布tab
        if (1 == personalInfo.getIsProphecyAuthor()) {
            fragments.add(MaterialPublishFragment.newInstance(personalInfo));
        }
        fragments.add(FlyCakeMaterialSubscribeFragment.newInstance(params));
        if (isCurrentUser(this.personalInfo.getId())) {
            fragments.add(MaterialConsumeFragment.newInstance(params));
        }
        return fragments;
    }

    /**
     * 判断列表集合是否有值
     */
    protected boolean hasItems(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
