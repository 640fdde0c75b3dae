/*
 * Shows the signed-in user's wallet screen as tabs over a ViewPager: an anchor tab followed by a
 * wallet tab when the session holds an anchor record, or the wallet tab alone otherwise. onPreInit
 * reads the anchor from UserSession, findViews builds the tab lists and the pager from it, and
 * initData wires the back button. findViews reads the anchor field, so it relies on onPreInit
 * having run first.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserAnchor;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.ui.account.fragment.AnchorFragment;
import com.fenlelia.vip.user.ui.account.fragment.WalletFragment;

import java.util.ArrayList;

import app.res3.ColorResources;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import statusbar.StatusBarUtils2;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class AnchorWalletActivity extends SystemBarActivity {

    private ImageView backButton;

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;

    /**
     * Null when the user is not an anchor; this alone decides which tabs exist.
     */
    private UserAnchor anchor;

    /**
     * Kept parallel to fragments: the title at index i labels the page at index i, so both lists
     * are appended in the same order.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        anchor = UserSession.getUserAnchor();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_wallet;
    }


    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        View statusBarView = findView(ViewIds.status_bar_view);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
        lp.height = statusBarHeight;
        statusBarView.setLayoutParams(lp);

        backButton = findViewById(ViewIds.back_button);
        tabLayout = findViewById(ViewIds.wallet_tab_layout);
        viewPager = findViewById(ViewIds.wallet_view_pager);

        // With an anchor the tabs are [anchor, wallet]; without one only [wallet] remains, and a
        // colour of 0 (fully transparent) hides the indicator under the lone tab.
        if (anchor != null) {
            tabTitles.add(ResourceUtils.getString(StringIds.anchor_tab_title));
            fragments.add(AnchorFragment.newInstance());
        } else {
            tabLayout.setIndicatorColor(0);
        }

        tabTitles.add(ResourceUtils.getString(StringIds.wallet_tab_title));
        // The flag is true only when there is no anchor tab in front of the wallet.
        fragments.add(WalletFragment.newInstance(anchor == null));

        BaseFragmentStateAdapter pagerAdapter = new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments);
        // ViewPager raises a limit below 1 to 1, so the page next to the current one is still kept
        // alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // Selects the first tab, which is the anchor tab whenever it exists.
        tabLayout.setCurrentTab(0);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            // Tapping the tab already shown gives a vibration; plain selection needs no code
            // because setViewPager already links the tabs to the pager.
            @Override
            public void onTabReselect(int position) {
                TouchFeedback.INSTANCE.vibrate();
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
    }

}
