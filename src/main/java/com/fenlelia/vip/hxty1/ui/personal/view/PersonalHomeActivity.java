/*
 * Shows a user's profile page: a header with avatar, nickname, description, fan and follow counts
 * and a follow button, above a tabbed ViewPager of zone fragments picked by module switches.
 * findViews reads the "userId" and "type" extras and binds the views, and onPostPresenterInit
 * obtains the InfoPersonalVM; initData and initViewModel both dereference those fields, so both of
 * those steps must run first. initViewModel starts loading the profile and report reasons, and the
 * LiveData observers wired in initData route the results into updateUserInfo, updateAnchorInfo and
 * showReportReasons. A cover change runs camera or gallery, then onActivityResult,
 * handlePhotoResult, crop, uploadImage and setBackgroundImage.
 */
package com.fenlelia.vip.hxty1.ui.personal.view;

import app.community.popup.CommunityPostMenu;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.event.PhotoCameraUserIconBean;
import com.fenlelia.vip.baselib.utils.ImageFileHelper;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import files.FileUriUtils;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.widget.placeholder.HomePlaceholderView;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.base.CommonFragmentStateAdapter;
import com.fenlelia.vip.common.data.bean.FollowState;
import com.fenlelia.vip.common.dialog.RecyclerViewDialog;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.FollowLayout1;
import com.fenlelia.vip.common.widget.dialog.ConfirmCancleDialog;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.PersonalInfo;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBlockBean;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.hxty1.ui.personal.bean.community.ReportAuthorReason;
import com.fenlelia.vip.hxty1.ui.personal.view.anchor.AnchorZoneFragment;
import com.fenlelia.vip.hxty1.ui.personal.view.community.CommunityZoneFragment;
import com.fenlelia.vip.hxty1.ui.personal.view.info.InfoZoneFragment;
import com.fenlelia.vip.hxty1.ui.personal.vm.InfoPersonalVM;
import com.fenlelia.vip.hxty1.widget.TipOffDialog;
import com.fenlelia.vip.hxty1.widget.MoreMenuPopup;
import com.fenlelia.vip.hxty2.view.ui.fragemnt.MaterialZoneFragment;
import com.fenlelia.vip.micro_video.fragment.MicroVideoZoneFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import analytics.AnalyticsHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import state.ResultState;

import app.util.NetworkUtils;
import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.DrawableResIds;
import app.resources.StringRes2;

import app.news.api.NewsPostApi;

import community.TextFormatUtils;

import router.Router;

import app.widget.ItemCallback;

import callback2.OwnerResultCallback;

import toast.ToastUtils;

import config.ModuleSwitch;

/**
 * 个人中心主页
 */
public class PersonalHomeActivity extends BaseRefreshActivity {
    /**
     * Kept parallel to tabTitles by buildTabs, so index i of this list is the page labelled by
     * tabTitles at index i.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private RelativeLayout backgroundLayout;
    private TipOffDialog tipOffDialog;
    /**
     * Requested start tab from the "type" extra, using the numbering in getTabIndex; also
     * forwarded to the follow/fans page as "indexType".
     */
    private int tabType;
    private ImageView levelImage;
    private ImageView authorBadgeImage;
    /**
     * Profile owner id as a string; follow and report parse it with Integer.valueOf, and
     * updateUserInfo copies it onto the loaded PersonalInfo.
     */
    private String userId;
    private ImageView coverImage;
    private ImageView backgroundImage;
    private ImageView avatarImage;
    private TextView nicknameText;
    private TextView descriptionText;
    private TextView createTimeText;
    private TextView fansCountText;
    private TextView focusCountText;
    private FollowLayout1 followLayout;
    private List<String> tabTitles;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    /**
     * Null until updateUserInfo gets its first successful result; several click handlers check or
     * rely on it.
     */
    private PersonalInfo personalInfo;
    private HomePlaceholderView placeholderView;
    private String nickname = "";
    private String headImgUrl = "";
    private MoreMenuPopup moreMenu;
    /**
     * Performs both upload steps of a cover change: the raw file first, then the resulting URL as
     * the background.
     */
    private NewsPostApi uploadPresenter = new NewsPostApi();
    /**
     * Two-option picker built in findViews; option position 0 opens the camera and 1 opens the
     * gallery in the select callback.
     */
    RecyclerViewDialog shareDialog = null;
    /**
     * Used only for the block dialog opened from the more menu.
     */
    private CommunityPostMenu sharePresenter;
    private AppBarLayout appBarLayout;
    private InfoPersonalVM infoPersonalVM;

