/*
 * A settings screen that ties its rows and switches to logout, password reset, cache clearing,
 * update checks, skin, touch feedback and the floating overlay window. findViews binds the views
 * and restores switch states from MmkvUtils, SpUtils and AppSettings. It then starts an async
 * cache-size count and applies any cached skin. The cache directory and byte count are kept in
 * fields so the clear-cache dialog and the background deletion can reuse them. Overlay permission
 * is checked again on each resume and, while it is missing, polled through a Handler that
 * onDestroy stops.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.TouchFeedback;

import app.config3.SkinInfo;
import app.config3.SkinManager;

import app.domain2.DomainManager;

import app.image2.FileUtils;

import app.matchdata.FollowCache;

import resources.R;

import app.state.AppSettings;

import app.upgrade.UpdateManager;

import app.util.MmkvUtils;
import app.util.SpUtils;

import app.callback.UserApi;

import callback2.OwnerResultCallback;

import capture.store.ExecutorHolder;

import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.entity.LogoutEvent;
import com.fenlelia.vip.baselib.utils.AppContext;
import com.fenlelia.vip.baselib.utils.CacheUtils;
import com.fenlelia.vip.baselib.utils.DomainConfig;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.dialog.CommonDialog;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.manager.levitation.FloatWindowManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.login.LoginRegisterActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import task.AsyncLoadTask;

import rxutil.RxJavaUtils;

import ui.hook.ListenerHooks;

/**
 * 设置页面
 */
public class AccountSettingsActivity extends SystemBarActivity {

