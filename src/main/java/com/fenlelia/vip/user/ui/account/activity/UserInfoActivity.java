/*
 * Runs the profile screen: every onResume calls loadUserInfo, which shows the user cached in
 * UserManager or fetches it. showUserInfo fills the rows and stores the user in the userInfo
 * field, which onViewClick requires before any row click does anything. Row clicks open edit
 * screens, the logout button goes through a confirm dialog to requestLogout and clearLoginState,
 * and LiveEventBus observers refresh the rows when user-info or anchor-notice events arrive. The
 * avatar change runs from onActivityResult and handlePhotoResult through a crop step to
 * uploadAvatar, updateAvatar and broadcastAvatar, with photoPath and photoFile carrying the image
 * between those steps.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import callback2.OwnerResultCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.data.event.PhotoCameraUserIconBean;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import files.FileUriUtils;
import com.fenlelia.vip.baselib.utils.ImageFileHelper;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.dialog.RecyclerViewDialog;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.common.widget.SuperTextView;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.user.data.LiveDetailEntityV2;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.callback.UserApi;
import app.matchdata.FollowCache;
import app.res3.DrawableRes2;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import app.util.ImageLoader;
import app.util.StringUtils;
import app.util.NetworkUtils;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 个人资料
 */
@Route(path = "/USER/QQQ")
public class UserInfoActivity extends SystemBarActivity {
    /**
     * Holds the logout request's disposable.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Set only by showUserInfo and the update-event observer; while it is null, onViewClick
     * ignores every click.
     */
    private UserInfo userInfo;

    private CommonTitleBar titleBar;

    private RelativeLayout avatarRow;
    private SuperTextView accountItem;
    private SuperTextView nicknameItem;
    private SuperTextView signatureItem;
    private SuperTextView phoneItem;
    private SuperTextView passwordItem;
    private SuperTextView otherItem;
    private SuperTextView noticeItem;
    private ImageView avatarImage;

    /**
     * Notice text passed to EditAnchorNoticeActivity; it is set from the roomDesc extra, the
     * live-detail fetch or a KEY_ANCHOR_NOTICE event.
     */
    private String roomDesc;
    /**
     * Filled by maskMobile on every showUserInfo and passed on with the password row click.
     */
    private String maskedMobile;
    /**
     * "1" selects the qf label for the password row; the value is also forwarded on click.
     */
    private String modifyPwdFlag;

    private UserApi userPresenter = new UserApi();
    /**
     * Output path of the crop step, stored when the crop is requested and read back when the crop
     * result arrives.
     */
    private String photoPath = "";
    /**
     * The target file that launchCamera creates, later replaced by the cropped file; updateAvatar
     * shows it locally if it still exists.
     */
    private File photoFile = null;
    List<String> uidList = new ArrayList<>();
    RecyclerViewDialog xz = null;


