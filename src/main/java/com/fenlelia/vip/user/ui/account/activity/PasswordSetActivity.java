/*
 * Lets a user set a password. The two password fields are checked locally; then the current
 * profile is fetched for its tk value, and the new password is sent with the mobile number from
 * the intent. After success, and on either back path, an UpdateUserInfo event with first argument
 * 6 is posted; the success and back-icon paths then reload the profile, store it with the passed
 * area number and broadcast login and avatar events before closing. The caller starts it with
 * request code 1100 and receives RESULT_OK on the back, back-icon and success paths.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.callback.UserApi;
import app.res3.DrawableIds;
import app.res3.StringIds;
import res.ViewIds;
import app.res3.LayoutIds;
import app.util.InputValidator;
import callback2.OwnerResultCallback;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.PasswordEditText;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.user.data.UpdateUserInfo;
import com.jeremyliao.liveeventbus.LiveEventBus;

import theme.ThemeManager;
import toast.ToastUtils;

/**
 * 设置密码页
 */
public class PasswordSetActivity extends SystemBarActivity {

    // 控件声明
    private ImageView avatarView;
    private PasswordEditText newPasswordInput;
    private PasswordEditText confirmPasswordInput;
    private Button submitButton;

    private UserInfo userInfo;
    /**
     * Area number passed by the caller; it overwrites the area number of the reloaded profile
     * before the profile is saved.
     */
    private String areaNo;

    private UserApi userApi = new UserApi();
    /**
     * Used for the delayed finish in loadProfileAndFinish; it is created on the thread that builds
     * the activity.
     */
    Handler handler = new Handler();

    /**
     * Started for result with request code 1100 so the caller can react to RESULT_OK.
     */
    public static void start(Activity context, UserInfo userInfo, String areaNo) {
        Intent intent = new Intent(context, PasswordSetActivity.class);
        intent.putExtra("info", userInfo);
        intent.putExtra("areaNo", areaNo);
        context.startActivityForResult(intent, 1100);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_password_set;
    }

    @Override
    protected void initViewModel() {
        userInfo = getIntent().getParcelableExtra("info");
        areaNo = getIntent().getStringExtra("areaNo");
    }

    @Override
    protected void findViews() {
        // The view stored as avatarView is iv_back and acts as the back button.
        avatarView = findViewById(ViewIds.iv_back);
        newPasswordInput = findViewById(ViewIds.et_password);
        confirmPasswordInput = findViewById(ViewIds.et_confirm_password);
        submitButton = findViewById(ViewIds.btn_submit);
    }

    @Override
    protected void initData() {
        // The back icon posts the event and reloads the profile before finishing, the same path
        // taken after success.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                loadProfileAndFinish();
            }
        });
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == ViewIds.btn_submit) {
            String newPass = newPasswordInput.getText().toString();
            String confirmPass = confirmPasswordInput.getText().toString();
            if (checkPasswords(newPass, confirmPass)) {
                submitPassword(newPass);
            }
        }
    }

    /**
     * Rejects a password that is empty, shorter than 6 characters or refused by
     * InputValidator.isUsername; e.g. "abc12" fails on length. The confirmation must then match
     * exactly. Each failure shows an error popup and returns false.
     */
    private boolean checkPasswords(String newPass, String confirmPass) {
        if (TextUtils.isEmpty(newPass) || newPass.length() < 6
                || !InputValidator.isUsername(newPass)) {
            ThemeManager.Holder.getInstance().showPopup(createLayoutInflater(), getString(StringIds.password_invalid), DrawableIds.ic_popup_error);
            return false;
        }
        if (!newPass.equals(confirmPass)) {
            ThemeManager.Holder.getInstance().showPopup(createLayoutInflater(), getString(StringIds.password_not_match), DrawableIds.ic_popup_error);
            return false;
        }
        return true;
    }

    /**
     * Shows loading, then fetches the profile to get its tk value before calling updatePassword;
     * this runs only when the intent carried a UserInfo.
     */
    private void submitPassword(String password) {
        showLoadingWithText("提交中…");
        if (userInfo != null) {
            userApi.getUserInfo(new OwnerResultCallback<UserInfo>(this) {
                @Override
                public void onSuccess(UserInfo userInfoTemp) {
                    // The mobile number comes from the intent's UserInfo, the tk value from the
                    // freshly loaded profile.
                    updatePassword(userInfo.getMobile(), password, userInfoTemp.getTk());
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (!isFinishing()) {
                        dismissLoading();
                    }
                    String message =  TextUtils.isEmpty(msg) ? ResourceUtils.getResString(StringIds.request_failed) : msg;
                    showLongToast(message);
                }
            });
        }
    }

    private void updatePassword(String mobile, String pass, String tk) {
        userApi.updatePassword(mobile, pass, tk, new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                if (!isFinishing()) {
                    dismissLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                showLongToast(ResourceUtils.getResString(StringIds.password_set_success));
                loadProfileAndFinish();
            }

            @Override

            public void onFailed(int code, String msg) {
                if (!isFinishing()) {
                    dismissLoading();
                }
                LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
                // A failure callback that carries code 200 is treated as success, with the same
                // toast and the same reload-and-finish path.
                if (code == 200) {
                    showLongToast(ResourceUtils.getResString(StringIds.password_set_success));
                    loadProfileAndFinish();
                } else {
                    String message =  TextUtils.isEmpty(msg) ? ResourceUtils.getResString(StringIds.request_failed) : msg;
                    showLongToast(message);
                }
            }
        });
    }

    /**
     * On success the profile is saved with areaNo and the events are posted; after 1000 ms loading
     * is dismissed if the page is not finishing, and the page closes. On failure it shows the
     * message as a toast and closes at once, still with RESULT_OK.
     */
    public void loadProfileAndFinish() {
        userApi.getUserInfo(new OwnerResultCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
                userInfo.setAreaNo(areaNo);
                UserSession.saveUserInfo(userInfo);

                LiveEventBus.get("KEY_UserLoginSuccess").post(userInfo);
                LiveEventBus.get("KEY_UserUpdateAvatar").post(userInfo.getImg());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            dismissLoading();
                        }

                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }, 1000);

            }

            @Override

            public void onFailed(int code, String msg) {
                ToastUtils.showToast(msg);
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Posts the update event and sets RESULT_OK before the default back handling closes the page;
     * this path does not reload the profile.
     */
    @Override
    public void onBackPressed() {
        LiveEventBus.get("KEY_UpdateUserInfo").post(new UpdateUserInfo(6, "", "", "", "", ""));
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }
}