    private CommonTitleBar titleBar;
    private CheckBox notifySwitch;
    private CheckBox messageSwitch;
    private TextView floatWindowButton;
    private CheckBox floatWindowSwitch;
    private LinearLayout floatWindowContainer;
    /**
     * Only logout() uses this API object. Its request disposable joins the others in disposables.
     */
    private UserApi userApi = new UserApi();
    private View clearCacheRow;
    /**
     * Holds the logout request and the cache-size subscription. onDestroy disposes them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private TextView cacheSizeText;
    private View feedbackRow;
    private View agreementRow;
    private FrameLayout bannerLayout;
    private TextView bannerText;
    private CheckBox backgroundMusicSwitch;
    private View loadingView;
    private CheckBox touchSoundSwitch;
    private CheckBox touchShockSwitch;
    /**
     * Counts runs of floatRefreshTask and is never reset. Only the first five runs over the
     * activity's lifetime can repost, so a later onResume post runs once and stops.
     */
    private int retryCount = 0;

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        // agreementRow gets a listener here and another at the end of this method.
        // setOnClickListener replaces the earlier one, so the agreement row ends up calling
        // openAgreement.
        clearCacheRow.setOnClickListener(this);
        feedbackRow.setOnClickListener(this);
        agreementRow.setOnClickListener(this);
        findViewById(R.id.domain_row).setOnClickListener(this::onViewClick);
        findViewById(R.id.check_update_row).setOnClickListener(this::onViewClick);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View titleBar, int action, String extra) {
                // Only title-bar action code 2 closes the screen. Other actions are ignored.
                if (action == 2) {
                    finish();
                }
            }
        });
        findViewById(R.id.reset_password_row).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to the login/register screen instead of password reset.
                if (!UserSession.isLoggedIn()) {
                    startActivity(new Intent(getActivityContext(), LoginRegisterActivity.class));
                } else {
                    ResetPasswordActivity.start(AccountSettingsActivity.this);
                }
            }
        });
        // Both of these switches only show a toast. Their checked state is not stored anywhere.
        notifySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onNotifySwitchToggled(buttonView, isChecked));
        messageSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onMessageSwitchToggled(buttonView, isChecked));
        floatWindowButton.setOnClickListener(view -> onFloatWindowClicked(view));
        // A click listener is used here, not a checked listener, so the setChecked call in
        // findViews that restores the stored value does not write it back.
        floatWindowSwitch.setOnClickListener(view -> onFloatSwitchClicked(view));
        backgroundMusicSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onBackgroundMusicToggled(buttonView, isChecked));
        findViewById(R.id.logout_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        agreementRow.setOnClickListener(view -> openAgreement(view));
        ListenerHooks.hookClickListener(findViewById(R.id.logout_button));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_settings;
    }

    @Override
    protected void initViewModel() {
        refreshFloatVisibility();
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findViewById(R.id.title_bar);
        clearCacheRow = findViewById(R.id.clear_cache_row);
        cacheSizeText = (TextView) findViewById(R.id.cache_size_text);
        feedbackRow = findViewById(R.id.feedback_row);
        loadingView = findViewById(R.id.loading_view);
        messageSwitch = (CheckBox) findViewById(R.id.message_switch);
        notifySwitch = (CheckBox) findViewById(R.id.notify_switch);
        // The message switch starts from AppSettings.darkStyleEnabled. The notify switch always
        // starts checked.
        messageSwitch.setChecked(AppSettings.darkStyleEnabled);
        notifySwitch.setChecked(true);
        bannerLayout = (FrameLayout) findView(R.id.banner_layout);
        bannerText = (TextView) findView(R.id.banner_text);
        backgroundMusicSwitch = (CheckBox) findView(R.id.background_music_switch);
        floatWindowSwitch = (CheckBox) findView(R.id.float_window_switch);
        floatWindowButton = (TextView) findView(R.id.float_window_button);
        floatWindowContainer = (LinearLayout) findView(R.id.float_window_container);
        agreementRow = findView(R.id.agreement_row);
        // The float switch defaults to on when no value is stored under this key.
        floatWindowSwitch.setChecked(MmkvUtils.getBoolOrDefault("SP_FLOAT_WINDOW_SWITCH",true));
        touchSoundSwitch = (CheckBox) findViewById(R.id.touch_sound_switch);
        touchShockSwitch = (CheckBox) findViewById(R.id.touch_shock_switch);
        findViewById(R.id.logout_button).setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        // Sound and shock are mutually exclusive. Checking one calls setChecked(false) on the
        // other, which fires that switch's listener with false.
        touchSoundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Sound state is written straight to SpUtils. The shock listener below goes
                // through TouchFeedback instead, although shock is read back from SpUtils.
                SpUtils.put("KEY_TOUCH_SOUND",b);
                if (b) {
                    touchShockSwitch.setChecked(false);
                }
            }
        });
        touchShockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                TouchFeedback.INSTANCE.setTouchShockEnabled(b);
                if (b) {
                    touchSoundSwitch.setChecked(false);
                }
            }
        });
        // The listeners are attached before these restores, so restoring fires them. If both
        // stored values are true, restoring sound last unchecks shock, and sound wins.
        touchShockSwitch.setChecked(SpUtils.getBoolean("KEY_TOUCH_SHOCK",false));
        touchSoundSwitch.setChecked(SpUtils.getBoolean("KEY_TOUCH_SOUND",false));
        ListenerHooks.hookCheckedListener(touchSoundSwitch);
        ListenerHooks.hookCheckedListener(touchShockSwitch);
        ListenerHooks.hookCheckedListener(floatWindowSwitch);
        ListenerHooks.hookCheckedListener(backgroundMusicSwitch);
        // cacheSize stays 0 until this async result arrives. A clear-cache tap before then only
        // shows the "cleared" toast.
        loadCacheSize();
        refreshBanner();
    }

    /**
     * The request's callbacks ignore the outcome. Local session state is cleared and the screen
     * finishes right away, without waiting for the server reply.
     */
    void logout() {
        disposables.add(userApi.logoutRequest(new OwnerResultCallback<UserInfo>(this) {
            @Override
            public void onSuccess(UserInfo data) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {

            }
        }));
        clearSessionAndFinish();
    }

    @Override
    protected void onViewClick(View view) {
        // Dispatches on the view id to the domain, clear-cache, feedback and update-check rows.
        if (R.id.domain_row == view.getId()) {
            DomainConfig.open(this);
        } else if (R.id.clear_cache_row == view.getId()) {
            showClearCacheDialog();
        } else if (R.id.feedback_row == view.getId()) {
            AboutActivity.start(this);
        } else if (R.id.check_update_row == view.getId()) {
            // The row is disabled and the loading view shown until the callback runs, which stops
            // repeated checks. Both callback paths hide the loading view and enable the row again.
            view.setEnabled(false);
            loadingView.setVisibility(View.VISIBLE);
            UpdateManager.getInstance().checkUpdateWithCallback(0, new OwnerResultCallback<Boolean>(this){
                @Override
                public void onSuccess(Boolean data) {
                    // A null or false result hides the loading view without a toast. Only true
                    // shows the update tip.
                    if (data != null && data) {
                        loadingView.setVisibility(View.GONE);
                        ToastUtils.showToast(getApplicationContext(), ResourceUtils.getStringRes(R.string.update_check_tip),Toast.LENGTH_SHORT);
                    } else {
                        loadingView.setVisibility(View.GONE);
                    }
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    loadingView.setVisibility(View.GONE);
                    ToastUtils.showToast(getApplicationContext(), ResourceUtils.getStringRes(R.string.update_check_failed),Toast.LENGTH_SHORT);
                    view.setEnabled(true);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending streams and removes any queued poll. Nulling handler makes the
        // handler != null check fail if floatRefreshTask runs again, so it does not repost.
        disposables.dispose();
        if (null != handler) {
            handler.removeCallbacks(floatRefreshTask);
            handler = null;
        }
        super.onDestroy();
    }

    private void clearSessionAndFinish() {
        long userId = UserSession.getUserId();
        // A user id of 0 is treated as no stored user. The followed list is keyed by the id as
        // text, so 42 becomes "42".
        if (userId != 0){
            FollowCache.deleteFollowedList(userId+"");
            UserSession.saveUserInfo(null);
        }
        // After the local session is cleared, two bus events are posted, on the H5 result key and
        // the logout key, so other screens can react before this one finishes.
        UserSession.logout();
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    private static void onNotifySwitchToggled(CompoundButton buttonView, boolean isChecked) {
        ToastUtils.show(ResourceUtils.getStringRes(R.string.switch_toggle_tip));
    }

    private static void onMessageSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        ToastUtils.show(ResourceUtils.getStringRes(R.string.switch_toggle_tip));
    }

    private void onFloatWindowClicked(View view) {
        // Without overlay permission, permission is requested. With it, the prompt container is
        // just hidden.
        if (!FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            FloatWindowManager.getInstance().requestFloatWindow(this);
        } else {
            floatWindowContainer.setVisibility(View.GONE);
        }
    }

    private void onFloatSwitchClicked(View view) {
        // Stores the new state first. Turning the switch off also hides and releases the float
        // window if it is on screen.
        MmkvUtils.putBool("SP_FLOAT_WINDOW_SWITCH", floatWindowSwitch.isChecked());
        if (!floatWindowSwitch.isChecked() && FloatWindowManager.getInstance().isShowing()) {
            FloatWindowManager.getInstance().hide();
            FloatWindowManager.getInstance().release();
        }
    }

    private static void onBackgroundMusicToggled(CompoundButton buttonView, boolean isChecked) {
        // The switch's state is passed to SkinManager.setSkinOpen. Switching it off also clears
        // the current skin.
        SkinManager.getInstance().setSkinOpen(isChecked);
        if (!isChecked) {
            SkinManager.getInstance().clearSkin();
        }
    }

    private void openAgreement(View view) {
        // The agreement row opens the skin settings screen through its launcher.
        SkinSettingActivity.Launcher.start(this);
    }

    /**
     * cacheDir is written on the worker thread by calculateCacheSize and read later by clearCache.
     * cacheSize is set on the main thread once the count arrives.
     */
    private File cacheDir = null;
    private long cacheSize = 0;
    /**
     * A Handler made without a Looper uses the creating thread's Looper. The activity is built on
     * the main thread, so posts run there.
     */
    private Handler handler = new Handler();
    /**
     * Each run rechecks the overlay permission. With retryCount starting at 0, runs at 0, 1, 2 and
     * 3 repost after 500 ms and run 4 does not, giving at most five checks after the first post.
     */
    private Runnable floatRefreshTask = new Runnable() {
        @Override
        public void run() {
            refreshFloatVisibility();
            if (handler != null && retryCount < 4) {
                handler.postDelayed(this, 500);
            }
            retryCount++;
        }
    };

    private void loadCacheSize() {
        // The size is counted on the ExecutorHolder executor and delivered on the main thread.
        // There the field and the formatted label are updated.
        disposables.add(calculateCacheSize()
                .subscribeOn(ExecutorHolder.getExecutor())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long cacheSize) throws Exception {
                        AccountSettingsActivity.this.cacheSize = cacheSize;
                        cacheSizeText.setText(CacheUtils.INSTANCE.formatSize(cacheSize));
                    }
                }));
    }

    private Observable<Long> calculateCacheSize() {
        // Emits one value, the image cache directory size plus the internal cache size, and never
        // calls onComplete or onError.
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                cacheDir = FileUtils.getImageCacheDir(AccountSettingsActivity.this);
                CacheUtils cacheUtils = CacheUtils.INSTANCE;
                long fileSize = cacheUtils.getFileSize(cacheDir);
                long internalCacheSize = cacheUtils.getInternalCacheSize(AppContext.getInstance().getContext());
                emitter.onNext(fileSize + internalCacheSize);
            }
        });
    }

    private void showClearCacheDialog() {
        // With no counted cache, a toast says the cache is already cleared and no dialog opens.
        if (cacheSize <= 0) {
            ToastUtils.show(getString(R.string.cache_cleared));
            return;
        }
        CommonDialog commonDialog = new CommonDialog(this,
                getString(R.string.clear_cache_title),
                getString(R.string.clear_cache_message) + cacheSizeText.getText());
        commonDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                if (commonDialog != null) commonDialog.dismiss();
                clearCache();
            }

            @Override
            public void cancel() {
                if (commonDialog != null) commonDialog.dismiss();
            }
        });
        commonDialog.show();
        // The confirm text is set after show().
        commonDialog.setConfirmText(ResourceUtils.getStringRes(R.string.clear_cache_confirm));
    }

    private void clearCache() {
        // The deletion runs in the background. Deleting the external cache has its own try, so if
        // it fails DomainManager.clearCache still runs. A failure in the image directory or
        // internal cache step skips the steps after it.
        RxJavaUtils.subscribeWithDefaultErrorHandler(new AsyncLoadTask<String, Void>("") {
            @Override
            public Void doInBackground(String s) {
                try {
                    if (cacheDir != null) {
                        CacheUtils.INSTANCE.deleteFile(cacheDir);
                    }
                    CacheUtils.INSTANCE.clearInternalCache(AppContext.getInstance().getContext());
                    try {
                        CacheUtils.INSTANCE.deleteFile(getExternalCacheDir());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DomainManager.clearCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onPostExecute(Void result) {
                // The result is dropped if the activity is finishing or destroyed, so no destroyed
                // views are touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The label and cacheSize are reset even when the deletion threw, because
                // doInBackground swallows every exception.
                cacheSizeText.setText("0.00K");
                cacheSize = 0;
                ToastUtils.show(getString(R.string.cache_cleared));
            }
        });
    }

    private void showLogoutDialog() {
        // The logout dialog has an empty title and shows only the message.
        CommonDialog commonDialog = new CommonDialog(this,
                "",
                ResourceUtils.getStringRes(R.string.logout_message));
        commonDialog.setListener(new CommonDialog.ActionCallback() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before logout() runs, and logout() finishes the
                // activity.
                if (null != commonDialog) {
                    commonDialog.dismiss();
                    logout();
                }
            }

            @Override
            public void cancel() {
                if (null != commonDialog) {
                    commonDialog.dismiss();
                }
            }
        });
        commonDialog.show();
        commonDialog.setConfirmText(ResourceUtils.getStringRes(R.string.logout_confirm));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshFloatVisibility();
        // While permission is still missing, the poll chain restarts 800 ms later. removeCallbacks
        // first keeps two chains from running at once.
        if (handler != null && !FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            handler.removeCallbacks(floatRefreshTask);
            handler.postDelayed(floatRefreshTask, 800);
        }
    }

    private void refreshFloatVisibility() {
        // The overlay prompt container is visible only while overlay permission is missing.
        if (FloatWindowManager.getInstance().hasOverlayPermission(getBaseContext())) {
            floatWindowContainer.setVisibility(View.GONE);
        } else {
            floatWindowContainer.setVisibility(View.VISIBLE);
        }
    }

    private void refreshBanner() {
        SkinInfo skin = SkinManager.getInstance().loadCachedSkin();
        // Only a cached skin with a non-empty skinType changes the UI. It hides the banner, shows
        // the skin name and sets the switch from skin.open.
        if (skin != null && !TextUtils.isEmpty(skin.skinType)) {
            bannerLayout.setVisibility(View.GONE);
            bannerText.setText(skin.showName);
            backgroundMusicSwitch.setChecked(skin.open);
        }
    }
}
