package com.fenlelia.vip.main.home.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import callback2.OwnerResultCallback;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.core.Controller;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.data.RegisterMoneyActivities;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.UserWealth;
import com.fenlelia.vip.baselib.data.live.CommonBannerInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorGroup;
import com.fenlelia.vip.baselib.data.live.data.entity.LiveSearchPopular;
import com.fenlelia.vip.baselib.data.live.data.entity.Notification;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.activity.FullApkDialogActivity;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.fenlelia.vip.common.widget.viewpager.NoScrollViewPager;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.main.home.vm.AnchorHomeVM;
import com.fenlelia.vip.main.search.activity.SearchActivity;
import com.fenlelia.vip.main.ui.activity.MyReservationActivity;
import com.fenlelia.vip.main.ui.activity.QrScanActivity;
import com.fenlelia.vip.main.ui.activity.PromotionWebActivity;
import com.fenlelia.vip.main.ui.adapter.AdvertisingAdapter;
import com.fenlelia.vip.main.ui.dialog.NotificationDialog;
import com.fenlelia.vip.main.ui.dialog.RegisterMoneyDialog;
import com.fenlelia.vip.main.ui.dialog.RegisterMoneyDialog1;
import com.fenlelia.vip.main.ui.fragment.AnchorMatchFrament;
import com.fenlelia.vip.main.ui.fragment.BaseAnchorFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.res.ColorRes2;
import app.res.DimenRes;
import app.res.DrawableIds;
import res.LayoutIds;
import app.res.ViewIds;

import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.provider.SysaVioProvider;

import io.reactivex.disposables.Disposable;

import app.util.BannerJumpUtils;
import app.util.ContextUtils;
import app.util.DebouncedClickListener;
import app.util.MmkvUtils;

import app.home.MenuDialogManager;
import app.home.SpareHolder;

import io.reactivex.functions.Consumer;

import pl.droidsonroids.gif.GifImageView;

import pub.devrel.easypermissions.EasyPermissions;

import com.bumptech.glide.load.engine.GlideException;

import app.bridge.LiveApi;

import app.flags.FlagChecks;

import app.data2.AppConfig;

import app.livedata.LiveDataResult;

import app.live2.LivePushManager;

import analytics.AnalyticsHelper;

import rxutil.RxJavaUtils;

import task.AsyncLoadTask;

import skin.ColorUtils;

import com.bumptech.glide.load.DataSource;

import statusbar.StatusBarUtils2;

import router.Router;

import guide.Guide;

import guidepage.HighlightArea;
import guidepage.HighlightPage;

import guidelistener.GuideChangeListener;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 主播首页直播列表
 */
@Route(path = "/LIVE/NewLiveMainFragment")
public class AnchorHomeFragment extends BaseRefreshFragment {

    public static final String TAG = AnchorHomeFragment.class.getSimpleName();

    private ConstraintLayout rootLayout;
    private SlidingTabLayout tabLayout;
    private NoScrollViewPager viewPager;

    private AnchorHomeVM viewModel;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private String pendingTabName;
    private CommonFragmentStateAdapter pagerAdapter;
    private HomePlaceholderView placeholderView;
    LiveApi refreshPresenter = new LiveApi();
    private LiveApi wealthPresenter = new LiveApi();
    private RelativeLayout entryLayout;
    private ImageView leftTabIcon;
    private ImageView rightTabIcon;
    private List<AnchorGroup> anchorGroups;

    public static final String Popular = "全部";
    public static final String Category = "分类";

    private int bottomMarginLarge = 0;              //90dp的px
    private int bottomMarginSmall = 0;              //常规的px

    private int matchRequestCode = 10000;
    private LinearLayout bottomLayout;

    private ImageView scanButton;
    private final int scanRequestCode = 15;

    private LinearLayout searchLayout;
    private ViewFlipper searchFlipper;
    private List<LiveSearchPopular> searchPopulars = new ArrayList<>();
    private ImageView liveButton;

    private String hotsAnchor = "";
    private ImageView adImage;

    private String cashAddsUrl;
    private RegisterMoneyDialog registerDialog;
    private boolean registerDialogShown = false;
    private Handler handler = new Handler();
    private RegisterMoneyDialog1 registerDialogSecond;
    private RecyclerView bannerRecycler;
    private AdvertisingAdapter advertisingAdapter;
    private NotificationDialog notificationDialog;
    private View slideMask;
    @Override
    public void onNetworkStateChanged(boolean networkAvailable) {
        LivePushManager.getInstance().setEnabled(networkAvailable);
    }

