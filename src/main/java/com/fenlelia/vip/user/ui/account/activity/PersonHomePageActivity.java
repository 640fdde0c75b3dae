/*
 * Shows a user's profile page for the id passed in the "userId" extra. onPreInit parses that id,
 * initViewModel asks PersonHomePageVM to load the profile, and each result from the view model's
 * personalInfo LiveData reaches onUserInfoLoaded, which either shows the cover and the empty
 * placeholder or calls bindPersonalInfo. bindPersonalInfo fills the avatars, names, counts and
 * badges, folds the anchor, editor and prophecy-author flags into one role code, and passes it to
 * setupTabs, which builds the pager and tab strip. Follow buttons, count labels and the publish
 * button go through login checks to follow toggling, fan lists or post pages, and the app bar
 * offset drives a header/title cross-fade. On the viewer's own page, loadAnchorDetail and then
 * loadLiveDetail fill isAnchorUser, anchorId and roomDesc, which the edit-profile click forwards
 * to UserInfoActivity.
 */
package com.fenlelia.vip.user.ui.account.activity;

import router.Router;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import callback2.OwnerResultCallback;
import callback2.ResultCallback;

import app.common.TouchFeedback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.base.user.bean.AttentionResult;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorDetailEntity;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.InformationMenu;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.FollowLayout2;
import com.fenlelia.vip.common.widget.dialog.ConfirmCancleDialog;
import com.fenlelia.vip.hxty1.data.AnchorZoneParams;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.data.ZoneParams;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.fenlelia.vip.user.data.LiveDetailEntityV2;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.fenlelia.vip.user.ui.account.activity.vm.PersonHomePageVM;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.util.ImageLoader;
import app.util.MmkvUtils;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.livedata.LiveDataResult;

import app.callback.UserApi;

import app.bridge.LiveApi;

import skin.ColorUtils;

import live.LiveRoomLauncher;

import toast.ToastUtils;

import com.flyco.tablayout.listener.OnTabSelectListener;

import ui.hook.ListenerHooks;

/**
 * Registered with the router under "/USER/CK", so navigating to that path opens this page as well
 * as the static start helper below.
 */
@Route(path = "/USER/CK")
public class PersonHomePageActivity extends SystemBarActivity {

    private TextView liveLabelView, editProfileView, editProfileLabelView, tagTitleView, fansLabelView, fansCountView, anchorTagView, liveEntryView;
    private ImageView wealthLevelImage, publishButton, backButton, closeButton;
    private AppBarLayout appBarLayout;
    private ConstraintLayout headerLayout;
    private PlaceholderView placeholderView;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private InformationMenu informationMenu;
    private RelativeLayout coverLayout;
    private LinearLayout titleBarLayout;
    private FollowLayout2 followLayout, titleFollowLayout;
    private ArrayList<String> titles;
    private PersonHomePageVM viewModel;
    /**
     * Profile owner's id, parsed in onPreInit; 0 stands for a missing or empty extra, and it makes
     * initViewModel and the retry listener skip loading and makes isSelf return false.
     */
    private Long userId;
    /**
     * Last profile delivered by a successful load; assigned only in bindPersonalInfo and read by
     * the follow, live-entry and setupTabs code, with setAttention updating its attention flag
     * after a follow change.
     */
    private PersonalInfo personalInfo;
    /**
     * Used for the frozen-account check before posting and for the live room detail lookup.
     */
    private UserApi repository = new UserApi();
    /**
     * Fade fraction computed by the app bar offset listener and read only inside that listener.
     */
    private float alpha;
    
