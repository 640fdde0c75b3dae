/*
 * Screen with two tabs of match-selection fragments and a publish button whose action depends on
 * materialStatus, a value the view model reports through prophecyAuthorLiveData after
 * checkProphecyAuthor. While the status is -1 or -2, a publish click turns on publishMode and asks
 * for the status again. When a status of 1 then arrives with publishMode on, the observer replays
 * the click, which hides the button, marks the screen published and shows a tip once per user. Any
 * other status sends the user to SpecialAuthActivity. The status is re-checked after login, on
 * resume and through refreshMaterialStatus.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.ScoreInfoTabLayout;
import com.fenlelia.vip.hxty1.data.MaterialParams;
import com.fenlelia.vip.hxty2.model.entity.FinishMatchEvent;
import com.fenlelia.vip.hxty2.model.entity.MaterialMatchSelectParams;
import com.fenlelia.vip.hxty2.model.vm.MaterialMatchSelectVM;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialBaseSelectFragment;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialFootBallSelectFragment;
import com.fenlelia.vip.hxty2.view.widget.MaterialPublishTipDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.log.Logger;

import helper.LoginHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.DebouncedClickListener;
import app.util.MmkvUtils;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.livedata.LiveDataResult;

import skin.ColorUtils;

import event.EventBinder;

/**
 * Registered under this ARouter path, so it can be opened by route as well as through launch.
 */
