/*
 * Builds a tabbed pager of follow lists for the user id passed in the arguments. initData adds an
 * AttentionListFragment with list type 2 only when FlagChecks.isFeatureOne() is true, and always
 * adds an AttentionExpertFragment with list type 3, storing each page's title at the same index.
 * The pages go to a CommonFragmentStateAdapter on the child fragment manager, and the tab strip is
 * bound to the pager with those titles.
 */
package com.fenlelia.vip.user.ui.account.fragment;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;

import app.flags.FlagChecks;

import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private List<String> titles = new ArrayList();
    /**
     * Kept parallel to titles, so entry i here is the page whose tab text is entry i there.
     */
    private List<Fragment> fragments = new ArrayList();
    private String userId;

    @Override
    protected void initEvents() {
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    protected void onPreInit() {
        if (this.getArguments() != null) this.userId = this.getArguments().getString("userId");
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.LAYOUT_ATTENTION;
    }

    @Override
    protected void initData() {
        // With the flag off, the pager holds only the expert page.
        if (FlagChecks.isFeatureOne()) {
            //关注列表
            fragments.add(AttentionListFragment.create(2, userId));
            titles.add(ResourceUtils.getString(StringIds.TAB_ATTENTION_LIST));
        }
        //专家列表
        fragments.add(AttentionExpertFragment.create(3, userId));
        titles.add(ResourceUtils.getString(StringIds.TAB_ATTENTION_EXPERT));

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The titles array follows the order in which pages were added, so each tab lines up with
        // its page.
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    @Override
    public void onPrepareData() {
    }

    @Override
    protected void initViews() {
        this.tabLayout = (SlidingTabLayout) this.findViewOrNull(ViewIds.TAB_LAYOUT);
        this.viewPager = (ViewPager) this.findViewOrNull(ViewIds.VIEW_PAGER);
    }

}