    @Override
    protected void initEvents() {
        advertisingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object data = adapter.getItem(position);
                if (data instanceof CommonBannerInfo) {
                    CommonBannerInfo info = (CommonBannerInfo) data;
                    info.setShowWebViewRightView(true);
                    BannerJumpUtils.jumpByBanner(getActivity(), info);
                }
            }
        });

        LiveEventBus.get("key_channel_info", AppConfig.class).observe(this, (v) -> {
            refreshOnChannel(v);
        });
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                LivePushManager.getInstance().start();
            }
        });
        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                hotsAnchor = s;
            }
        });

        LiveEventBus.get("key_slide_up", Float.class).observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float aFloat) {
                // Any positive slide value shows the mask and locks paging. Zero or below hides
                // the mask and unlocks paging. The alpha follows the value in both cases.
                if(aFloat > 0){
                    slideMask.setVisibility(View.VISIBLE);
                    viewPager.setScroll(false);
                }else {
                    slideMask.setVisibility(View.GONE);
                    viewPager.setScroll(true);
                }
                slideMask.setAlpha(aFloat);
            }
        });
        slideMask.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Tapping the mask asks the slide view to close.
                LiveEventBus.get("key_slide_view_close", Integer.class).post(0);
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLoggedIn()) {
                    applyProvider.applyAsAnchor(AnchorHomeFragment.this);
                } else {
                    gotoLogin();
                }
            }

        });
        gifButton.setOnClickListener(this::onFloatingClick);
        liveButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserSession.isLoggedIn()) {
                    PromotionWebActivity.launch(getActivity(), hotsAnchor, cashAddsUrl, false);
                } else {
                    // Opens login with request code 3000 and channel 1. gotoLogin uses the same
                    // code with no channel.
                    Router.getInstance().build("/USER/LoginRegisterActivity").withInt("GO_USER_LOGIN_CHANNEL", 1).navigation(getActivity(), 3000);
                }
            }
        });
        entryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSession.isLoggedIn()) {
                    MyReservationActivity.start(AnchorHomeFragment.this, matchRequestCode);
                } else {
                    gotoLogin();
                }
                // The entry is disabled after either branch, and onResume enables it again.
                entryLayout.setEnabled(false);
            }
        });
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // At the left end the left arrow goes, at the right end the right one, in between both.
        tabLayout.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollX == 0 || view.canScrollHorizontally(1)) leftTabIcon.setVisibility(View.GONE);
            if (scrollX > 0) rightTabIcon.setVisibility(View.GONE);
        });

        LiveEventBus.get("switch_tab_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tabName) {
                // Selects a tab by its title. Unknown or empty titles are ignored. The tab strip
                // and the pager are both moved so that they stay in step.
                try {
                    if (TextUtils.isEmpty(tabName)) {
                        return;
                    }
                    if (tabTitles != null && tabTitles.contains(tabName)) {
                        int position = tabTitles.indexOf(tabName);
                        if (position > -1) {
                            tabLayout.onPageSelected(position);
                            viewPager.setCurrentItem(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        LiveEventBus.get("switch_tab_event_rookie", String.class).observe(this, (v) -> {
            switchToRookieTab(v);
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Any exception in this handler, such as anchorGroups being null or shorter
                    // than tabTitles, is caught and printed. The rest of the page-switch updates
                    // are then skipped.
                    AnalyticsHelper.logPageName(getContext(), "首页-直播-" + tabTitles.get(position));

                    // A tab whose group has a tournament id posts false on the shadow key and
                    // shows the tab guide after 500 ms. All other tabs post true.
                    if (!TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showTabGuide(position);
                            }
                        }, 500);
                    } else {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(true);
                    }
                    LiveEventBus.get("tab_select", String.class).post(tabTitles.get(position));
                    boolean hasPopular = false, hasCategory = false;
                    if (tabTitles != null) {
                        hasCategory = tabTitles.contains(Category) && position == tabTitles.indexOf(Category);
                        hasPopular = tabTitles.contains(Popular) && position == tabTitles.indexOf(Popular);
                    }
                    // The margin set in this if/else is always replaced by the block after it.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                    if (hasCategory) {
                        loginButton.setVisibility(View.GONE);
                        params.bottomMargin = bottomMarginLarge;
                    } else {
                        loginButton.setVisibility(View.GONE);
                        params.bottomMargin = bottomMarginSmall;
                    }
                    // The final bottom margin is 70dp for a tab that is not "全部" and has a
                    // tournament id, and 24dp for every other tab.
                    if(!tabTitles.get(position).equals("全部") && anchorGroups!=null&&!TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())){
                        params.bottomMargin = ContextUtils.dpToPxInt(70);
                    }else{
                        params.bottomMargin = ContextUtils.dpToPxInt(24);
                    }
                    bottomLayout.setLayoutParams(params);
                    bottomLayout.requestLayout();

                    // The overlay is shown only while the "全部" tab is selected.
                    if (hasPopular) {
                        overlayLayout.setVisibility(View.VISIBLE);
                    } else {
                        overlayLayout.setVisibility(View.GONE);
                    }

                    // Banner and live-button visibility changes on page switch only after
                    // cashAddsUrl has arrived. Before that, it is set when the register-money
                    // result comes in.
                    if (!TextUtils.isEmpty(cashAddsUrl)) {
                        updateBannerVisibility(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, (v) -> {
            refreshAppointmentState(v);
        });

        scanButton.setOnClickListener(this::onScanClick);
        searchLayout.setOnClickListener(this::onSearchClick);

        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // After login, this restores the badge saved for the user who just logged in. It
                // then refetches the register-money result with false.
                String text = MmkvUtils.getString("key_appointment_not_red_" + UserSession.getUserId());
                if (!TextUtils.isEmpty(text)) {
                    appointmentBadge.setText(text);
                    appointmentBadge.setVisibility(View.VISIBLE);
                }
                if (viewModel != null) {
                    viewModel.fetchRegisterMoney(false);
                }
            }
        });

        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                PromotionWebActivity.launch(getActivity(), hotsAnchor, cashAddsUrl, false);
            }
        });

        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // The badge text is saved under the current user id before it is cleared.
                // Reversing these steps would store an empty string.
                MmkvUtils.putString("key_appointment_not_red_" + UserSession.getUserId(), appointmentBadge.getText().toString());
                appointmentBadge.setText("");
                appointmentBadge.setVisibility(View.GONE);
                registerDialogShown = false;
            }
        });

        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.fetchRegisterMoney(false);
            }
        });
        viewModel.anchorGroupsLiveData.observe(this, new Observer<LiveDataResult<List<AnchorGroup>>>() {
            @Override
            public void onChanged(LiveDataResult<List<AnchorGroup>> result) {
                // Content is shown first. A failure then swaps in the error placeholder, and a
                // null result leaves the content visible.
                showPlaceholderContent();
                if (result != null) {
                    if (result.isSuccessed()) {
                        bindGroups(result.getData());
                    } else {
                        showPlaceholderLoading("网络出了小差，连接失败~");
                    }
                }
            }
        });

        viewModel.searchPopularLiveData.observe(this, result -> updatePopulars(result));
        viewModel.registerMoneyLiveData.observe(this, new Observer<LiveDataResult<RegisterMoneyActivities>>() {
            @Override
            public void onChanged(LiveDataResult<RegisterMoneyActivities> result) {
                // Once registerDialogShown is true, every later result is ignored, including a new
                // cashAddsUrl. Only the logout handler resets the flag.
                if (registerDialogShown) {
                    return;
                }

                if (result.isSuccessed() && result.getData() != null) {
                    cashAddsUrl = result.getData().getCashAdds();
                    // The flag is set only for a logged-out user when the server marks the
                    // activity as shown.
                    if (!UserSession.isLoggedIn() && result.getData().isShow()) {
                        registerDialogShown = true;
                    }
                    updateBannerVisibility(viewPager.getCurrentItem());
                } else {
                    // A failed or empty result hides the live button. cashAddsUrl keeps whatever
                    // value it had before.
                    liveButton.setVisibility(View.GONE);
                }
            }
        });

        viewModel.bannerLiveData.observe(this, new Observer<LiveDataResult<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(LiveDataResult<List<CommonBannerInfo>> result) {
                if (result.isSuccessed()) {
                    // The adapter gets a fresh copy of the list. The recycler then jumps to the
                    // last item, for example position 2 for three banners.
                    ArrayList<CommonBannerInfo> data = new ArrayList<>(result.getData());
                    advertisingAdapter.setNewData(data);
                    bannerRecycler.scrollToPosition(data.size() - 1);
                }
            }
        });

        LiveEventBus.get("KEY_SwitchOpenEvent", SpareHolder.class).observe(this, new Observer<SpareHolder>() {
            @Override
            public void onChanged(SpareHolder spareHolder) {
                showAdGif();
            }
        });
        if (MenuDialogManager.getInstance().isSwitchOpen()) {
            showAdGif();
        }
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Fragment current = getCurrentFragment();
                if (current instanceof BaseAnchorFragment) {
                    // The key ends with the current child's hashCode, so the post reaches one page
                    // instance rather than every page.
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + current.hashCode(), Boolean.class).post(true);
                }
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                Fragment current = getCurrentFragment();
                if (current instanceof BaseAnchorFragment) {
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + current.hashCode(), Boolean.class).post(true);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewModel.unreadCountLiveData.observe(this, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> result) {
                if (result.isSuccessed()) {
                    gifButton.setVisibility(View.VISIBLE);
                } else {
                    gifButton.setVisibility(View.GONE);
                }
            }
        });
        viewModel.notificationLiveData.observe(this, new Observer<LiveDataResult<List<Notification>>>() {
            @Override
            public void onChanged(LiveDataResult<List<Notification>> notificationLiveDataResult) {
                if (notificationLiveDataResult.isSuccessed()) {
                    // While a notification dialog is showing, new results are dropped rather than
                    // stacked.
                    if (notificationDialog != null && notificationDialog.isDialogShowing()) {
                        return;
                    }
                    notificationDialog = new NotificationDialog(notificationLiveDataResult.getData());
                    notificationDialog.showDialog(getFragmentManager());
                    notificationDialog.setListener(new NotificationDialog.OnReadListener() {
                        @Override
                        public void onRead(List<String> list) {
                            viewModel.markNotificationsRead(list);
                        }
                    });
                } else {
                    showToast(notificationLiveDataResult.getErrorMsg());
                }
            }
        });

        loadData();
    }

    @Override
    public boolean isLazyLoadEnabled() {
        return true;
    }

    private static void onSkinChange(String x) {
    }

    private void showAdGif() {
        boolean show = MenuDialogManager.getInstance().canShow();
        adImage.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Returning false from both callbacks lets Glide go on and set the drawable on
            // adImage.
            Glide.with(this).asGif().listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    resource.start();
                    // The loop count is capped at 2 and playback is stopped as soon as the GIF is
                    // ready.
                    resource.setLoopCount(2);
                    resource.stop();
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }
            }).load(DrawableIds.ln8).into(adImage);
        }
        // The click listener is set even when the image is hidden.
        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FullApkDialogActivity.startFullApkDialog(getActivity());
            }
        });
    }

    private void bindGroups(List<AnchorGroup> beans) {
        if(beans!=null){
            buildTabs(beans);
            RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<List<AnchorGroup>, String>(beans) {
                @Override
                public String doInIOThread(List<AnchorGroup> abcBeans) {
                    return "";
                }

                @Override
                public void doInUIThread(String v) {
                    // The first tab shown is "全部" when it exists, and position 0 otherwise.
                    int position = 0;
                    if (tabTitles != null && tabTitles.contains(Popular)) {
                        position = tabTitles.indexOf(Popular);
                    }
                    // The adapter is built only when both lists are non-empty. Otherwise the
                    // empty-data placeholder is shown.
                    if(tabTitles != null && tabTitles.size() != 0 && fragments.size() != 0){
                        pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(position);
                        // Tabs are bound after the adapter and current item are set, so the tab
                        // strip starts on the same page.
                        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
                        tabLayout.onPageSelected(position);
                        // a register-money result that came before the tabs is shown now
                        if (!TextUtils.isEmpty(cashAddsUrl)) {
                            updateBannerVisibility(position);
                        }
                        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
                        // After 500 ms, every page is kept alive offscreen so that switching tabs
                        // does not rebuild them.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setOffscreenPageLimit(fragments.size());
                            }
                        }, 500);
                    }else{
                        showPlaceholderLoading("暂无数据");
                    }
                }
            });
        }else{
            // A null group list shows the empty-data placeholder without building tabs.
            showPlaceholderLoading("暂无数据");
        }
    }

    private static void layoutGuideView(int[] location, View view, Controller controller) {
        ImageView iv = view.findViewById(ViewIds.mdw);
        LinearLayout ll = view.findViewById(ViewIds.mdt);
        TextView tv = view.findViewById(ViewIds.mdx);
        // Stacks the guide views down from the tab's window position. The image starts 20dp below
        // the tab, and each later view is offset by the heights of the views above it.
        iv.setX(location[0]);
        iv.setY(location[1] + ContextUtils.dpToPxInt(20));
        ll.setY(location[1] + iv.getHeight() + ContextUtils.dpToPxInt(20));
        tv.setY(location[1] + iv.getHeight() + ll.getHeight() + ContextUtils.dpToPxInt(20));
    }

    private void refreshOnChannel(AppConfig v) {
        if (v.getShowLive()) {
            requestPermissionsIfNeeded();
        }
    }


    private void onFloatingClick(View v) {
        viewModel.fetchNotifications();
    }

    private void switchToRookieTab(String v) {
        // The posted value is not read. The tab is picked by pendingTabName, and nothing happens
        // while that name is empty.
        if (TextUtils.isEmpty(pendingTabName)) {
            return;
        }
        if (tabTitles != null && tabTitles.contains(pendingTabName)) {
            int position = tabTitles.indexOf(pendingTabName);
            if (position > -1) {
                tabLayout.onPageSelected(position);
                viewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * 刷新赛事预约状态
     */
    private void refreshAppointmentState(Intent intent) {
        try {
            boolean state = intent.getBooleanExtra(KEY_APPOINTMENT_MATCH_STATE, false);
            // The badge text is the persisted count. Each event adds or removes one, for example
            // "3" becomes 4 on true and 2 on false.
            int count = NumberUtils.parseInt(appointmentBadge.getText().toString());
            if (state) {
                count++;
            } else {
                count--;
            }
            // A count of zero or below hides the badge and stores an empty string instead of a
            // number.
            if (count > 0) {
                appointmentBadge.setText(String.valueOf(count));
                appointmentBadge.setVisibility(View.VISIBLE);
            } else {
                appointmentBadge.setText("");
                appointmentBadge.setVisibility(View.GONE);
            }
            // The count is saved per user id, so it survives a restart and a switch between
            // accounts.
            MmkvUtils.putString("key_appointment_not_red_" + UserSession.getUserId(), appointmentBadge.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onScanClick(View view) {
        if (getActivity() == null) {
            return;
        }
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            // The floating window is hidden before the scanner opens.
            if (FloatWindowManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().hide();
            }
            Intent intent = new Intent(getActivity(), QrScanActivity.class);
            startActivityForResult(intent, scanRequestCode);
            // The button stays disabled until onResume, so a second tap cannot start another scan.
            scanButton.setEnabled(false);
        } else {
            // Without camera permission, this only asks for it. The user has to tap again after
            // granting.
            EasyPermissions.requestPermissions(this, "扫码需要相机权限", 1120, Manifest.permission.CAMERA);
        }
    }

    private void onSearchClick(View view) {
        SearchActivity.start(this);
    }

    private void updatePopulars(LiveDataResult<List<LiveSearchPopular>> result) {
        if (result != null && result.isSuccessed()) {
            List<LiveSearchPopular> data = result.getData();
            // A null or empty result keeps the current entries, including the seeded hint.
            if (data != null && !data.isEmpty()) {
                searchPopulars = data;
                refreshSearchFlipper();
            }
        }
    }

    public void refreshTabColors() {
        refreshBackground();

        if (searchFlipper == null) {
            return;
        }
        int count = searchFlipper.getChildCount();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                View v = searchFlipper.getChildAt(i);
                if (v instanceof TextView) {
                    ((TextView) v).setTextColor(ColorUtils.getColor(context, ColorRes2.color_DFD2D2));
                }
            }
        }
    }

    private void refreshBackground() {
        if (loginButton != null) {
            loginButton.setBackground(ColorUtils.getDrawable(context, DrawableIds.mm2));
        }
        if (gifButton != null) {
            gifButton.setBackgroundResource(DrawableIds.msq);
        }

    }

    private void showTabGuide(int position) {
        guideShowing = true;
        View view = tabLayout.getTitleView(position);
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The highlight spans 15dp left of the tab to 10dp past its right edge, and 8dp above its
        // top to 24dp below it.
        RectF location2 = new RectF(
                location[0] - ContextUtils.dpToPxInt(15),
                location[1] - ContextUtils.dpToPxInt(8),
                location[0] + view.getWidth() + ContextUtils.dpToPxInt(10),
                location[1] + ContextUtils.dpToPxInt(24));


        Guide.with(this)
                .setLabel("anchor_guide1")
                .setShowCounts(0)
                .addGuidePage(HighlightPage.newInstance().addHighLight(location2, HighlightArea.Shape.ROUND_RECTANGLE, ContextUtils.dpToPxInt(5))
                        .setLayoutRes(LayoutIds.mus)
                        .setOnLayoutInflatedListener((view1, controller) -> layoutGuideView(location, view1, controller)))
                .setOnGuideChangedListener(new GuideChangeListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // guideShowing makes sure the removal event is posted only once per shown
                        // guide.
                        if (!guideShowing) {
                            return;
                        }
                        guideShowing = false;
                        LiveEventBus.get("guide1_remove", String.class).post("欧冠");
                    }
                })
                .show();
    }

    /**
     * 更新Banner展示状态
     */
    private void updateBannerVisibility(int position) {
        boolean showRecycle = false;
        if (tabTitles != null && tabTitles.contains(Popular) && position == tabTitles.indexOf(Popular)) {
            showRecycle = true;
        }
        //左边入口 只在全部展示
        liveButton.setVisibility(showRecycle ? View.VISIBLE : View.GONE);
        bannerRecycler.setVisibility(showRecycle ? View.VISIBLE : View.GONE);
    }

    private void refreshSearchFlipper() {
        if (searchPopulars != null && searchPopulars.size() > 0) {
            searchFlipper.removeAllViews();
            for (LiveSearchPopular bean : searchPopulars) {
                String text = bean.getContent();
                TextView v = new TextView(getContext());
                v.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                v.setGravity(Gravity.CENTER_VERTICAL);
                v.setTextColor(ColorUtils.getColor(context, ColorRes2.color_DFD2D2));
                v.setText(text);
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                searchFlipper.addView(v);
            }
            // Flipping runs only with two or more entries. A single entry stays still.
            if (searchPopulars.size() > 1) {
                searchFlipper.startFlipping();
            } else {
                searchFlipper.stopFlipping();
            }
        }
    }

    private void gotoLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mzr;
    }

    public Fragment getCurrentFragment() {
        if (viewPager != null && fragments != null) {
            int index = viewPager.getCurrentItem();
            // Returns null when the pager index has no matching fragment, for example before tabs
            // are built.
            if (fragments.size() > index && index >= 0) {
                return fragments.get(index);
            }
        }
        return null;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    private void loadData() {
        showPlaceholderDefault();
        viewModel.loadAnchorGroups();
        // A logged-in user gets wealth loaded. A logged-out user gets a new RegisterMoneyDialog1
        // on each call.
        if(UserSession.isLoggedIn()){
            loadWealth();
        }else{
            registerDialogSecond = new RegisterMoneyDialog1(context);
        }
        viewModel.loadSearchPopular();
        viewModel.fetchRegisterMoney(true);
        viewModel.loadBanners();

        // 每60秒刷新一次未读数
        if (timerDisposable == null) {
            // interval(0, 60) fires once at once and then every 60 seconds. The null check stops a
            // retry from starting a second timer.
            timerDisposable = Observable.interval(0L, 60L, TimeUnit.SECONDS).subscribe(
                    new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            viewModel.fetchUnreadCount();
                        }
                    });
        }

    }
    private void loadWealth() {
        wealthPresenter.getWealth(new OwnerResultCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth userWealth) {
                // A null wealth result leaves the stored value unchanged.
                if (userWealth != null) {
                    UserSession.setUserWealth(userWealth);
                }
            }

            @Override
            public void onFailed(int errcode, String errmsg) {
                showErrorToast(errmsg);
            }
        });
    }

    private SysaVioProvider applyProvider;
    private TextView appointmentBadge;
    private GifImageView loginButton;
    private FrameLayout overlayLayout;
    private GifImageView gifButton;
    private Disposable timerDisposable;

    @Override
    protected void initData() {
        // LiveApi holds no refresh(); the page loads from initObservers (loadData).
    }

    @Override
    public void onPrepareData() {
        // The margins are read from dimension resources and cast to int, which truncates any
        // fraction.
        viewModel = getViewModel2(AnchorHomeVM.class);
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        bottomMarginLarge = (int) getResources().getDimension(DimenRes.dp_90);
        bottomMarginSmall = (int) getResources().getDimension(DimenRes.dp_24);
    }

    @Override
    public void initViews() {
        rootLayout = (ConstraintLayout) findViewOrNull(ViewIds.maj);
        tabLayout = (SlidingTabLayout) findView(ViewIds.maf);
        viewPager = (NoScrollViewPager) findView(ViewIds.maq);
        placeholderView = (HomePlaceholderView) findView(ViewIds.l9);
        entryLayout = (RelativeLayout) findView(ViewIds.map);
        leftTabIcon = (ImageView) findView(ViewIds.m6f);
        rightTabIcon = (ImageView) findView(ViewIds.m6q);
        loginButton = (GifImageView) findView(ViewIds.ma5);
        bottomLayout = (LinearLayout) findView(ViewIds.ma3);
        liveButton = (ImageView) findView(ViewIds.man);
        adImage = (ImageView) findView(ViewIds.ma9);
        scanButton = (ImageView) findView(ViewIds.mav);
        searchLayout = (LinearLayout) findView(ViewIds.mao);
        searchFlipper = (ViewFlipper) findView(ViewIds.maz);
        slideMask = findView(ViewIds.ma2);
        // Seeds the flipper with a hint entry so it has text before server data arrives.
        LiveSearchPopular popular = new LiveSearchPopular();
        popular.setContent("搜索主播/直播");
        searchPopulars.add(popular);
        refreshSearchFlipper();
        viewPager.setScroll(true);

        // The top padding equals the status bar height, so content starts below it.
        rootLayout.setPadding(0, StatusBarUtils2.getStatusBarHeight(context), 0, 0);
        // The height is read in a posted runnable because rootLayout has no measured height until
        // layout has run.
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = rootLayout.getHeight();

                ViewGroup.LayoutParams params = slideMask.getLayoutParams();
                params.height = height;
                slideMask.setLayoutParams(params);
            }
        });

        applyProvider = (SysaVioProvider) Router.getInstance().build("/LIVE/AnchorApplyProvider")
                .navigation();
        // applyProvider stays null when the route lookup returns nothing.
        if (applyProvider != null) {
            applyProvider.registerLifecycle(this);
        }

        appointmentBadge = (TextView) findView(ViewIds.mau);
        String text = MmkvUtils.getString("key_appointment_not_red_" + UserSession.getUserId());
        if (!TextUtils.isEmpty(text)) {
            appointmentBadge.setText(text);
            appointmentBadge.setVisibility(View.VISIBLE);
        }
        LivePushManager.getInstance().start();

        bannerRecycler = (RecyclerView) findViewOrNull(ViewIds.ma1);
        advertisingAdapter = new AdvertisingAdapter(new ArrayList<>());
        bannerRecycler.setAdapter(advertisingAdapter);

        overlayLayout = (FrameLayout) findView(ViewIds.mam);

        gifButton = (GifImageView) findView(ViewIds.may);
        refreshBackground();
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, v -> {
            onSkinChange(v);
        });
    }

    @Override
    protected void onViewClicked(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Coming back from the reservation screen always clears the badge and stores the
            // cleared text, whatever the result code.
            if (matchRequestCode == requestCode) {
                appointmentBadge.setText("");
                appointmentBadge.setVisibility(View.GONE);
                MmkvUtils.putString("key_appointment_not_red_" + UserSession.getUserId(), appointmentBadge.getText().toString());
            }
            // Only a successful scan is handled. A missing intent or extra ends in the catch
            // block.
            if (resultCode == Activity.RESULT_OK && requestCode == scanRequestCode) {
                String scanResult = data.getStringExtra("result_string");
                LiveParams params = new LiveParams();
                params.setAnchorId(scanResult);
                params.setFlag(131072);
                // The scanned text is used directly as the anchor id of the live page request.
                LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        LivePushManager.getInstance().release();
        // Showing dialogs are dismissed before super.onDestroy() runs.
        if (registerDialog != null && registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
        if (registerDialogSecond != null && registerDialogSecond.isShowing()) {
            registerDialogSecond.dismiss();
        }
        super.onDestroy();
        // The timer is disposed and cleared after super.onDestroy(). A later loadData on a new
        // instance starts it fresh.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the buttons that were disabled while another screen was open.
        scanButton.setEnabled(true);
        entryLayout.setEnabled(true);
    }

    public static final String KEY_APPOINTMENT_MATCH_STATE = "key_appointment_match_state";
    private boolean guideShowing = true;


    private void buildTabs(List<AnchorGroup> beans) {
        if(beans!=null){
            // tabTitles and fragments are parallel lists: entry i of one belongs to entry i of the
            // other. Every branch below adds to both or to neither. This method only appends and
            // never clears either list.
            if (FlagChecks.isFeatureSeven()) {
                tabTitles.add(Popular);
                fragments.add(AnchorRecommendFragment.newInstance());
            }
            List<String> matchGroupIds = Arrays.asList(new String[]{
                    "14", "4", "67", "66", "68", "69", "58"
            });
            // This builds a new list rather than keeping the caller's. onPageSelected reads
            // anchorGroups by tab position, so entries must follow tab order.
            anchorGroups = new ArrayList<>();

            // Groups skipped by a feature flag add no tab and no entry in anchorGroups, so each
            // tab's position matches its group's index in anchorGroups.
            for (AnchorGroup item : beans) {
                String id = item.getLiveGroupId();
                String name = item.getLiveGroupName();

                // A group with no children, or an empty child list, gets one page of its own. A
                // group with children gets a PopularFragment that holds the children.
                if(item.getChildren()==null || item.getChildren().isEmpty()){
                    // Ids "1", "2", "7", "5" and "3" get a tab only when their own flag is on.
                    // When the flag is off, the group is dropped.
                    if ("1".equals(id)) {
                        if (!FlagChecks.isFeatureSix()) {
                            continue;
                        }
                        tabTitles.add(name);
                        fragments.add(AnchorMatchFrament.newInstance(id, name));
                    } else if ("2".equals(id)) {
                        if (!FlagChecks.isFeatureFour()) {
                            continue;
                        }
                        tabTitles.add(name);
                        fragments.add(AnchorMatchFrament.newInstance(id, name));
                    } else if ("7".equals(id)) {
                        if (!FlagChecks.isFeatureFive()) {
                            continue;
                        }
                        tabTitles.add(name);
                        fragments.add(AnchorMatchFrament.newInstance(id, name));
                    } else if ("5".equals(id)) {
                        if (!FlagChecks.isFeatureEight()) {
                            continue;
                        }
                        tabTitles.add(name);
                        fragments.add(AnchorMatchFrament.newInstance(id, name));
                    } else if ("3".equals(id)) {
                        if (!FlagChecks.isFeatureThree()) {
                            continue;
                        }
                        tabTitles.add(name);
                        fragments.add(AnchorMatchFrament.newInstance(id, name));
                    } else {
                        // Any other childless group always gets a tab. A non-empty tournament id
                        // selects AnchorLiveFragment; otherwise AnchorMatchFrament is used.
                        tabTitles.add(name);
                        if (TextUtils.isEmpty(item.getTournamentId())) {
                            fragments.add(AnchorMatchFrament.newInstance(id, name));
                        } else {
                            fragments.add(AnchorLiveFragment.newInstance(item.getTournamentId(), true, name));
                        }
                    }
                }else{
                    tabTitles.add(name);
                    ArrayList<AnchorGroup> groups = new ArrayList<>();
                    // The children are cast rather than copied, so the fragment is given the
                    // group's own list.
                    if(item.getChildren()!=null){
                        groups = (ArrayList<AnchorGroup>) item.getChildren();
                    }
                    PopularFragment fragment = PopularFragment.newInstance(groups);
                    fragments.add(fragment);
                }
                anchorGroups.add(item);
            }

            if (FlagChecks.isFeatureSeven()) {
                // Adds an empty group at index 0 so that, with the "全部" tab first,
                // anchorGroups.get(position) for position 0 returns a group with no tournament id.
                // This changes only the list built here, not the one that bindGroups received.
                anchorGroups.add(0, new AnchorGroup());
            }
        }

    }

}
