/*
 * Shows the user's reservations in a tabbed pager and adds a second tab for followed anchors when
 * the "showType" extra is 2 or missing. onPreInit reads the extra before findViews builds the
 * tabs. The back view and system back both set RESULT_OK, so a fragment that opened this screen
 * through start always gets a result.
 */
package com.fenlelia.vip.main.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.main.ui.fragment.MyAttentionRcvFragment;
import com.fenlelia.vip.main.ui.fragment.MyReservationRcvFragment;

import app.res.ColorRes2;
import res.LayoutIds;
import res.ViewIds;

import statusbar.StatusBarUtils2;

import java.util.ArrayList;

@Route(path = "/LIVE/MMB")
public class MyReservationActivity extends BaseRefreshActivity {
    /**
     * findViews fills titles and fragments in step, index for index; the adapter and the tab
     * layout rely on the two lists having equal length.
     */
    private ArrayList<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Stays 2 when the intent carries no "showType" extra.
     */
    private int showType = 2;

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only a Fragment host can open this screen, because the result goes back to that fragment
     * through startActivityForResult with rCode. A null host or a non-Fragment host is ignored. No
     * showType extra is set here, so this path always shows both tabs.
     */
    public static void start(LifecycleOwner host, int rCode) {
        if (host == null) return;

        Fragment fragment = null;
        if (host instanceof Fragment) {
            fragment = (Fragment) host;
        } else {
            return;
        }

        FragmentActivity act = fragment.getActivity();
        Intent starter = new Intent(act, MyReservationActivity.class);
        fragment.startActivityForResult(starter, rCode);
    }


    @Override
    protected void initViewModel() {

    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(ColorRes2.transparent).navigationBarColor(getNavigationBarColorRes()).statusBarDarkFont(true).init();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (getIntent() != null) {
            showType = getIntent().getIntExtra("showType", 2);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mzf;
    }

    @Override
    protected void findViews() {

        View stateView = findView(ViewIds.r);
        int mStatusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams lp = stateView.getLayoutParams();
        lp.height = mStatusBarHeight;
        stateView.setLayoutParams(lp);
        this.findViewById(ViewIds.j6).setOnClickListener(v -> onBackClick(v));
        SlidingTabLayout slidingTabLayout = findViewById(ViewIds.jj);
        ViewPager viewPager = findViewById(ViewIds.qq);

        titles.add("我的预约");
        fragments.add(MyReservationRcvFragment.newInstance());
        // Any showType other than 2 leaves a single reservations tab and calls setTextBold(0) on
        // the tab layout.
        if (showType == 2) {
            titles.add("我关注的主播");
            fragments.add(MyAttentionRcvFragment.newInstance());
        } else {
            slidingTabLayout.setTextBold(0);
        }

        viewPager.setAdapter(new BaseFragmentStateAdapter(getSupportFragmentManager(), fragments));

        slidingTabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        slidingTabLayout.setCurrentTab(0);
        TouchFeedback.INSTANCE.enableTouchShock(slidingTabLayout);
    }

    private void onBackClick(View v) {
        finishWithResult();
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    /**
     * System back also reports RESULT_OK before the default back handling.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }
}