@Route(path = "/INFORMATION/BGK")
public class MaterialMatchSelectActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private ScoreInfoTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout searchLayout;

    private MaterialFootBallSelectFragment firstTabFragment, secondTabFragment;
    private ImageView publishButton;
    private MaterialMatchSelectVM viewModel;
    /**
     * Starts at -2 before any status has arrived; the click handler treats -1 like -2, 1 enables
     * publishing and any other value leads to SpecialAuthActivity.
     */
    private int materialStatus = -2;
    /**
     * Taken from the launch params and turned on by every publish click; while true, a status of 1
     * replays the click.
     */
    private boolean publishMode = false;

    public static void launch(Activity context, MaterialMatchSelectParams params) {
        if (context != null) {
            Intent intent = new Intent(context, MaterialMatchSelectActivity.class);
            // Read back under the same "params" key in onPostPresenterInit.
            intent.putExtra("params", params);
            // An existing instance in the task is brought to the front instead of a new one being
            // created.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            context.startActivity(intent);
        }
    }

    private MaterialBaseSelectFragment currentFragment() {
        // Chosen by the tab layout's index rather than the pager's: 1 picks the second fragment,
        // any other value the first.
        return tabLayout.getCurrentTab() == 1 ? secondTabFragment : firstTabFragment;
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener(this::onTitleBarAction);
        searchLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the search area refreshes only the fragment of the visible tab.
                currentFragment().refreshIfNeeded();
            }
        });
        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginHelper.isLoggedIn()) {
                    Logger.infoTagged("0xMaterial/publish", "materialStatus=" + materialStatus);
                    if (materialStatus == -1 || materialStatus == -2) {
                        // Publish mode is turned on before this return, so the click is
                        // replayed once the status becomes 1.
                        publishMode = true;
                        viewModel.checkProphecyAuthor(getCurrentUserId());
                        return;
                    } else if (materialStatus == 1) {
                        publishButton.setVisibility(View.GONE);
                        // Exposed through isPublished once the user has entered publishing.
                        published = true;
                        firstTabFragment.updateBottomMargin();
                        secondTabFragment.updateBottomMargin();
                        // The key includes the user id, so each account sees the publish tip once;
                        // the flag is stored only after the dialog is shown.
                        final String showTipKey = "KEY_MATERIAL_PUBLISH_TIP" + getCurrentUserId();
                        boolean showTip = MmkvUtils.getBoolOrDefault(showTipKey, false);
                        if (!showTip) {
                            showPublishTip();
                            MmkvUtils.putBool(showTipKey, true);
                        }
                    } else {
                        SpecialAuthActivity.start(MaterialMatchSelectActivity.this);
                    }
                } else {
                    LoginHelper.toLogin(MaterialMatchSelectActivity.this);
                }
                // Also reached after sending the user to login, so once the login event triggers a
                // check that returns 1, the observer replays the click.
                publishMode = true;
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(publishButton);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int tab) {
                // Marks only the selected tab's fragment as visible; indexes other than 0 and 1
                // change nothing.
                if (tab == 0) {
                    firstTabFragment.setUserVisibleHint(true);
                    secondTabFragment.setUserVisibleHint(false);
                } else if (tab == 1) {
                    firstTabFragment.setUserVisibleHint(false);
                    secondTabFragment.setUserVisibleHint(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // A fresh login re-checks the status for the new user id.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo o) {
                viewModel.checkProphecyAuthor(MaterialMatchSelectActivity.this.getCurrentUserId());
            }
        });
        viewModel.prophecyAuthorLiveData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> result) {
                // Storing the status before the test lets the replayed click take the status-1
                // branch.
                materialStatus = result.getData();
                if (materialStatus == 1 && publishMode) {
                    publishButton.performClick();
                }
            }
        });
        EventBinder.observe(this, this::onFinishMatch);
        // The key carries this instance's hashCode, so only selections aimed at this screen
        // arrive; x must equal the shown page and y is passed on as the position.
        LiveEventBus.get("KEY_MATERIAL_MATCH_ON_SELECT__" + hashCode(), Point.class).observe(this, new Observer<Point>() {
            @Override
            public void onChanged(Point point) {
                if (point != null) {
                    if (point.x == viewPager.getCurrentItem()) {
                        onMatchSelected(point.y);
                    }
                }
            }
        });
    }

    private void onTitleBarAction(View v, int action, String text) {
        // Action 2 from the title bar closes the screen; other actions are ignored.
        if (action == 2) {
            finish();
        }
    }

    private void onFinishMatch(FinishMatchEvent event) {
        if (event != null) {
            if (event.isFinishMatch()) {
                finish();
            }
        }
    }

    private void showPublishTip() {
        new MaterialPublishTipDialog(this).show();
    }

    /**
     * Returns an empty string when no user or uid is known, so the check and the tip key then
     * carry no id.
     */
    private String getCurrentUserId() {
        UserInfo info = UserSession.getUserInfo();
        if (info != null && info.getUid() != null) {
            return info.getUid() + "";
        }
        return "";
    }

    private void onMatchSelected(int pos) {

    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(ColorIds.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mf8;
    }

    @Override
    protected void initViewModel() {
        // Skips the request when logged out or once the status is already 1.
        if (UserSession.isLoggedIn() && materialStatus != 1) {
            viewModel.checkProphecyAuthor(getCurrentUserId());
        }
    }

    @Override
    public void onPostPresenterInit() {
        Intent intent = getIntent();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra("params");
            if (serializable instanceof MaterialMatchSelectParams) {
                publishMode = ((MaterialMatchSelectParams) serializable).isPublish();
            }
        }
        // initData, initViewModel and onResume dereference viewModel, so they depend on this
        // assignment having run first.
        viewModel = getViewModel(MaterialMatchSelectVM.class);
    }

    public boolean isPublished() {
        return published;
    }

    private boolean published;

    @Override
    protected void findViews() {
        titleBar = findViewDirect(IdRes2.ldb);
        publishButton = (ImageView) findViewById(IdRes2.ldw);
        tabLayout = this.findView(IdRes2.maf);
        viewPager = this.findView(IdRes2.maq);
        searchLayout = this.findView(IdRes2.ldz);

        List<Fragment> fragments = new ArrayList<>();
        // Tab 0 loads sport type "1" and tab 1 sport type "2", both through the football fragment
        // class with their index set.
        MaterialParams params = new MaterialParams();
        params.setIndex(0);
        params.setSportType("1");
        MaterialParams params1 = new MaterialParams();
        params1.setIndex(1);
        params1.setSportType("2");

        firstTabFragment = MaterialFootBallSelectFragment.newInstance(params);
        secondTabFragment = MaterialFootBallSelectFragment.newInstance(params1);
        fragments.add(firstTabFragment);
        fragments.add(secondTabFragment);
        List<String> titles = new ArrayList<>();
        titles.add(getString(StringRes2.u8));
        titles.add(getString(StringRes2.ui));
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // Selecting item 0 and syncing the tab layout to page 0 keeps the indicator and the pager
        // aligned at start.
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);
        tabLayout.onPageSelected(0);
        tabLayout.setGradientIndicatorDrawable(ColorUtils.getDrawable(this, DrawableRes2.mpt));
        tabLayout.setUnSelectIndicatorDrawable(ColorUtils.getDrawable(this, DrawableRes2.mp2));
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // No re-check while the status is 1 or still -2; after -1 or any other value, returning to
        // the screen, for example from SpecialAuthActivity, asks again.
        if (materialStatus == 1 || materialStatus == -2) {

        } else {
            viewModel.checkProphecyAuthor(getCurrentUserId());
        }
    }

    /**
     * Re-runs the conditional check from initViewModel, printing any exception rather than letting
     * it propagate.
     */
    public void refreshMaterialStatus() {
        try {
            initViewModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