    @Override
    public int getLayoutId() {
        return LayoutIds.lnt;
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void findViews() {
        titleBar = findViewById(ViewIds.lf);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 2:
                        finish();
                        break;
                }
            }
        });

        avatarRow = findViewById(ViewIds.jmr);
        accountItem = findViewById(ViewIds.jmk);
        nicknameItem = findViewById(ViewIds.jm0);
        signatureItem = findViewById(ViewIds.jm8);
        phoneItem = findViewById(ViewIds.jml);
        passwordItem = findViewById(ViewIds.jyn);
        otherItem = findViewById(ViewIds.jy6);
        avatarImage = findViewById(ViewIds.jm4);
        noticeItem = findViewById(ViewIds.jmi);

        // This local variable shadows the field, so the field stays null here and clicks remain
        // blocked until showUserInfo runs.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            modifyPwdFlag = userInfo.getModifyPwd();
        }
        // The label is chosen once from the cached user; "1" gives qf and anything else, including
        // null, gives qq.
        passwordItem.setLeftText("1".equals(modifyPwdFlag)
                ? ResourceUtils.getString(StringIds.qf)
                : ResourceUtils.getString(StringIds.qq));
    }

    @Override
    protected void initData() {
        avatarRow.setOnClickListener(this);
        accountItem.setOnClickListener(this);
        nicknameItem.setOnClickListener(this);
        signatureItem.setOnClickListener(this);
        phoneItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        otherItem.setOnClickListener(this);
        noticeItem.setOnClickListener(this);

        int LogoutButtonId = ViewIds.jyd;
        // The logout button uses the same click handler as the rows.
        findViewById(LogoutButtonId).setOnClickListener(this::onViewClick);
        // 监听用户更新信息的事件
        LiveEventBus.get("KEY_UpdateUserInfo", UpdateUserInfo.class).observe(this, new Observer<UpdateUserInfo>() {
            @Override
            public void onChanged(UpdateUserInfo updateUserInfo) {
                // Reloads the user from UserManager instead of using the event payload; nothing
                // happens if no user is cached.
                userInfo = UserManager.getUserInfo();
                if (userInfo != null) {
                    // An event of type 6 marks the password as set, so later password-row clicks
                    // forward "1".
                    if (updateUserInfo.getType() == 6) {
                        userInfo.setModifyPwd("1");
                        modifyPwdFlag = "1";
                    }
                    showUserInfo(userInfo);
                }
            }
        });

        // 监听主播直播间公告修改事件
        LiveEventBus.get("KEY_ANCHOR_NOTICE", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String notice) {
                // Null posts are ignored; the notice row is kept to one line with an ellipsis, and
                // roomDesc follows the new text.
                if (notice != null) {
                    noticeItem.setRightText(notice);
                    if (noticeItem.getRightTextView() != null) {
                        noticeItem.getRightTextView().setSingleLine(true);
                        noticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                    }
                    roomDesc = notice;
                }
            }

        });
    }

    @Override
    protected void initViewModel() {
    }

    private void loadUserInfo() {
        // This local variable shadows the field; the fetched branch fills the field later through
        // showUserInfo.
        UserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            showUserInfo(userInfo);
            showAvatar(userInfo);
        } else {
            // The loading indicator stays up until the fetch answers; both callbacks skip UI work
            // if the screen is finishing.
            showLoadingWithText(ResourceUtils.getString(StringIds.zh));
            userPresenter.getUserInfo(new OwnerResultCallback<UserInfo>(this) {

                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    showUserInfo(userInfo);
                    showAvatar(userInfo);
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (isFinishing()) {
                        return;
                    }
                    dismissLoading();
                    showLongToast(msg);
                }

            });
        }
        // Only a cached user's uid is appended here; the fetched path does not add to uidList.
        if (userInfo != null) {
            uidList.add(String.valueOf(userInfo.getUid()));
        }
        String anchorId = getIntent().getStringExtra("anchorId");
        boolean isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        String desc = getIntent().getStringExtra("roomDesc");
        // Driven by intent extras: for example, isAnchor true with an empty roomDesc fetches the
        // notice (only when a cached user exists), a non-empty roomDesc is shown directly, and
        // isAnchor false hides the row.
        if (isAnchor) {
            noticeItem.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(desc)) {
                if (userInfo != null) {
                    loadAnchorNotice(anchorId, userInfo.getUid());
                }
            } else {
                roomDesc = desc;
                noticeItem.setRightText(desc);
                if (noticeItem.getRightTextView() != null) {
                    noticeItem.getRightTextView().setSingleLine(true);
                    noticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                }
            }
        } else {
            noticeItem.setVisibility(View.GONE);
        }
    }

    private void loadAnchorNotice(String anchorId, long uid) {
        userPresenter.getLiveDetail(anchorId, uid, new OwnerResultCallback<LiveDetailEntityV2>(this) {

            @Override
            public void onSuccess(LiveDetailEntityV2 liveDetailEntity) {
                // A null entity or an empty system description leaves the row and roomDesc
                // unchanged; failures are ignored.
                if (liveDetailEntity != null) {
                    String desc = liveDetailEntity.getSystemDesc();
                    if (!TextUtils.isEmpty(desc)) {
                        roomDesc = desc;
                        noticeItem.setRightText(desc);
                        if (noticeItem.getRightTextView() != null) {
                            noticeItem.getRightTextView().setSingleLine(true);
                            noticeItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
                        }
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        // Clicks do nothing until showUserInfo has stored a user.
        if (userInfo == null) {
            return;
        }

        // The account row and the avatar row both go through the account check.
        if (v.getId() == ViewIds.jmk || v.getId() == ViewIds.jmr) {
            onAccountRowClick();
        } else if (v.getId() == ViewIds.jm0) {
            EditNicknameActivity.launch(this, userInfo);
        } else if (v.getId() == ViewIds.jm8) {
            EditPersonalDescActivity.launch(this, userInfo);
        } else if (v.getId() == ViewIds.jml) {
            AreaCodeChangeActivity.start(this, userInfo);
        } else if (v.getId() == ViewIds.jyn) {
            UUu.start(this, userInfo, maskedMobile, modifyPwdFlag);
        } else if (v.getId() == ViewIds.jyd) {
            showConfirmDialog();
        } else if (v.getId() == ViewIds.jmi) {
            EditAnchorNoticeActivity.start(this, userInfo, roomDesc);
        } else if (v.getId() == ViewIds.jy6) {
            startActivity(new Intent(this, UnregisterActivity.class));
        }

    }

    private void onAccountRowClick() {

        // The row stays disabled until checkAccount answers, so repeated taps cannot start a
        // second check; both callbacks enable it again.
        accountItem.setEnabled(false);
        userPresenter.checkAccount(new OwnerResultCallback<String>(this) {

            @Override
            public void onSuccess(String res) {
                accountItem.setEnabled(true);
                ChangeAvatarActivity.start(UserInfoActivity.this);

            }

            @Override
            public void onFailed(int code, String msg) {
                // Falls back to the tw string when the server message is empty.
                showLongToast(TextUtils.isEmpty(msg)
                        ? ResourceUtils.getString(StringIds.tw)
                        : msg);
                accountItem.setEnabled(true);
            }

        });


    }

    /**
     * Keeps the first and last endIndex digits and masks the middle. It needs a non-null mobile on
     * userInfo, which showUserInfo has just stored.
     */
    private void maskMobile() {
        int mobileLength = userInfo.getMobile().length();

        int maskCount = mobileLength - 4;//需要遮挡的号码

        int temp = maskCount % 2;
        int endIndex = maskCount / 2;
        maskedMobile = userInfo.getMobile();
        // Numbers shorter than 8 stay unmasked. For example, 8 digits give maskCount 4, so 2
        // digits, "****", then 2 digits; 11 digits give maskCount 7, which is odd, so endIndex is
        // (11-5)/2 = 3 and the result is 3 digits, "*****", then 3 digits, keeping the length at
        // 11.
        if (mobileLength >= 8) {
            maskedMobile = userInfo.getMobile().substring(0, endIndex) + "****" + userInfo.getMobile().substring(mobileLength - endIndex, mobileLength);
            if (temp != 0) {
                endIndex = (mobileLength - 5) / 2;
                maskedMobile = userInfo.getMobile().substring(0, endIndex) + "*****" + userInfo.getMobile().substring(mobileLength - endIndex, mobileLength);
            }
        }
    }

    private void showConfirmDialog() {
        // Empty title, with the zj string as the message; the confirm text is set after show.
        CommonDialog confirmDialog = new CommonDialog(this, "",
                ResourceUtils.getString(StringIds.zj));
        confirmDialog.setListener(new CommonDialog.ActionCallback() {

            @Override
            public void onConfirm() {
                // Dismisses before logging out, because clearLoginState then finishes the
                // activity.
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                    requestLogout();
                }
            }

            @Override
            public void cancel() {
                if (confirmDialog != null) {
                    confirmDialog.dismiss();
                }
            }
        });
        confirmDialog.show();
        confirmDialog.setConfirmText(ResourceUtils.getString(StringIds.q0));
    }

    void requestLogout() {
        // The response callbacks are empty; the result of the request does not change what happens
        // next.
        mCompositeDisposable.add(userPresenter.logout(new OwnerResultCallback<UserInfo>(this) {

            @Override
            public void onSuccess(UserInfo res) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
        // Local logout runs right after the request is sent, without waiting for the reply.
        clearLoginState();
    }

    private void clearLoginState() {
        long userId = UserManager.getUserId();
        // A user id of 0 means no logged-in user, so no follow cache is deleted;
        // UserManager.logout and the events still run.
        if (userId != 0) {
            String userIdStr = "" + UserManager.getUserId();
            FollowCache.deleteFollowedList(userIdStr);
            UserManager.saveUserInfo(null);
        }
        UserManager.logout();
        // Posts the H5 result flag and a LogoutEvent so other screens can react, then closes this
        // screen.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class)
                .post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    public void showUserInfo(UserInfo userInfo) {

        // Stores the user in the field, which enables clicks, and writes it back to UserManager so
        // other screens read the same data.
        this.userInfo = userInfo;
        UserManager.saveUserInfo(userInfo);
        nicknameItem.setRightText(userInfo.getNickName());
        String phone = userInfo.getMobile();
        // The displayed phone is masked by StringUtils; maskMobile separately builds the value
        // passed with the password row.
        phoneItem.setRightText(StringUtils.maskCurrentUser(phone));


        nicknameItem.getRightTextView().setSingleLine(true);
        nicknameItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);

        // An empty signature shows the zu placeholder; a real one is kept to one line with an
        // ellipsis.
        if (!TextUtils.isEmpty(userInfo.getPersonalDesc())) {
            signatureItem.setRightText(userInfo.getPersonalDesc());
            if (signatureItem.getRightTextView() != null) {
                signatureItem.getRightTextView().setSingleLine(true);
                signatureItem.getRightTextView().setEllipsize(TextUtils.TruncateAt.END);
            }
        } else {
            signatureItem.setRightText(ResourceUtils.getString(StringIds.zu));
        }

        maskMobile();
    }

    public void showAvatar(UserInfo userInfo) {
        if (userInfo != null) {
            ImageLoader.displayUserAvatar(activityContext, userInfo.getImg(), avatarImage);
        }
    }


    void handlePhotoResult(PhotoCameraUserIconBean bean) {
        // 头像的处理主要分为
        // 1 调用相册后的数据处理  2 调用相机后的数据处理。 3  裁剪后的图片的上传的数据处理
        String path;
        // Case 1 comes from the gallery, case 2 from the camera, and case 3 from the finished
        // crop; any other value does nothing.
        switch (bean.photo_or_camera) {
            case 1://相册
                path = bean.pathStr;
                // The crop is requested with code 2002, so its result comes back through
                // onActivityResult as case 3.
                path = ImageFileHelper.INSTANCE.cropImage(this, path, 2002);
                photoPath = path;
                break;
            case 2://相机
                // Uses the file that launchCamera created before starting the camera.
                path = photoFile.getAbsolutePath();
                path = ImageFileHelper.INSTANCE.cropImage(this, path, 2002);
                photoPath = path;
                break;
            case 3://裁剪完成
                // The cropped file becomes photoFile, so updateAvatar can show it locally; if the
                // file is missing, nothing is uploaded.
                photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    uploadAvatar(photoFile);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            final String path;

            // 2001 is the gallery result, 2000 the camera result and 2002 the crop result;
            // resultCode is not checked for any of them.
            switch (requestCode) {
                case 2001:
                    // A gallery result without data is ignored.
                    if (data == null) {
                        return;
                    }
                    Uri originalUri = data.getData();
                    path = ImageFileHelper.INSTANCE.getPathFromUri(this, originalUri);
                    handlePhotoResult(new PhotoCameraUserIconBean(1, originalUri, path));
                    break;
                case 2000:
                    handlePhotoResult(new PhotoCameraUserIconBean(2, null, ""));
                    break;
                case 2002:
                    handlePhotoResult(new PhotoCameraUserIconBean(3, null, ""));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestStoragePermission() {
        // If storage permission is missing, both storage permissions are requested with code 1002,
        // and the camera starts from onRequestPermissionsResult; if it is already granted, the
        // camera starts right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
        } else {//有权限
            launchCamera();
        }
    }

    /**
     * 启动相机
     */
    private void launchCamera() {
        ImageFileHelper fileHelper = ImageFileHelper.INSTANCE;
        // Without a mounted SD card, the method returns without any message.
        if (!fileHelper.isSdCardMounted()) {
            return;
        }
        File sc = new File(fileHelper.getAppDirectory());
        if (!sc.exists()) {
            sc.mkdir();
        }

        // The file is named after the current time in milliseconds, with a .png suffix, inside the
        // app directory.
        photoFile = new File(sc, System.currentTimeMillis() + ".png");
        Uri uri = FileUriUtils.getUri(this, photoFile);
        fileHelper.startCamera(this, uri, 2000);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked; a code 1000 grant moves on to the storage check,
        // and a code 1002 grant starts the camera.
        if (requestCode == 1000) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestStoragePermission();
            } else {
                ToastUtils.showText("相机权限被拒绝");
            }
        } else if (requestCode == 1002) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            } else {
                ToastUtils.showText("SDCard权限被拒绝");
            }
        }
    }

    private void uploadAvatar(File file) {
        // When offline, the method shows the mb toast and stops before any loading indicator
        // appears.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showResource(StringIds.mb);
            return;
        }
        showLoadingWithText(ResourceUtils.getString(StringIds.zp));
        // A logged-out user gets no upload, and the loading indicator is dismissed.
        if (!UserManager.isLoggedIn()) {
            dismissLoading();
            return;
        }
        String src = "1";

        userPresenter.uploadFile(file, src, new OwnerResultCallback<FileDataBean>(this) {
            @Override
            public void onSuccess(FileDataBean res) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // The uploaded image URL is then saved as headImg through updateAvatar.
                updateAvatar(res.getImgUrl());
            }

            @Override
            public void onFailed(int code, String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showLongToast(message);
            }
        });
    }

    void updateAvatar(String avatar) {
        HashMap<String, String> map = new HashMap<>();
        // Only headImg is sent, so the request changes no other profile field.
        map.put("headImg", avatar);
        userPresenter.updateUserInfo(map, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String res) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                // The local cropped file is preferred for display; if it is missing, the remote
                // URL is loaded.
                if (photoFile != null && photoFile.exists()) {
                    ImageLoader.displayFile(activityContext, photoFile, avatarImage, DrawableRes2.ic_user_default);
                } else {
                    ImageLoader.displayUserAvatar(activityContext, avatar, avatarImage);
                }
                // Updates the cached user so later reads from UserManager carry the new avatar.
                if (userInfo != null) {
                    userInfo.setImg(avatar);
                    UserManager.saveUserInfo(userInfo);
                }
                showLongToast(getString(StringIds.qr));
                broadcastAvatar(avatar);

            }

            @Override
            public void onFailed(int code, String message) {
                if (isFinishing()) {
                    return;
                }
                dismissLoading();
                showLongToast(message);
            }
        });
    }

    void broadcastAvatar(String avatar) {
        // Posts an update event of type 4 carrying the avatar, which this screen's own observer
        // also receives, rerunning showUserInfo, and also posts the bare URL for avatar listeners.
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(4, "", "", "", avatar, ""));
        LiveEventBus.get("KEY_UserUpdateAvatar").post(avatar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the rows are read again from UserManager each time the
        // screen returns to the foreground.
        loadUserInfo();
    }
}
