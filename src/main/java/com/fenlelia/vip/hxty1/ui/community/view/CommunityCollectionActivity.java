/*
 * Hosts two tabbed collection lists in a ViewPager and opens on the tab chosen by the caller.
 * start passes that index under "INDEXT". findViews builds the tab titles and the fragments in
 * matching order, binds the tab strip to the pager, then selects the index. The status bar is made
 * transparent with light icons, and a spacer view is sized to the status bar height so the page
 * content starts below it.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.hxty1.ui.personal.view.info.InfoZoneCollectionFragmentNew;

import java.util.ArrayList;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import statusbar.StatusBarUtils2;

/**
 *  我的收藏页面
 */
public class CommunityCollectionActivity extends SystemBarActivity {
    public static void start(Context activityCtx, int index) {
        Intent intent = new Intent(activityCtx, CommunityCollectionActivity.class);
        // The key must match the one read in findViews, where a missing value defaults to 0, the
        // first tab.
        intent.putExtra("INDEXT", index);
        activityCtx.startActivity(intent);
    }

   private ImageView backView;
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;


    private int index;
    /**
     * Titles and fragments are parallel lists: title i labels fragment i, so they must be added in
     * the same order.
     */
    private ArrayList<String> stringArrayList=new ArrayList<>();
    private ArrayList<Fragment> fragmentArrayList=new ArrayList<>();


    @Override
    public int getLayoutId() {
        return LayoutRes2.mf5;
    }

    @Override
    protected void findViews() {
        // Exactly two tabs are added below, so the index is expected to be 0 or 1.
        index=getIntent().getIntExtra("INDEXT",0);

        // status bar placeholder takes the status bar height
        View backgroundView = findView(IdRes2.r);
        int statusBarH = StatusBarUtils2.getStatusBarHeight(this);
        // The spacer's height is replaced with the measured status bar height, so the layout below
        // it is not drawn under the transparent bar.
        ViewGroup.LayoutParams params = backgroundView.getLayoutParams();
        params.height = statusBarH;
        backgroundView.setLayoutParams(params);

        backView = (ImageView) findViewById(IdRes2.mxa);
        slidingTabLayout = (SlidingTabLayout) findViewById(IdRes2.lnk);
        viewPager = (ViewPager) findViewById(IdRes2.lk);

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stringArrayList.add(getString(StringRes2.c7));
        stringArrayList.add(getString(StringRes2.cj));
        fragmentArrayList.add(InfoZoneCollectionFragmentNew.newInstance("", true, 0, hashCode()));
        fragmentArrayList.add(PostIndexCollectionFragment.newInstance());

        BaseFragmentStateAdapter fragmentAdapter=new BaseFragmentStateAdapter(getSupportFragmentManager(),fragmentArrayList);
        viewPager.setAdapter(fragmentAdapter);

        // The strip is bound only after the pager has its adapter, and it takes its tab labels
        // from the title array.
        slidingTabLayout.setViewPager(viewPager, stringArrayList.toArray(new String[0]));

        // Both the strip and the pager are set, so the highlighted tab and the visible page agree
        // from the start.
        slidingTabLayout.setCurrentTab(index);
        viewPager.setCurrentItem(index);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void applyImmersionBar() {
        // A transparent status bar with light font lets the spacer's background show behind the
        // status icons.
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }


}
