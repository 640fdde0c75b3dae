/*
 * Runs the mission center screen, which has three ViewPager tabs: newbie missions, daily missions
 * and creator missions. Each tab is loaded through MissionVM when it opens or is selected, and the
 * results come back through LiveData observers registered in initData. Mission taps arrive through
 * onSelect and are mapped by business type and group ids either to a TaskIntegralEvent posted on
 * LiveEventBus or to a view-model request. The answer to that request later shows the add-friend
 * QR dialog or posts an anchor id. viewModel must be assigned in onPostPresenterInit before
 * initData runs, and mediaType must be set in onPreInit before setupViewPager picks the starting
 * tab.
 */
package com.fenlelia.vip.mission;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.anchor.RandomAnchorInfo;
import com.fenlelia.vip.baselib.entity.MainTab;
import com.fenlelia.vip.baselib.entity.TaskIntegralEvent;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.CommonFragmentAdapter;
import com.fenlelia.vip.common.data.bean.MissionAuthorBean;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.data2.RewardTaskGroup;
import app.data2.ServerConfig;
import app.data2.ShareLink;
import app.data2.TaskItem;
import app.data2.WalletInfo2;
import app.livedata.LiveDataResult;
import app.resources2.ColorResources;
import app.resources2.DrawableRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import router.Router;
import toast.ToastUtils;
import app.util.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 任务中心
 */
@Route(path = "/BASE/CC")
public class CC extends BaseRefreshActivity implements MissionSelectListener {
    private CommonTitleBar titleBar;
    private FrameLayout container;
    private LinearLayout contentLayout;//真正显示数据的地方

    private TextView moneyText;//已获得现金

    private MissionVM viewModel;

    private PlaceholderView placeholderView;
    private MissionAddFriendDialog addFriendDialog;

    /**
     * Also serves as the index into fragments and pagerAdapter; onPreInit resets any value outside
     * 0..2 to 0.
     */
    private int mediaType = 0; //当前标签页：0新手任务，1每日任务，2创作者

    /**
     * One-shot flag: it is read from the launch intent only for the daily tab and cleared by
     * handleTaskList on the first daily response, so later refreshes do not reopen the QR dialog.
     */
    private boolean showQrCode;

    private CommonFragmentAdapter pagerAdapter;
    private SlidingTabLayout tabLayout;
    //滑动界面
    private ViewPager viewPager;
    private List<Fragment> fragments;

    //需要展示二维码时，查找并执行对应的任务
    private void handleTaskList(List<RewardTaskGroup> list) {
        if (!showQrCode) {
            return;
        }
        // Cleared before the list is checked, so even a null or empty first response uses up the
        // request.
        showQrCode = false;
        if (list == null || list.isEmpty()) {
            return;
        }

        RewardTaskGroup rewardTaskGroup = null;

        for (RewardTaskGroup item : list) {
            if (null == item) {
                continue;
            }
            String businessType = item.getBusinessTypeId();
            String groupId = item.getGroupId();
            // Only the first group with business type "6" and group "15" is taken;
            // postTaskIntegralEvent sends it to handleTaskAction, which asks the view model for
            // the share link.
            if ("6".equals(businessType) && "15".equals(groupId)) {
                rewardTaskGroup = item;
                break;
            }
        }
        if (null != rewardTaskGroup) {
            postTaskIntegralEvent(rewardTaskGroup);
        }
    }

    //跳转事件的处理
    private void postTaskIntegralEvent(RewardTaskGroup select) {

        // Types "3" and "6" can end in a view-model request and a null event, and type "5" or any
        // unknown type also yields null; in those cases nothing is posted here.
        TaskIntegralEvent taskIntegralEvent = null;
        String businessType = select.getBusinessTypeId();
        String groupId = select.getGroupId();
        String taskTypeId = select.getTaskTypeId();

        if (businessType.equals("1")) {
            //比赛
            taskIntegralEvent = new TaskIntegralEvent(MainTab.MATCH.getName());
        } else if (businessType.equals("2")) {
            //资讯
            taskIntegralEvent = new TaskIntegralEvent(MainTab.INFO.getName());
        } else if (businessType.equals("3")) {
            //直播
            taskIntegralEvent = resolveTaskEvent(groupId, taskTypeId);
        } else if (businessType.equals("4")) {
            //社区
            taskIntegralEvent = new TaskIntegralEvent(MainTab.COMMU.getName());
        } else if (businessType.equals("5")) {
            //app
        } else if (businessType.equals("6")) {
            //特殊
            taskIntegralEvent = handleTaskAction(groupId);
        }

        if (taskIntegralEvent != null) {
            // The posted event carries the name of a MainTab value.
            LiveEventBus.get("KEY_TASK_INTEGRAL_EVENT", TaskIntegralEvent.class).post(taskIntegralEvent);
        }
    }