    /**
     * True only for an anchor whose anchor id is neither empty nor "0"; for example isAnchor true
     * with anchorId "0" gives false, so no anchor tab is built.
     */
    private boolean isAnchorInfo(PersonalInfo info) {
        return (info != null) && info.isAnchor() && !(TextUtils.isEmpty(info.getAnchorId())
                || "0".equals(info.getAnchorId()));
    }

    /**
     * Compares the decimal form of the session's numeric id with the given string. A session id of
     * 0 counts as no user. Example: session 42 and "42" match, but "042" does not.
     */
    private boolean isSelfUser(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        long userid = UserSession.getUserId();
        if (userid == 0) {
            return false;
        }
        return String.valueOf(userid).equals(userId);
    }

    /**
     * Opens the popup below the anchor view, shifted 60dp left and 16dp up, or closes it if it is
     * already open.
     */
    private void toggleMoreMenu(View v) {
        if (moreMenu.isShowing()) {
            moreMenu.dismiss();
        } else {
            moreMenu.showAsDropDown(v, -DensityUtils.dp2px(60), -DensityUtils.dp2px(16));
        }
    }

    private void onFocusClick(View v) {
        openEditPage(1);
    }

    private void onFansClick(View v) {
        openEditPage(2);
    }

    /**
     * A selected follow view means the user is already following. Unfollowing asks for
     * confirmation with the quoted nickname first, while following calls followUser straight away.
     */
    private void toggleFollow(String nickname, int userId, View followView) {
        if (followView.isSelected()) {
            new ConfirmCancleDialog(this,
                    TextFormatUtils.quote(nickname), ResourceUtils.getString(StringRes2.unfollow_confirm),
                    new ConfirmCancleDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean isConfirm) {
                            if (isConfirm) {
                                followUser(followView, userId);
                            }
                        }
                    }).show();
        } else {
            followUser(followView, userId);
        }
    }

    /**
     * Checks camera permission, then storage permission. Each check that fails only sends a
     * permission request (codes 1000 and 1002) and returns without opening the camera, so the user
     * has to pick the option again.
     */
    private void openCamera() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]
                            {Manifest.permission.CAMERA},
                    1000);
            return;

        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);

        }else{
            // Without mounted storage there is nowhere to write the capture, so the method stops
            // without a message.
            if(ImageFileHelper.INSTANCE.isSdCardMounted()==false){
                return;
            }
            File cardFile = new File(ImageFileHelper.INSTANCE.getAppDirectory());
            if (!cardFile.exists()) {
                cardFile.mkdir();
            }
            // Stored in the field so handlePhotoResult can crop it when request code 2000 comes
            // back; the millisecond timestamp gives each capture its own file name.
            cameraFile = new File(cardFile, System.currentTimeMillis() + ".png");
            ImageFileHelper.INSTANCE.startCamera(this, FileUriUtils.getUri(this, cameraFile), 2000);
        }

    }

    /**
     * Maps a ViewPager position from 0 to 4 to an analytics page title. Any other position leaves
     * the title empty, and nothing is logged. The mapping follows the position, not the zone, so
     * the title a position gets does not change when some tabs are switched off.
     */
    private void showPageTip(int selectPosition) {
        String actionTitle = "", pageTitle = "", progress = "";
        switch (selectPosition) {
            case 0:
                pageTitle = ResourceUtils.getString(StringRes2.page_event_first);
                break;
            case 1:
                pageTitle = ResourceUtils.getString(StringRes2.page_event_second);
                progress = "";
                break;
            case 2:
                pageTitle = ResourceUtils.getString(StringRes2.page_event_third);
                progress = "";
                break;
            case 3:
                pageTitle = ResourceUtils.getString(StringRes2.page_event_fourth);
                progress = "";
                break;
            case 4:
                pageTitle = ResourceUtils.getString(StringRes2.page_event_fifth);
                progress = "";
                break;
        }
        if (!TextUtils.isEmpty(pageTitle)) {
            AnalyticsHelper.logClick(activityContext, "" + userId, actionTitle, -1, progress, pageTitle);
        }
    }

    /**
     * Second upload step: sends the URL returned by the file upload as the new background. A
     * non-null reply hides the "set background" prompt and shows the image. Every branch dismisses
     * the loading dialog that uploadImage opened.
     */
    private void setBackgroundImage(FileDataBean fileDataBean) {
        uploadPresenter.uploadBackground(fileDataBean.getImgUrl(), new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String bigIcon) {
                if (bigIcon != null) {
                    backgroundLayout.setVisibility(View.GONE);
                    loadBackground(fileDataBean.getImgUrl());
                    showLongToast(ResourceUtils.getString(StringRes2.background_update_success));
                } else {
                    showLongToast(ResourceUtils.getString(StringRes2.background_update_empty));
                }
                dismissLoading();
            }

            @Override
            public void onFailed(int code, String message) {
                showLongToast(ResourceUtils.getString(StringRes2.background_update_failed));
                dismissLoading();
            }
        });
    }

    private void loadBackground(String url) {
        ImageLoader.displayWithPlaceholder(activityContext, url, coverImage, DrawableResIds.personal_cover_placeholder);
    }

    /**
     * Does nothing when the personal page module is switched off; otherwise it routes with the two
     * extras that findViews reads back.
     */
    public static void start(Context context, String userId, int type) {
        if (!ModuleSwitch.isPersonalPageEnabled()) {
            return;
        }
        Router.getInstance()
                .build("/USER/CK")
                .withString("userId", userId)
                .withInt("type", type)
                .navigation(context);
    }

    /**
     * Wraps the varargs in a new ArrayList because the preview helper takes an ArrayList, and
     * toList always returns one, so the cast holds.
     */
    private void previewImages(String... photos) {
        LoginHelper.openImagePreview(this, (ArrayList<String>) toList(photos), 0);
    }

    /**
     * Network is checked before the loading dialog appears. The login check comes after it, so
     * that branch must dismiss the dialog itself. A success with a non-empty URL chains into
     * setBackgroundImage and leaves the dialog open until that call finishes.
     */
    private void uploadImage(File cameraFile) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showRes(StringRes2.network_unavailable);
            return;
        }
        showLoadingWithText(ResourceUtils.getString(StringRes2.uploading));
        if (!UserSession.isLoggedIn()) {
            dismissLoading();
            return;
        }
        uploadPresenter.uploadFile(cameraFile, new OwnerResultCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean response) {
                if (response != null && !TextUtils.isEmpty(response.getImgUrl())) {
                    setBackgroundImage(response);
                } else {
                    showLongToast(ResourceUtils.getString(StringRes2.upload_failed));
                    dismissLoading();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                showLongToast(ResourceUtils.getString(StringRes2.upload_failed));
                dismissLoading();
            }
        });
    }

    /**
     * Every call adds one more listener to the same ViewPager.
     */
    private void addPageChangeListener() {
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Leaving the first page posts a pause signal on the "KEY_INFO_PAUSE_PLAY" bus
                    // key.
                    if (position != 0) {
                        LiveEventBus.get("KEY_INFO_PAUSE_PLAY").post(true);
                    }
                    // When signed in, analytics are skipped on the user's own profile. When signed
                    // out, they are skipped until a profile has loaded. Signed in with no profile
                    // loaded yet still logs.
                    UserInfo currentUser = UserSession.getUserInfo();
                    if (currentUser != null) {
                        // no page tip on the user's own home page
                        if (personalInfo != null
                                && currentUser.getUid().toString().equals(personalInfo.getId())) {
                            return;
                        }
                    } else {
                        if (personalInfo == null) {
                            return;
                        }
                    }
                    showPageTip(position);

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    /**
     * Arrays.asList returns a fixed-size view, so it is copied into a resizable ArrayList.
     */
    private <T> List<T> toList(T... ts) {
        return new ArrayList<>(Arrays.asList(ts));
    }

    /**
     * Asks for the opposite of the view's current state. The view is flipped only after the server
     * succeeds, and failure only shows a toast.
     */
    private void followUser(View followBtn, int userId) {
        infoPersonalVM.toggleAttend(userId, !followBtn.isSelected(), new OwnerResultCallback(this) {
            @Override
            public void onFailed(int code, String message) {
                ToastUtils.show(ResourceUtils.getString(StringRes2.request_failed));
            }

            @Override
            public void onSuccess(Object data) {
                // Every later read of isSelected in this callback sees the new state, so the event
                // and the toast describe the result.
                followBtn.setSelected(!followBtn.isSelected());

                CommunityPost tips = new CommunityPost();
                tips.setId("" + userId);
                tips.setAttention(followBtn.isSelected());
                // Sends the new state to listeners on the topic bus key, carried in a
                // CommunityPost that holds only the id and the attention flag.
                LiveEventBus.get("KEY_TOPIC_ATTENTION_USER_SPACE", CommunityPost.class).post(tips);
                ToastUtils.show(ResourceUtils.getString(followBtn.isSelected() ? StringRes2.follow_success : StringRes2.unfollow_success));

                // Also posted through FollowState, the same helper this activity registers its own
                // follow observers with.
                FollowState.postFollowChangeEvent(followBtn.isSelected(), "" + userId);
            }
        });
    }

    /**
     * Returns the anchor id only when isAnchorInfo accepts it, otherwise an empty string.
     */
    private String getAnchorIdOf(PersonalInfo info) {
        return isAnchorInfo(info) ? info.getAnchorId() : "";
    }

    /**
     * Turns a type code (0 info, 1 community, 2 micro video, 3 material, 4 anchor) into that tab's
     * title, then into its current position in tabTitles. Example: with info and community
     * enabled, type 1 gives 1; type 4 without an anchor tab gives indexOf -1, which becomes 0.
     * Unknown codes return 0.
     */
    private int getTabIndex(int index) {
        int tabIndex = 0;
        try {
            String tabName;
            if (index == 1) {
                tabName = ResourceUtils.getString(StringRes2.tab_community);
            } else if (index == 0) {
                tabName = ResourceUtils.getString(StringRes2.tab_info);
            } else if (index == 3) {
                tabName = ResourceUtils.getString(StringRes2.tab_material);
            } else if (index == 4) {
                tabName = ResourceUtils.getString(StringRes2.tab_anchor);
            } else if (index == 2) {
                tabName = ResourceUtils.getString(StringRes2.tab_micro_video);
            } else {
                return tabIndex;
            }
            // The lookup is by title, so the position matches whichever tabs buildTabs actually
            // added.
            tabIndex = tabTitles.indexOf(tabName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (tabIndex < 0) {
            tabIndex = 0;
        }
        return tabIndex;
    }

    /**
     * Limits descriptions to the first 100 chars; null or empty gives "". Example: a 150-char text
     * keeps chars 0 to 99.
     */
    private String truncateDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }

        if (desc.length() > 100) {
            return desc.substring(0, 100);
        } else {
            return desc;
        }
    }

    /**
     * The click type tells the page what was tapped: 1 for the follow count, 2 for the fan count.
     * It is started for a result with request code 0.
     */
    private void openEditPage(int editType) {
        Router.getInstance()
                .build("/USER/CV")
                .withString("userId", userId)
                .withInt("indexType", tabType)
                .withInt("clickType", editType)
                .navigation(this, 0);
    }

    /**
     * Clears both lists and refills them in a fixed order (info, community, micro video, material,
     * anchor), adding one title and one fragment together for each enabled zone.
     */
    private void buildTabs(PersonalInfo info) {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        tabTitles.clear();
        fragments.clear();
        if (ModuleSwitch.isInfoZoneEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_info));
            // The fragments receive the personalInfo field, not the parameter; through
            // updateAnchorInfo, updateUserInfo has already set that field to the same object.
            fragments.add(InfoZoneFragment.newInstance(personalInfo));
        }
        if (ModuleSwitch.isCommunityZoneEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_community));
            fragments.add(CommunityZoneFragment.newInstance(personalInfo));
        }
        if (ModuleSwitch.isMicroVideoZoneEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_micro_video));
            fragments.add(MicroVideoZoneFragment.newInstance(personalInfo));
        }
        if (ModuleSwitch.isMaterialZoneEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_material));
            fragments.add(MaterialZoneFragment.newInstance(personalInfo));
        }
        // The anchor tab needs both the module switch and an anchor id that isAnchorInfo accepts.
        if ((info != null) && isAnchorInfo(info) && ModuleSwitch.isAnchorZoneEnabled()) {
            tabTitles.add(ResourceUtils.getString(StringRes2.tab_anchor));
            fragments.add(AnchorZoneFragment.newInstance(personalInfo, getAnchorIdOf(info)));
        }
    }

    /**
     * Rebuilds the tabs and installs a new adapter each time new anchor info arrives.
     */
    private void setupViewPager(PersonalInfo info) {
        buildTabs(info);
        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive; ViewPager raises values below 1 to its
        // default.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabLayout.setSnapOnTabClick(true);
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[0]));
        // The start tab is selected before the listener is added, so this first selection logs no
        // page analytics.
        viewPager.setCurrentItem(getTabIndex(tabType));
        addPageChangeListener();
    }

    /**
     * Wires every click handler and LiveData observer. It uses views and dialogs created in
     * findViews and the view model from onPostPresenterInit.
     */
    @Override
    protected void initData() {
        CommonTitleBar personHomeBack = findViewById(IdRes2.personal_title_bar);
        personHomeBack.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only title-bar action 2 closes the page.
                if (action == 2) {
                    finish();
                }
            }
        });

        // Retry shows the loading placeholder again and reloads only the basic profile.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlaceholderLoading();
                infoPersonalVM.loadPersonalInfo(userId);
            }
        });
        // The prompt layout is made visible only on the user's own profile in updateUserInfo, so
        // this opens the picker for the owner.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                    shareDialog.setConfirmTextColor(ColorIds.black);
                }
            }
        });

        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cover changes it only on the user's own profile; on others the tap
                // does nothing.
                if (isSelfUser(userId)) {
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                    }
                }
            }
        });
        shareDialog.setSelectCallback(new ItemCallback<String>() {
            @Override
            public void onItem(String data, int position) {
                shareDialog.dismiss();
                switch (position) {
                    case 0:
                        openCamera();
                        break;
                    case 1:
                        // The gallery needs storage permission; without it only the request (code
                        // 1002) is sent. With it, the pick uses code 2001, which onActivityResult
                        // handles.
                        if (ContextCompat.checkSelfPermission(PersonalHomeActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                                PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PersonalHomeActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);

                        }else{
                            ImageFileHelper.INSTANCE.startGalleryPick(PersonalHomeActivity.this, 2001);
                        }

                        break;
                }
            }
        });
        moreMenu = new MoreMenuPopup(activityContext);
        moreMenu.setListener(new MoreMenuPopup.MoreMenuListener() {
            @Override
            public void onReport() {
                moreMenu.dismiss();
                // Signed-out users are sent to login. If no report reasons have arrived yet, the
                // handler shows a failure toast and fetches them again, so a second tap can open
                // the dialog.
                if (UserSession.isLoggedIn()) {
                    if (!tipOffDialog.isShowing()) {
                        List<ReportAuthorReason> reasonList = tipOffDialog.getReasons();
                        if (reasonList == null || reasonList.isEmpty()) {
                            showLongToast(ResourceUtils.getString(StringRes2.request_failed));
                            infoPersonalVM.loadReportReasons();
                        } else {
                            tipOffDialog.show();
                        }
                    }
                } else {
                    LoginHelper.toLogin(PersonalHomeActivity.this);
                }
            }

            @Override
            public void onBlock() {
                //屏蔽他
                moreMenu.dismiss();
                // Reads personalInfo directly, so blocking depends on a loaded profile; the more
                // button is hidden only on the user's own profile.
                CommunityBlockBean bean = new CommunityBlockBean();
                bean.setUserId(userId);
                bean.setNickName(personalInfo.getNickname());
                sharePresenter.setBlockBean(bean);
                sharePresenter.showBlockDialog(PersonalHomeActivity.this);
            }
        });
        CommonTitleBar personHomeTitle = findViewById(IdRes2.personal_title_bar);
        personHomeTitle.getRightCustomView().setOnClickListener(view -> PersonalHomeActivity.this.toggleMoreMenu(view));
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headImgUrl)) {
                    previewImages(headImgUrl);
                }
            }
        });
        followLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow toggling needs a loaded profile and a numeric userId. A parse failure is
                // caught and logged. The click is logged to analytics whenever the user is signed
                // in.
                if (UserSession.isLoggedIn()) {
                    if (personalInfo != null) {
                        try {
                            toggleFollow(personalInfo.getNickname(), Integer.valueOf(userId), v);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    AnalyticsHelper.logClick(activityContext, "" + userId, "", -1, "",  "");
                } else {
                    LoginHelper.toLogin(PersonalHomeActivity.this);
                }
            }
        });

        infoPersonalVM.stateLiveData.observe(this, new Observer<ResultState>() {
            @Override
            public void onChanged(ResultState resultState) {
                // Any successful state flips the follow button's selection, and a failure shows
                // the state's message.
                boolean followChanged = followLayout.isSelected();
                if (resultState.isSuccess()) {
                    followLayout.setSelected(!(followChanged));
                } else {
                    showLongToast(resultState.getMessage());
                }
            }
        });
        this.tipOffDialog.setOnReasonClick(new ItemCallback<ReportAuthorReason>() {
            @Override
            public void onItem(ReportAuthorReason data, int position) {
                tipOffDialog.dismiss();
                // The login check sits after the dialog is dismissed, so a signed-out user loses
                // the chosen reason.
                if (UserSession.getUserInfo() == null) {
                    LoginHelper.toLogin(PersonalHomeActivity.this);
                    return;
                }
                infoPersonalVM.submitReport(data, Integer.valueOf(userId));
            }
        });
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(headImgUrl)) {
                    List<String> datas = new ArrayList<>();
                    datas.add(headImgUrl);
                    LoginHelper.openImagePreview(PersonalHomeActivity.this,
                            (ArrayList<String>) datas, 0);
                }
            }
        });
        focusCountText.setOnClickListener(v -> PersonalHomeActivity.this.onFocusClick(v));
        fansCountText.setOnClickListener(v -> PersonalHomeActivity.this.onFansClick(v));
        // Only events for this profile's id update the stored attention flag and the button;
        // updateUserInfo stores the same id on personalInfo.
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                if (followState != null) {
                    if (userId.equals(followState.getUserId()) && personalInfo != null) {
                        personalInfo.setAttention(followState.isFollow());
                        followLayout.setSelected(personalInfo.isAttention());
                    }
                }
            }
        });
        // Basic profile results update only the header.
        infoPersonalVM.personalInfo.observe(this, new LiveDataObserver<PersonalInfo>() {
            @Override
            public void onError(int code, String message) {
                updateUserInfo(null, message);
            }

            @Override
            public void onSuccess(PersonalInfo response) {
                updateUserInfo(response, "");
            }
        });
        // Home profile results update the header and also rebuild the tabs.
        infoPersonalVM.homePersonalInfo.observe(this, new LiveDataObserver<PersonalInfo>() {
            @Override
            public void onError(int code, String message) {
                updateAnchorInfo(null, message);
            }

            @Override
            public void onSuccess(PersonalInfo response) {
                updateAnchorInfo(response, "");
            }
        });
        infoPersonalVM.reportReasons.observe(this, new LiveDataObserver<List<ReportAuthorReason>>() {
            @Override
            public void onSuccess(List<ReportAuthorReason> response) {
                showReportReasons(response);
            }
        });
    }

    /**
     * Runs three picture steps: kind 1 crops a gallery path, kind 2 crops the camera file, and
     * kind 3 uploads the crop result. The crop helper returns the output path into cameraPath, and
     * request code 2002 ties the crop back to kind 3.
     */
    void handlePhotoResult(PhotoCameraUserIconBean photoCamera) {
        switch (photoCamera.photo_or_camera) {
            case 1:
                cameraPath = ImageFileHelper.INSTANCE.cropImage(this, photoCamera.pathStr, 2002);
                break;
            case 2:
                // Without a stored capture file there is nothing to crop.
                if (cameraFile == null) {
                    return;
                }
                cameraPath = ImageFileHelper.INSTANCE.cropImage(this, cameraFile.getAbsolutePath(), 2002);
                break;
            case 3:
                // Replaces the capture file with the cropped output; only an existing file is
                // uploaded.
                cameraFile = new File(cameraPath);
                if (cameraFile.exists()) {
                    uploadImage(cameraFile);
                }
                break;
        }
    }

    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true)
                .statusBarColor(getStatusBarColorRes())
                .navigationBarColor(getNavigationBarColorRes()).init();
    }

    /**
     * Shared by both profile observers. Null info shows the empty placeholder with a failure
     * message; otherwise the header is filled.
     */
    public void updateUserInfo(PersonalInfo info, String message) {
        dismissLoading();
        placeholderView.hide();
        if (info != null) {
            // On the user's own profile the more menu and follow button are hidden and the
            // background prompt is shown; other profiles show the follow button instead.
            if (isSelfUser(userId)) {
                CommonTitleBar personHomeMore = findViewById(IdRes2.personal_title_bar);
                personHomeMore.getRightCustomView().setVisibility(View.GONE);

                followLayout.setVisibility(View.GONE);
                createTimeText.setVisibility(View.VISIBLE);
                backgroundLayout.setVisibility(View.VISIBLE);
            } else {
                followLayout.setVisibility(View.VISIBLE);
                createTimeText.setVisibility(View.GONE);
                backgroundLayout.setVisibility(View.GONE);
            }
            fansCountText.setText(ResourceUtils.getString(StringRes2.fans_label) + info.getFansCount());
            focusCountText.setText(getString(StringRes2.focus_label) + info.getFocusCount());
            personalInfo = info;
            // Overwrites the id with the intent's userId, so later comparisons against
            // personalInfo.getId() use the same string.
            info.setId(userId);
            nickname = personalInfo.getNickname();
            headImgUrl = personalInfo.getHeadImgUrl();
            ImageLoader.displayUserAvatar(this, headImgUrl, avatarImage);
            if (personalInfo != null) {
                // A saved background hides the "set background" prompt.
                if (!TextUtils.isEmpty(info.getBackground())) {
                    loadBackground(info.getBackground());
                    backgroundLayout.setVisibility(View.GONE);
                }
            }
            backgroundImage.setVisibility(View.GONE);
            nicknameText.setText(nickname);
            descriptionText.setText(truncateDesc(personalInfo.getPersonalDesc()));
            followLayout.setSelected(info.isAttention());

            // The level badge is shown only for an anchor with a non-empty level image URL.
            boolean isAnchor = personalInfo.isAnchor() && !TextUtils.isEmpty(personalInfo.getLevelImg());
            if (isAnchor) {
                levelImage.setVisibility(View.VISIBLE);
                ImageLoader.displayNoPlaceholder(getBaseContext(), personalInfo.getLevelImg(), levelImage);
            }
            if (personalInfo.isAuthor()) {
                authorBadgeImage.setVisibility(View.VISIBLE);
            }
            createTimeText.setText(personalInfo.getCreateTime());
        } else {
            showPlaceholderEmpty(ResourceUtils.getString(StringRes2.request_failed));
        }
        createTimeText.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_personal_home;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Shows the loading placeholder and starts loading the profile and report reasons. Each follow
     * change event then reloads the home profile, which goes to updateAnchorInfo and rebuilds the
     * tabs.
     */
    @Override
    protected void initViewModel() {
        placeholderView.showLoading();
        infoPersonalVM.loadPersonalInfo(userId);
        infoPersonalVM.loadReportReasons();
        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                infoPersonalVM.loadHomePersonalInfo(userId);
            }
        });
    }

    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // infoPersonalVM stays null until this runs, so it is a precondition for initData and
        // initViewModel.
        infoPersonalVM = getViewModel(InfoPersonalVM.class);
    }

    @Override
    protected void findViews() {
        try {
            // Both extras come from start(); a missing "type" falls back to tab code 0.
            userId = getIntent().getStringExtra("userId");
            tabType = getIntent().getIntExtra("type", 0);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        coverImage = findViewDirect(IdRes2.personal_cover);
        backgroundImage = findViewDirect(IdRes2.personal_background);

        tabLayout = findViewDirect(IdRes2.personal_tab_layout);
        placeholderView = findViewDirect(IdRes2.personal_placeholder);
        avatarImage = findViewDirect(IdRes2.personal_avatar);
        nicknameText = findViewDirect(IdRes2.personal_nickname);
        descriptionText = findViewDirect(IdRes2.personal_desc);
        createTimeText = findViewDirect(IdRes2.personal_create_time);
        viewPager = findViewDirect(IdRes2.personal_view_pager);
        levelImage = findViewDirect(IdRes2.personal_level);
        authorBadgeImage = findViewDirect(IdRes2.personal_author_badge);
        appBarLayout = findView(IdRes2.personal_app_bar);
        followLayout = findViewDirect(IdRes2.personal_follow);
        followLayout.setTextTheme(3);
        backgroundLayout = findViewById(IdRes2.personal_background_layout);
        fansCountText = findViewById(IdRes2.personal_fans_count);
        focusCountText = findViewById(IdRes2.personal_focus_count);
        tipOffDialog = new TipOffDialog(this);
        createTimeText.setVisibility(View.GONE);
        List<String> strings = new ArrayList<>();
        strings.add(ResourceUtils.getString(StringRes2.option_camera));
        strings.add(ResourceUtils.getString(StringRes2.option_album));
        // The order of these two strings sets the positions handled by the picker's select
        // callback.
        shareDialog = new RecyclerViewDialog(activityContext, strings);
        sharePresenter = new CommunityPostMenu(PersonalHomeActivity.this, PersonalHomeActivity.this);
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == IdRes2.back_button) {
            finish();
        }
    }

    /**
     * Turns request codes into PhotoCameraUserIconBean kinds: 2001 gallery into 1, 2000 camera
     * into 2, 2002 crop into 3. Other codes are ignored. Any exception dismisses the loading
     * dialog so it does not stay open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            PhotoCameraUserIconBean photo;
            if (requestCode == 2001) {
                // A gallery result without data carries no image Uri, so there is nothing to
                // process.
                if (data == null) {
                    return;
                }
                Uri rawImageUri = data.getData();
                String path=ImageFileHelper.INSTANCE.getPathFromUri(this, rawImageUri);
                photo = new PhotoCameraUserIconBean(1, rawImageUri,path);
            } else if (requestCode == 2000) {
                photo = new PhotoCameraUserIconBean(2, null, "");
            } else if (requestCode == 2002) {
                photo = new PhotoCameraUserIconBean(3, null, "");
            } else {
                return;
            }
            handlePhotoResult(photo);
        } catch (Exception exception) {
            dismissLoading();
            exception.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs an "experts" page view on close, only for a loaded profile whose
        // getIsProphecyAuthor is 1.
        if (personalInfo != null && personalInfo.getIsProphecyAuthor() == 1) {
            AnalyticsHelper.logPageView(activityContext, userId, -1, "experts");
        }
    }

    /**
     * updateUserInfo runs first so the personalInfo field is set before buildTabs passes it to the
     * fragments.
     */
    public void updateAnchorInfo(PersonalInfo info, String message) {
        updateUserInfo(info, message);
        if (info != null) {
            setupViewPager(info);
        }
    }

    /**
     * Null or empty lists are ignored, so the dialog keeps any reasons it already holds.
     */
    public void showReportReasons(List<ReportAuthorReason> response) {
        if (response == null) {
            return;
        }
        if (response.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(response);
    }

    /**
     * Output path returned by the crop helper, read when the crop result (kind 3) arrives.
     */
    private String cameraPath = "";
    /**
     * Holds the camera capture until it is cropped, then the cropped file that is uploaded.
     */
    private File cameraFile = null;
}
