/*
 * Shows a user's follower list as a single tab in a pager, and closes from an icon button. The
 * screen is opened with start or through its router path. The launch intent carries the user id,
 * clickType and indexType; onPreInit copies them into fields, and initViewModel hands them to the
 * one FansFragment it builds. findViews sizes a status-bar spacer and binds the views that
 * initData and initViewModel dereference, so it has to run before either of them.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.common.TouchFeedback;
import app.config3.SkinManager;
import app.res3.ColorResources;
import res.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import statusbar.StatusBarUtils2;
import com.flyco.tablayout.listener.OnTabSelectListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.user.ui.account.fragment.FansFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/USER/CV")
public class FansListActivity extends SystemBarActivity {
    /**
     * clickType defaults to 1 both here and when the intent lacks the extra; indexType defaults to
     * 0 when it is read from the intent.
     */
    private int clickType = 1, indexType;
    private ImageView closeButton;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private String userId;

    //标题
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();


    /**
     * Packs the three values under the same extra keys that onPreInit reads, so renaming a key
     * here needs the same change there.
     */
    public static void start(Context context, int type, int indexType, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, FansListActivity.class);
        intent.putExtra("clickType", type);
        intent.putExtra("indexType", indexType);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        // The status bar is transparent, with dark icons in day mode and light icons in night
        // mode.
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(!SkinManager.getInstance().isNightMode())
                .init();
    }


    @Override
    protected void onPreInit() {
        super.onPreInit();

        Intent intent = getIntent();
        if (null != intent) {
            clickType = intent.getIntExtra("clickType", 1);
            indexType = intent.getIntExtra("indexType", 0);
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_fans_list;
    }

    @Override
    protected void initViewModel() {
        // The title uses the "mine" string when the viewed id equals the session user's id as
        // text, e.g. session id 42 and userId "42". userId must be non-null here, because equals
        // is called on it.
        titles.add(ResourceUtils.getString(userId.equals(String.valueOf(UserSession.getUserId())) ? StringIds.fans_title_mine : StringIds.fans_title_other));

        fragments.add(FansFragment.newInstance(userId, clickType, indexType));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        // clickType 1 selects tab 0, and any other value requests index 1.
        tabLayout.setCurrentTab(clickType == 1 ? 0 : 1);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only vibrates; switching pages is left to the pager linked
                // above.
                TouchFeedback.INSTANCE.vibrate();
            }
        });

    }

    @Override
    protected void findViews() {
        // The spacer view is resized to the device status-bar height, so the content starts below
        // the transparent status bar set in applyImmersionBar.
        View statusBarView = findView(ViewIds.status_bar_view);
        int height = StatusBarUtils2.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = height;
        statusBarView.setLayoutParams(params);
        closeButton = findViewById(ViewIds.iv_close);
        tabLayout = findViewById(ViewIds.tab_layout_fans);
        viewPager = findViewById(ViewIds.view_pager_fans);
    }

    @Override
    protected void onViewClick(View v) {

    }


}