    //任务类型跳转
    private TaskIntegralEvent resolveTaskEvent(String tid, String jpT) {
        // Both branches differ only in which group ids fetch a random anchor: "3", "4" and "7"
        // when the task type is "1", and "3", "7", "8" and "14" otherwise. Those ids return null
        // here, because the anchor id is posted later by the randomAnchorData observer.
        TaskIntegralEvent taskIntegralEvent = null;
        if (jpT.equals("1")) {
            if (tid.equals("3") || tid.equals("4") || tid.equals("7")) {
                viewModel.fetchRandomAnchor(this);
            } else if (tid.equals("16")) {
                // nextInt(3) yields 0, 1 or 2, and each value maps to a tab, so group "16" always
                // produces an event; for example, r == 2 picks COMMU.
                int r = new Random().nextInt(3);
                if (r == 1) {
                    taskIntegralEvent = new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (r == 2) {
                    taskIntegralEvent = new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (r == 0) {
                    taskIntegralEvent = new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            } else {
                taskIntegralEvent = new TaskIntegralEvent(MainTab.LIVE.getName());
            }
        } else {
            if (tid.equals("3") || tid.equals("7") || tid.equals("8") || tid.equals("14")) {
                viewModel.fetchRandomAnchor(this);
            } else if (tid.equals("16")) {
                int r = new Random().nextInt(3);
                if (r == 1) {
                    taskIntegralEvent = new TaskIntegralEvent(MainTab.INFO.getName());
                } else if (r == 2) {
                    taskIntegralEvent = new TaskIntegralEvent(MainTab.COMMU.getName());
                } else if (r == 0) {
                    taskIntegralEvent = new TaskIntegralEvent(MainTab.MATCH.getName());
                }
            } else {
                taskIntegralEvent = new TaskIntegralEvent(MainTab.LIVE.getName());
            }
        }
        return taskIntegralEvent;
    }

    private TaskIntegralEvent handleTaskAction(String tid) {

        // Always returns null. Group "15" requests a share link, whose arrival shows
        // addFriendDialog through shareLinkData. Group "5" opens the wallet and closes this
        // screen. Other groups do nothing.
        TaskIntegralEvent taskIntegralEvent = null;
        if (tid.equals("15")) {
            // While the dialog is already open, no new share-link request is sent, so repeated
            // taps do not stack requests.
            if (addFriendDialog.isShowing()) {
                return taskIntegralEvent;
            }
            viewModel.addFriend(9, UserManager.getUserId() + "", this);
        } else if (tid.equals("5")) {
            Router.getInstance().build("/USER/WalletActivity").navigation(activityContext);
            finish();
        }
        return taskIntegralEvent;
    }

    private void onTitleBarClick(View view, int action, String extra) {
        // Only action 2 is handled; every other title-bar action is ignored.
        if (action == 2) {
            finish();
        }
    }

    public static void start(Context context) {
        // Launches with no extras, so neither mediatype nor isShowQRCode is supplied.
        Intent intent = new Intent(context, CC.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        // Receives the answer to the chat-URL request sent by the container click. Jump type "1"
        // opens the URL through ResourceUtils, and any other type loads it in WebActivity.
        viewModel.customerServiceData.observe(this, new Observer<LiveDataResult<ServerConfig>>() {
            @Override
            public void onChanged(LiveDataResult<ServerConfig> result) {
                dismissLoading();
                if (result.isSuccessed()) {
                    ServerConfig serverConfig = result.getData();
                    if (serverConfig.getEchatJumpType().equals("1")) {
                        ResourceUtils.openUrl(serverConfig.getEchatUrl());
                    } else {
                        WebActivity.startWebWithBack(CC.this.getActivityContext(),
                                serverConfig.getEchatUrl(),
                                "在线客服", true, false, 1);
                    }
                } else {
                    ToastUtils.showToast(result.getErrorMsg());
                }
            }
        });

        //接收任务刷新
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A true value opens the /USER/CK route for the current user with type 0 and
                // closes this screen; false is ignored.
                if (aBoolean) {
                    Router.getInstance().build("/USER/CK").withString("userId", UserManager.getUserId() + "").withInt("type", 0).navigation(CC.this, 0);
                    finish();
                }
            }
        });

        // Retry calls initViewModel, which reloads whichever tab mediaType points at.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                initViewModel();
            }
        });

        titleBar.setListener((v, action, extra) -> onTitleBarClick(v, action, extra));

        // A click within one second of the last accepted click is dropped, so the chat URL is not
        // fetched twice; lastClickTime belongs to this listener instance.
        container.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 1000L) {
                    return;
                }
                lastClickTime = currentTime;
                showLoading();
                viewModel.fetchEchatUrl(CC.this);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Every tab switch refetches that tab's data, and mediaType follows the pager, so
                // a retry reloads the visible tab.
                mediaType = index;
                loadRewardByTab(mediaType);
            }
        });

        MissionListFragment fragment = (MissionListFragment) pagerAdapter.getItem(0);
        // Using the fragment as the lifecycle owner ties delivery to that fragment's lifecycle
        // rather than the activity's.
        viewModel.newbieMissionData.observe(fragment, new Observer<LiveDataResult<WalletInfo2>>() {
            @Override
            public void onChanged(LiveDataResult<WalletInfo2> result) {
                hidePlaceholder();
                dismissLoading();

                //请求成功不一定有数据
                boolean hasResult = null != result
                        && null != result.getData();
                // Success needs at least one non-empty list; for example, an empty cash list with
                // two consume groups still counts, while a payload whose lists are all empty falls
                // to the placeholder branch.
                boolean success = hasResult
                        && ((null != result.getData().getCashList() && !result.getData().getCashList().isEmpty())
                        || (null != result.getData().getConsumeList() && !result.getData().getConsumeList().isEmpty()));

                contentLayout.setVisibility(View.VISIBLE);
                if (success) {
                    fragment.showContentLayout();
                    if (titleBar.getLeftImageButton() != null) {
                        titleBar.getLeftImageButton().setImageResource(DrawableRes2.m69);
                    }
                    final WalletInfo2 walletInfo = result.getData();
                    final List<RewardTaskGroup> rewardList = result.getData().getCashList();
                    boolean hasTask = null != rewardList && !rewardList.isEmpty();
                    fragment.setPrimaryData(hasTask, rewardList);
                    List<TaskItem> taskItemList = result.getData().getConsume();
                    boolean hasFinished = null != taskItemList && !taskItemList.isEmpty() ? true : false;
                    fragment.setSecondaryData(hasFinished, walletInfo.getConsumeList());
                } else {
                    // If the fragment already shows secondary items, a failed or empty reload
                    // keeps them and returns before the cash text is touched.
                    if (fragment.hasSecondaryItems()) {
                        return;
                    }
                    if (hasResult) {
                        // refreshListFragment takes the 1-based tab number, so 1 selects the
                        // newbie fragment at index 0.
                        refreshListFragment(1);
                    } else {
                        showNetworkError();
                    }
                }
                // A missing payload passes "0", which showCashReward renders as a zero amount that
                // a later response may still replace.
                showCashReward(hasResult ? result.getData().getMoney() : "0");
            }
        });
        MissionListFragment fragment2 = (MissionListFragment) pagerAdapter.getItem(1);
        viewModel.dailyMissionData.observe(fragment2, new Observer<LiveDataResult<WalletInfo2>>() {
            @Override
            public void onChanged(LiveDataResult<WalletInfo2> result) {
                hidePlaceholder();
                dismissLoading();

                //请求成功不一定有数据
                boolean hasResult = null != result
                        && null != result.getData();
                boolean success = hasResult
                        && ((null != result.getData().getCashList() && !result.getData().getCashList().isEmpty())
                        || (null != result.getData().getConsumeList() && !result.getData().getConsumeList().isEmpty()));

                contentLayout.setVisibility(View.VISIBLE);
                if (success) {
                    MissionListFragment fragment = (MissionListFragment) pagerAdapter.getItem(0);
                    fragment2.showContentLayout();
                    if (titleBar.getLeftImageButton() != null) {
                        titleBar.getLeftImageButton().setImageResource(DrawableRes2.m69);
                    }
                    final WalletInfo2 walletInfo = result.getData();
                    final List<RewardTaskGroup> rewardList = walletInfo.getCashList();
                    boolean hasTask = null != rewardList && !rewardList.isEmpty();
                    fragment2.setPrimaryData(hasTask, rewardList);
                    // Only this daily observer feeds handleTaskList, which matches onPreInit
                    // reading isShowQRCode for the daily tab alone.
                    handleTaskList(rewardList);//这里需要特殊处理
                    final List<RewardTaskGroup> finishItemList = walletInfo.getConsumeList();
                    boolean hasFinish = null != finishItemList && !finishItemList.isEmpty() ? true : false;
                    fragment2.setSecondaryData(hasFinish, finishItemList);

                } else {
                    if (fragment2.hasSecondaryItems()) {
                        return;
                    }
                    if (hasResult) {
                        refreshListFragment(2);
                    } else {
                        showNetworkError();
                    }
                }
                showCashReward(hasResult ? result.getData().getMoney() : "0");
            }
        });

        MissionAuthorFragment fragment3 = (MissionAuthorFragment) pagerAdapter.getItem(2);
        // Unlike the list observers, this one hands the data over unchecked; MissionAuthorFragment
        // treats null and empty as its empty state.
        viewModel.authorMissionData.observe(fragment3, new Observer<LiveDataResult<List<MissionAuthorBean>>>() {
            @Override
            public void onChanged(LiveDataResult<List<MissionAuthorBean>> result) {

                dismissLoading();
                List<MissionAuthorBean> authors = result.getData();
                fragment3.setAuthors(authors);
            }
        });

        viewModel.shareLinkData.observe(this, new Observer<LiveDataResult<ShareLink>>() {
            @Override
            public void onChanged(LiveDataResult<ShareLink> result) {
                if (result == null || result.getData() == null) {
                    return;
                }
                // show() comes before setLink, but the dialog draws its QR code in a task posted
                // to its image view, and that task runs after setLink has stored the link.
                addFriendDialog.show();
                addFriendDialog.setLink(result.getData().getShortUrl());
            }
        });

        viewModel.randomAnchorData.observe(this, new Observer<LiveDataResult<RandomAnchorInfo>>() {
            @Override
            public void onChanged(LiveDataResult<RandomAnchorInfo> result) {
                if (result != null && result.isSuccessed()) {
                    RandomAnchorInfo randomAnchorInfo = result.getData();
                    // A result that arrives while the screen is finishing is dropped; otherwise
                    // the anchor id is posted on KEY_MISSION_EVENT.
                    if (randomAnchorInfo == null || CC.this.isFinishing()) {
                        return;
                    }
                    LiveEventBus.get("KEY_MISSION_EVENT",
                            String.class).post(randomAnchorInfo.getAnchorId());
                }
            }
        });
    }

    @Override
    protected void applyImmersionBar() {
        // The transparent status bar matches the transparent title-bar background set in
        // findViews.
        ImmersionBar.with(this)
                .statusBarColor(ColorResources.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .init();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        if (intent != null) {
            // Values outside 0..2 fall back to 0; for example, "5" or "-1" open the newbie tab.
            mediaType = NumberUtils.parseInt(intent.getStringExtra("mediatype"));
            if (mediaType > 2 || mediaType < 0) {
                mediaType = 0;
            }
            if (mediaType == 1) {
                //只有每日任务页才处理该参数
                showQrCode = intent.getBooleanExtra("isShowQRCode", false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.mn2;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initViewModel() {
        loadRewardByTab(mediaType);
    }

    //0是新手，1是每日，2是创作者
    private void loadRewardByTab(int type) {
        // Tabs 0 and 1 request list type tab + 1 (1 for newbie, 2 for daily), and tab 2 requests
        // the current user's creator missions; other values load nothing. The observers dismiss
        // the loading indicator.
        switch (type) {
            case 0:
                showLoading();
                viewModel.fetchMissionList(1, this);
                break;
            case 1:
                showLoading();
                viewModel.fetchMissionList(2, this);
                break;
            case 2:
                showLoading();
                String userId = String.valueOf(UserManager.getUserId());
                viewModel.fetchAuthorMissions(userId, this);
                break;
            default:
                break;
        }
    }

    /**
     * The text is written only while it is empty or shows a zero amount, so the first response carrying cash wins.
     * Cash is in hundredths: "150" becomes 1.5 before trimTrailingZeros.
     */
    private void showCashReward(String cash) {
        if (TextUtils.isEmpty(moneyText.getText()) ||
                moneyText.getText().toString().equals("已获得0现金")) {
            StringBuilder builder = new StringBuilder();
            // parseFloat followed by division by 100 turns "1000" into 10.0, and the float text
            // "10.0" is what trimTrailingZeros receives before the prefix and suffix are added.
            builder.append("已获得").append(ValueUtils.trimTrailingZeros(NumberUtils.parseFloat(cash) / 100.0F + "")).append("现金");
            moneyText.setText(builder.toString());
        }
    }

    @Override
    public void onPostPresenterInit() {
        // Must run before initData, because every observer registered there dereferences
        // viewModel.
        viewModel = getViewModel(MissionVM.class);
    }

    @Override
    protected void findViews() {

        titleBar = findViewById(IdRes2.lf);
        titleBar.setBackgroundColor(activityContext.getResources().getColor(ColorResources.transparent));
        container = findViewById(IdRes2.l7);
        contentLayout = findViewById(IdRes2.ly);
        moneyText = findViewById(IdRes2.l2);

        tabLayout = (SlidingTabLayout) findView(IdRes2.ls);
        viewPager = findViewById(IdRes2.lr);
        placeholderView = findViewById(IdRes2.l9);
        // A single dialog instance serves every add-friend request, and handleTaskAction checks
        // whether it is showing.
        addFriendDialog = new MissionAddFriendDialog(activityContext);
        // Runs last because setupViewPager needs tabLayout and viewPager to be bound first.
        setupViewPager();
    }

    private void setupViewPager() {
        // The order of this list fixes tab indexes 0 newbie, 1 daily and 2 creator. mediaType,
        // loadRewardByTab and the pagerAdapter.getItem casts in initData all rely on that order.
        fragments = new ArrayList<>();

        MissionListFragment fragment = new MissionListFragment();
        fragment.setGoToListener(this);
        fragments.add(fragment);

        MissionListFragment fragment2 = new MissionListFragment();
        fragment2.setGoToListener(this);
        fragments.add(fragment2);

        // Only the two list fragments forward mission taps to onSelect; the creator fragment gets
        // no listener.
        MissionAuthorFragment fragment3 = new MissionAuthorFragment();
        fragments.add(fragment3);

        List<String> titles = new ArrayList<>();
        titles.add("新手任务");
        titles.add("每日任务");
        titles.add("创作者");
        pagerAdapter = new CommonFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Selects the starting tab from mediaType, which onPreInit must already have set.
        viewPager.setCurrentItem(mediaType);
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        tabLayout.onPageSelected(mediaType);
    }

    private void refreshListFragment(int option) {
        // option must be 1 or 2, which map to pager indexes 0 and 1.
        MissionListFragment freshFragment = (MissionListFragment) pagerAdapter.getItem(option - 1);
        freshFragment.showPlaceholderLayout();
    }

    //显示错误
    private void showNetworkError() {
        // Hides the content area and switches the left title-bar icon to the one used on error;
        // the next successful response makes contentLayout visible again and restores the icon.
        contentLayout.setVisibility(View.GONE);
        showPlaceholderEmpty("网络出了小差，连接失败~");
        if (titleBar.getLeftImageButton() != null) {
            titleBar.getLeftImageButton().setImageResource(DrawableRes2.mn1);
        }
    }


    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public void onSelect(RewardTaskGroup select) {
        if (select == null) {
            return;
        }
        // A group whose step already equals stepSum is finished and is ignored.
        if (select.getStep() == select.getStepSum()) {
            return;
        }
        postTaskIntegralEvent(select);
    }
}