    // 动态获取 anchorId 相关字段
    private boolean isAnchorUser = false; // 是否是主播
    /**
     * Stays null until loadAnchorDetail succeeds on the viewer's own page; passed to
     * AnchorZoneParams in setupTabs and to UserInfoActivity.
     */
    private String anchorId; // 主播 ID
    /**
     * Index into titles that onPublishClicked reads; it stays 0 until a tab select event arrives.
     */
    private int tabPos = 0; // 当前选中的 tab 位置
    /**
     * Filled asynchronously by loadLiveDetail, so an edit-profile click before that request
     * returns sends null.
     */
    private String roomDesc; // 房间简介（从直播间详情获取）

    
    /**
     * Creates the InformationMenu on first use, keyed by the logged-in user's uid rather than the
     * profile id, and reuses it on later calls.
     */
    private void showMoreMenu(View view) {
        if (informationMenu == null) {
            UserInfo userInfo = UserSession.getUserInfo();
            informationMenu = new InformationMenu(this,"" + userInfo.getUid());
        }
        informationMenu.show(view);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Transparent status bar with light status bar text, so the header content shows behind it;
     * the navigation bar colour comes from the base class.
     */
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
        // An empty or missing extra yields 0; "1024" becomes 1024L, and a non-numeric string makes
        // Long.valueOf throw NumberFormatException.
        String userId = getIntent().getStringExtra("userId");
        if (!TextUtils.isEmpty(userId)) {
            this.userId = Long.valueOf(userId);
        } else {
            this.userId = 0L;
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.user_activity_person_home_page;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Requests the profile only for a non-zero id, and relies on viewModel having been assigned in
     * onPostPresenterInit.
     */
    @Override
    protected void initViewModel() {
        if (userId != 0) {
            viewModel.loadPersonalInfo(userId);
        }
    }

    /**
     * Obtains the view model that initViewModel, initData and setAttention dereference, so it has
     * to be assigned before any of them run.
     */
    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(PersonHomePageVM.class);
    }

    @Override
    protected void findViews() {
        appBarLayout = (AppBarLayout) findViewById(ViewIds.flora_app_bar_botbar);
        headerLayout = findViewById(ViewIds.layout_person_home_page);
        titleBarLayout = findViewById(ViewIds.ll_collapsed_title);
        coverLayout = findViewById(ViewIds.root);
        placeholderView = findViewById(ViewIds.content_v3);
        backButton = findViewById(ViewIds.back);
        closeButton = findViewById(ViewIds.catalog);
        liveEntryView = findViewById(ViewIds.divider_top);
        liveLabelView = findViewById(ViewIds.iv_report);
        wealthLevelImage = findViewById(ViewIds.iv_expand);
        publishButton = findViewById(ViewIds.iv_share);
        editProfileView = findViewById(ViewIds.tv_1);
        editProfileLabelView = findViewById(ViewIds.tv_me);
        titleFollowLayout = findViewById(ViewIds.follow_layout_title);
        tagTitleView = findViewById(ViewIds.iv_spinner);
        anchorTagView = findViewById(ViewIds.tv_signature_update);
        tabLayout = findViewById(ViewIds.flora_stl_home);
        viewPager = findViewById(ViewIds.vp_home_activity);
        followLayout = findViewById(ViewIds.tv_text_back);
        fansLabelView = findViewById(ViewIds.tv_cinema);
        fansCountView = findViewById(ViewIds.iv_cinema);
        // Must follow the lookups of fansLabelView and fansCountView above, since it sets their
        // visibility.
        updateFansVisibility();
    }

    @Override
    protected void initEvents() {
        super.initEvents();

        // Refreshes both avatar images whenever an UpdateUserInfo with a non-empty avatar is
        // posted on "KEY_UpdateUserInfo"; observe(this, ...) ties the subscription to this
        // activity's lifecycle.
        LiveEventBus
                .get("KEY_UpdateUserInfo", UpdateUserInfo.class)
                .observe(this, updateUserInfo -> {
                    if (updateUserInfo != null && !TextUtils.isEmpty(updateUserInfo.getAvatar())){
                        ImageLoader.displayUserAvatar(activityContext, updateUserInfo.getAvatar(), (ImageView) findView(ViewIds.iv_head43));
                        ImageLoader.displayUserAvatar(activityContext, updateUserInfo.getAvatar(), (ImageView) findView(ViewIds.iv_head));
                    }
                });
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    protected void initData() {
        // Every offset change is rebroadcast unchanged on "KEY_PERSION_ACTIVITY_APP_BAR_STATE" for
        // any component listening on that key.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> postAppBarState(layout, verticalOffset));

        backButton.setOnClickListener(this::onBackClicked);
        closeButton.setOnClickListener(this::onCloseClicked);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int i) {
                // With a total scroll range of 400 the half is 200 (integer division); below an
                // offset magnitude of 200 the header stays opaque and the collapsed title hidden,
                // even though alpha already tracks |offset|/200, e.g. 0.5 at -100.
                if (Math.abs(i) < appBarLayout.getTotalScrollRange() / 2) {
                    alpha = (float) Math.abs(i) / (float) (appBarLayout.getTotalScrollRange() / 2);
                    headerLayout.setAlpha(1);
                    titleBarLayout.setAlpha(0);
                } else {
                    // Beyond halfway the fade runs from 0 to 1 over the second half: at -300,
                    // 300/200 - 1 = 0.5 gives both layouts 0.5, and at -400 alpha is 1, hiding the
                    // header and fully showing the title bar.
                    alpha = (float) Math.abs(i) / (float) (appBarLayout.getTotalScrollRange() / 2) - 1;
                    headerLayout.setAlpha(1 - alpha);
                    titleBarLayout.setAlpha(alpha);
                }
                // Once fully collapsed (|offset| reaches the total scroll range) the tab strip
                // gets the rounded-top white drawable; otherwise it uses the skin colour resource.
                if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                    tabLayout.setBackgroundResource(DrawableRes2.bg_round_rect_top_white_10);
                } else {
                    tabLayout.setBackgroundColor(ColorUtils.getColor(getActivityContext(), ColorResources.skin_ffffff_181920));
                }
            }
        });
        // Every load result, including those from retries, goes through onUserInfoLoaded.
        viewModel.personalInfo.observe(this, this::onUserInfoLoaded);

        // Retry repeats the same load and is again skipped for id 0.
        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userId != 0) {
                    viewModel.loadPersonalInfo(userId);
                }
            }
        });

        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to login and nothing else happens.
                if (!UserSession.isLoggedIn()) {
                    startLogin();
                    return;
                }
                // The stored attention state decides the direction: following happens at once,
                // while unfollowing waits for ConfirmCancleDialog, titled with the nickname, to
                // report a true status.
                if (personalInfo.isAttention()) {
                    new ConfirmCancleDialog(PersonHomePageActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmCancleDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean status) {
                            if (status) {
                                setAttention(String.valueOf(personalInfo.getUserId()), false);
                            }
                        }
                    }).show();
                } else {
                    setAttention(String.valueOf(personalInfo.getUserId()), true);
                }
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(followLayout);
        titleFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title bar button delegates to followLayout, so both buttons share one login
                // check, dialog and request path.
                followLayout.performClick();
            }
        });
        TouchFeedback.INSTANCE.enableTouchShock(titleFollowLayout);

        // Opens the live room only for an anchor profile, using its anchor id and the tab name
        // "清谈"; before a load or for non-anchors the click does nothing.
        liveEntryView.setOnClickListener(v -> {
            if (personalInfo != null && personalInfo.isAnchor()) {
                LiveParams liveParams = new LiveParams(personalInfo.getAnchorId());
                liveParams.setTabName("清谈");
                LiveRoomLauncher.launch(this, liveParams);
            }
        });
        // Several labels forward clicks with performClick to a sibling view so each action lives
        // in one listener: liveLabelView to liveEntryView, editProfileLabelView to
        // editProfileView, and the count-label pairs below.
        liveLabelView.setOnClickListener(this::onLiveClicked);
        editProfileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on the viewer's own page, passing the anchor flag, anchorId and
                // roomDesc as far as loadAnchorDetail and loadLiveDetail have filled them.
                if (isSelf()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivityContext(), UserInfoActivity.class);
                    intent.putExtra("isAnchor", isAnchorUser);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });
        editProfileLabelView.setOnClickListener(this::onRoomClicked);
        // tv_text shows the focus count and iv_cinema the fans count (see bindPersonalInfo);
        // tv_touch_back and tv_cinema forward their clicks to those two.
        findViewById(ViewIds.tv_text).setOnClickListener(this::onFollowClicked);
        findViewById(ViewIds.tv_touch_back).setOnClickListener(this::onFocusCountClicked);
        findViewById(ViewIds.iv_cinema).setOnClickListener(this::onFansCountClicked);
        findViewById(ViewIds.tv_cinema).setOnClickListener(this::onAnchorFansClicked);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // Publish stays visible only on the viewer's own page and only for tabs whose title
            // contains neither "有料" nor "~"; since setupTabs adds at most the single "有料(n)"
            // title, selecting that tab hides it.
            @Override
            public void onTabSelect(int position) {
                // 判断是否显示发布按钮
                if (isSelf() && titles != null && !titles.get(position).contains("有料") && !titles.get(position).contains("~")) {
                    publishButton.setVisibility(View.VISIBLE);
                } else {
                    publishButton.setVisibility(View.GONE);
                }
                // Recorded after the visibility update so onPublishClicked knows which title to
                // inspect.
                tabPos = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        publishButton.setOnClickListener(this::onPublishClicked);
        ListenerHooks.hookClickListener(publishButton);
    }

    /**
     * Static because it uses nothing from the activity; the layout argument is ignored and only
     * the offset is posted.
     */
    private static void postAppBarState(AppBarLayout appBarLayout, int verticalOffset) {
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(verticalOffset);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * After a login check, the selected tab title chooses the action: "动态" calls
     * openPostPage(false), "帖子" calls openPostPage(true), "头条" shows the more menu, and any other
     * title does nothing.
     */
    private void onPublishClicked(View view) {
        if (!UserSession.isLoggedIn()) {
            startLogin();
            return;
        }
        // titles is null before the first successful bind and empty when setupTabs added no tab;
        // both cases return here.
        if (titles == null || titles.size() <= 0)
            return;
        if (titles.get(tabPos).contains("动态")) {
            // 去发布动态
            openPostPage(false);
        } else if (titles.get(tabPos).contains("帖子")) {
            // 去发布帖子
            openPostPage(true);
        } else if (titles.get(tabPos).contains("头条")) {
            showMoreMenu(publishButton);
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * A failure shows the cover and the empty placeholder with an empty message without touching
     * personalInfo, so it keeps any value from an earlier successful load.
     */
    private void onUserInfoLoaded(LiveDataResult<PersonalInfo> result) {
        if (result.isSuccessed()) {
            coverLayout.setVisibility(View.GONE);
            bindPersonalInfo(result);
        } else {
            coverLayout.setVisibility(View.VISIBLE);
            showPlaceholderEmpty("");
        }
    }

    private void onLiveClicked(View view) {
        liveEntryView.performClick();
    }

    private void onRoomClicked(View view) {
        editProfileView.performClick();
    }

    /**
     * Opens FansListActivity for this profile's id (not the viewer's) with arguments 1 and 0 after
     * a login check; onFansCountClicked differs only in passing 2.
     */
    private void onFollowClicked(View view) {
        if (!UserSession.isLoggedIn()) {
            startLogin();
            return;
        }
        FansListActivity.start(activityContext, 1, 0, String.valueOf(userId));
    }

    private void onFocusCountClicked(View view) {
        findViewById(ViewIds.tv_text).performClick();
    }

    private void onFansCountClicked(View view) {
        if (!UserSession.isLoggedIn()) {
            startLogin();
            return;
        }
        FansListActivity.start(activityContext, 2, 0, String.valueOf(userId));
    }

    private void onAnchorFansClicked(View view) {
        findViewById(ViewIds.iv_cinema).performClick();
    }

    /**
     * Shows loading and asks the view model to follow (true) or unfollow (false) the id; on
     * success both follow buttons and personalInfo take the new state, so the next click picks the
     * opposite action.
     */
    private void setAttention(String userId, boolean isAttention) {
        showLoading();
        viewModel.toggleFollow(userId, isAttention, new ResultCallback<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                dismissLoading();
                followLayout.setSelected(isAttention);
                titleFollowLayout.setSelected(isAttention);
                personalInfo.setAttention(isAttention);
            }

            @Override
            public void onFailed(int status, String msg) {
                dismissLoading();
                // On failure the UI is left unchanged, and the toast text is chosen from the
                // requested direction.
                ToastUtils.show(ResourceUtils.getString(isAttention ? StringIds.follow_failed : StringIds.unfollow_failed));
            }
        });
    }

    /**
     * Uses the system display metrics rather than the activity's resources; 66 dp on a density-2.0
     * display gives 132 px, with the fraction cut off by the int cast.
     */
    public int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    private void bindPersonalInfo(LiveDataResult<PersonalInfo> result) {
        personalInfo = result.getData();

        // Both avatar views get the same URL, matching the refresh done by the UpdateUserInfo
        // observer.
        ImageLoader.displayUserAvatar(activityContext, personalInfo.getHeadImgUrl(), (ImageView) findView(ViewIds.iv_head43));
        ImageLoader.displayUserAvatar(activityContext, personalInfo.getHeadImgUrl(), (ImageView) findView(ViewIds.iv_head));

        ((TextView) findViewById(ViewIds.tv_tag)).setText(personalInfo.getNickname());
        ((TextView) findViewById(ViewIds.tv_name)).setText(personalInfo.getNickname());
        ((TextView) findViewById(ViewIds.tv_text)).setText(String.valueOf(personalInfo.getFocusCount()));
        ((TextView) findViewById(ViewIds.iv_cinema)).setText(String.valueOf(personalInfo.getFansCount()));

        ImageLoader.displayNoPlaceholder(activityContext, personalInfo.getNobiliyImg(), (ImageView) findView(ViewIds.iv_tag));

        // The 66x28 dp size is set only when a URL is present; the params are edited in place, and
        // the image load below runs in both cases.
        if (!TextUtils.isEmpty(personalInfo.getWealthLevelImg())) {
            ViewGroup.LayoutParams params = wealthLevelImage.getLayoutParams();
            params.width = dpToPx(66);
            params.height = dpToPx(28);
        }
        ImageLoader.displayNoPlaceholder(activityContext, personalInfo.getWealthLevelImg(), wealthLevelImage);
        tagTitleView.setText(isSelf() ? "我的标签" : "TA的标签");
        // Role code: none 0, anchor 1, editor 2, prophecy author 3, anchor+editor 4, anchor+author
        // 5, editor+author 6, all three 7; e.g. an anchor who is also an editor goes 1 to 4.
        int type = 0;
        if (personalInfo.isAnchor()) {
            anchorTagView.setVisibility(View.VISIBLE);
            type = 1;
        }
        if (personalInfo.getIsEditor() == 1) {
            findViewById(ViewIds.iv_sign_cancel_btn).setVisibility(View.VISIBLE);
            if (type == 1) {
                type = 4;
            } else {
                type = 2;
            }
        }
        if (personalInfo.getIsProphecyAuthor() == 1) {
            findViewById(ViewIds.tv_signature).setVisibility(View.VISIBLE);
            if (type == 1) {
                type = 5;
            } else if (type == 2) {
                type = 6;
            } else if (type == 4) {
                type = 7;
            } else {
                type = 3;
            }
        }
        // Both views show when at least one of the three roles is present.
        findViewById(ViewIds.iv_statusbar).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        findViewById(ViewIds.iv_cancel).setVisibility(type == 0 ? View.GONE : View.VISIBLE);

        // Follow buttons are hidden on the viewer's own page, and the edit and publish controls
        // appear only there; both follow buttons start from the loaded attention state.
        titleFollowLayout.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        followLayout.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        titleFollowLayout.setTextColorSelect(ColorResources.color_follow_2);
        followLayout.setSelected(personalInfo.isAttention());
        titleFollowLayout.setSelected(personalInfo.isAttention());
        editProfileView.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        editProfileLabelView.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        publishButton.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        setupTabs(type);
        
        // 如果是本人，尝试获取 anchorId
        if (isSelf()) {
            loadAnchorDetail();
        }
    }

    /**
     * Rebuilt on every successful bind. Only types 3, 5, 6 and 7 (prophecy author in any
     * combination) add a page, the material fragment under "有料(n)", where n is the information
     * count, e.g. "有料(12)"; for other types the adapter gets an empty list and the tab strip is
     * left unbound.
     */
    private void setupTabs(int type) {
        titles = new ArrayList<>();
        ZoneParams p = new ZoneParams().setUserId(userId + "").setIndex(0).setParentHashCode(this.hashCode());
        Fragment postReleaseFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", p)
                .navigation();
        Fragment commentFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/InfoZoneCommentFragment")
                .withString("personal_user_id", userId + "")
                .withString("personal_user_name", personalInfo.getNickname())
                .withInt("index", 1)
                .withInt("parentHashCode", this.hashCode())
                .withString("personal_head_url", personalInfo.getHeadImgUrl())
                .withBoolean("isHomePageCommen", true)
                .navigation();
        Fragment zonePublishFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/InfoZonePublishFragment")
                .withString("personal_user_id", userId + "")
                .withInt("type", -1)
                .withInt("index", 0)
                .withBoolean("isHomePageJump", true)
                .withInt("parentHashCode", this.hashCode())
                .navigation();
        Fragment zoneMaterialFragment = (Fragment) Router.getInstance().build("/INFORMATION/MaterialPublishFragment")
                .withSerializable("personalInfo", personalInfo)
                .navigation();
        AnchorZoneParams anchorParams = (AnchorZoneParams) new AnchorZoneParams().setAnchorId(anchorId).setUserId(userId + "").setIndex(0).setParentHashCode(this.hashCode());
        Fragment anchorDynamicFragment = (Fragment) Router.getInstance()
                .build("/LIVEzone/AnchorDynamicFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", anchorParams)
                .navigation();
        List<Fragment> datas = new ArrayList<>();
        switch (type) {
            case 3:
            case 5:
            case 6:
            case 7:
                titles.add("有料(" + personalInfo.getInformationCount() + ")");
                datas.add(zoneMaterialFragment);
                break;
            default:
                break;
        }
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), datas));
        // The limit equals the page count so every page stays alive; with no pages ViewPager
        // raises the limit to its default of 1.
        viewPager.setOffscreenPageLimit(datas.size());
        if (!titles.isEmpty()) {
            tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
        }
        TouchFeedback.INSTANCE.enableTouchShock(tabLayout);
    }

    /**
     * False for id 0 even if the session user id is 0, so a missing userId extra never counts as
     * the viewer's own page.
     */
    private boolean isSelf() {
        return userId != 0 && UserSession.getUserId() == userId.longValue();
    }

    /**
     * Passes the id as a string extra, which onPreInit parses back with Long.valueOf.
     */
    public static void start(Activity activity, String uid) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonHomePageActivity.class);
        intent.putExtra("userId", uid);
        activity.startActivity(intent);
    }

    private void startLogin() {
        startActivity(new Intent(getActivityContext(), LoginRegisterActivity.class));
    }

    /**
     * 打开发帖页面
     */
    private void openPostPage(boolean isTie) {
        // Checks the frozen status before navigating; a failed check does nothing, a frozen
        // account gets a toast, and otherwise isTie selects "/INFORMATION/AMA" or "/LIVE/JJP" with
        // circleId -1.
        repository.checkFrozenStatus(new OwnerResultCallback<Boolean>(this) {
            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onSuccess(Boolean isFrozen) {
                if (!isFrozen) {
                    if (isTie) {
                        Router.getInstance().build("/INFORMATION/AMA")
                                .navigation();
                    } else {
                        Router.getInstance().build("/LIVE/JJP")
                                .withLong("circleId", -1L)
                                .navigation(PersonHomePageActivity.this);
                    }
                } else {
                    ToastUtils.show("用户已冻结");
                }
            }
        });
    }

    /**
     * 更新粉丝量显示状态
     */
    private void updateFansVisibility() {
        // Reads the "anchor_fans_count_show" flag from MMKV, defaulting to false; INVISIBLE rather
        // than GONE keeps the hidden views' space in the layout.
        boolean showAnchorFans = MmkvUtils.getBoolOrDefault("anchor_fans_count_show", false);
        // 更新 UI 显示
        fansCountView.setVisibility(showAnchorFans ? View.VISIBLE : View.INVISIBLE);
        fansLabelView.setVisibility(showAnchorFans ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 加载直播间详情，获取简介
     */
    private void loadLiveDetail(String anchorId, long userId) {
        // Stores only the system description; a null entity or a failed request leaves roomDesc as
        // it was.
        repository.fetchLiveDetail(anchorId, userId, new OwnerResultCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 detailEntity) {
                if (detailEntity != null) {
                    roomDesc = detailEntity.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // 获取直播间详情失败，不影响正常使用
            }
        });
    }

    /**
     * 获取主播详情信息
     */
    private void loadAnchorDetail() {
        // Queries anchor detail for the profile's own id; a null result or anchor id 0 leaves the
        // fields unchanged, a failure resets isAnchorUser to false, and a valid id chains the live
        // detail request.
        new LiveApi().getAnchorDetail(String.valueOf(userId), new OwnerResultCallback<AnchorDetailEntity>(this) {
            @Override
            public void onSuccess(AnchorDetailEntity result) {
                if (result != null && result.getAnchorId() != 0) {
                    isAnchorUser = true;
                    anchorId = String.valueOf(result.getAnchorId());
                    // 获取直播间详情（包含简介）
                    loadLiveDetail(anchorId, userId);
                }
            }

            @Override
            public void onFailed(int status, String message) {
                isAnchorUser = false;
            }
        });
    }

}
