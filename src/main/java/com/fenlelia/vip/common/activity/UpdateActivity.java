/*
 * Hosts the app-update prompt. A first dialog offers to install when the package file is already
 * on disk; otherwise it switches to a progress dialog that runs a download through the
 * UpdateManager singleton. The version info comes from the launch intent or, failing that, from
 * the manager's pending info, and is read in onPreInit before findViews shows the first dialog.
 * Download events are meant for two callback objects held in the shared callbacks list and the
 * manager's listener list: progressCallback drives the progress dialog, while installCallback only
 * installs. The forceUpdate flag decides throughout whether cancel, back and completion may close
 * the screen.
 */
package com.fenlelia.vip.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import callback2.OwnerModelCallback;

import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.dialog.UpdateDialog;
import com.fenlelia.vip.common.widget.dialog.UpdateProgressDialog;

import net.welrolor.Progress;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import app.upgrade.VersionInfo2;
import app.upgrade.UpdateManager;

import app.resources2.LayoutRes2;
import app.resources2.StringRes2;

public class UpdateActivity extends BaseRefreshActivity {

    /**
     * Version being offered. It is set only in onPreInit, and findViews shows nothing while it is
     * null.
     */
    private VersionInfo2 pkgInfo;

    private UpdateDialog updateDialog;

    private UpdateProgressDialog progressDialog;

    /**
     * When true, back and the optional-update cancel paths do nothing, and a finished or failed
     * download keeps the progress dialog open instead of finishing.
     */
    private boolean forceUpdate;

    private int from;// 启动来源

    /**
     * Listener list handed to UpdateManager.downloadAndInstall. It is created in findViews and
     * recreated lazily by startDownload, and its contents switch between the dialog updater and
     * the install-only handler.
     */
    private List<OwnerModelCallback<String>> callbacks;

    /**
     * Starts the screen with the version info, force flag and source code as extras. NEW_TASK lets
     * a non-activity context start it. Does nothing when either the context or the info is null.
     */
    public static void launch(Context context, VersionInfo2 pkgInfo, boolean isForceUpdate,
                              int from) {
        if (context == null || pkgInfo == null) return;

        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("isForceUpdate", isForceUpdate);
        intent.putExtra("pkgInfo", pkgInfo);
        intent.putExtra("from", from);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();

        // Portrait is requested inside a try, so a failure here is only logged and does not stop
        // initialisation.
        try {
            //不让旋转屏幕
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void applyImmersionBar() {
        super.applyImmersionBar();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        Intent intent = getIntent();
        if (intent == null) {
            finish();
        }
        Serializable serializable = intent.getSerializableExtra("pkgInfo");
        forceUpdate = intent.getBooleanExtra("isForceUpdate", false);
        from = intent.getIntExtra("from", 0);

        // An intent without the extra falls back to the version the manager holds as pending.
        if (serializable == null) {
            serializable = UpdateManager.getInstance().getPendingInfo();
        }
        // Anything that is not a VersionInfo2 ends the screen before pkgInfo is set, so findViews
        // later shows no dialog.
        if (serializable == null || !(serializable instanceof VersionInfo2)) {
            finish();
            return;
        }
        pkgInfo = (VersionInfo2) serializable;

        // After more than five recorded install attempts for this version (a count of 6 or more),
        // the stored file is deleted and the count reset to zero, so the next confirm downloads
        // again instead of reusing that file.
        if (UpdateManager.getInstance().getInstallCount(pkgInfo) > 5) {
            UpdateManager.getInstance().deleteApk(pkgInfo);
            UpdateManager.getInstance().setInstallCount(pkgInfo, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_update;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        // The list is created before the pkgInfo check, so callback code sees a non-null list even
        // when no dialog is shown.
        callbacks = new ArrayList<>();
        if (pkgInfo == null) return;
        showUpdateDialog();
    }

    /**
     * Overridden so every close path, including those started from dialog buttons and download
     * callbacks, detaches listeners and closes dialogs first.
     */
    @Override
    public void finish() {
        // 移除进度监听并关闭对话框
        dismissDialogs();
        super.finish();
        overridePendingTransition(0, 0); //取消动画
    }

    @Override
    protected boolean installFactoryIfNeeded(@Nullable Bundle savedInstanceState) {
        return false;
    }

    @Override
    protected void onViewClick(View view) {

    }

    /**
     * Reuses one UpdateDialog and returns if it is already visible. Confirm installs the file on
     * disk and increments the install count, or swaps to the progress dialog to download. After
     * the dialog is shown, its button reads install-now when the file exists, and a download that
     * is already running skips straight to the progress view.
     */
    private void showUpdateDialog() {
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, pkgInfo, forceUpdate);
        }
        if (updateDialog.isShowing()) return;

        updateDialog.setListener(new UpdateDialog.UpdateActionListener() {
            @Override
            public void onConfirm() {
                // 下载 or 安装
                boolean isDownloaded = UpdateManager.getInstance().isApkDownloaded(pkgInfo);
                if (isDownloaded) {
                    // 进入安装
                    UpdateManager.getInstance().install(UpdateManager.getInstance().getApkPath(pkgInfo));
                    UpdateManager.getInstance().increaseInstallCount(pkgInfo);
                    // A forced update keeps the screen up after handing off to the installer, so
                    // the user cannot leave without updating.
                    if (!forceUpdate) {
                        finish();
                    }

                } else {
                    if (updateDialog != null) {
                        updateDialog.dismiss();
                    }
                    // 开始下载
                    showProgressDialog();
                }
            }

            @Override
            public void cancel() {
                if (!forceUpdate) {
                    // Only launches with source 1 count dismissals. When that count reaches
                    // exactly 2, the current time is stored as the pop time.
                    if (from == 1) {
                        UpdateManager.getInstance().increaseAvailableCount(pkgInfo);
                        // 记录弹窗时间
                        if (UpdateManager.getInstance().getAvailableCount(pkgInfo) == 2) {
                            UpdateManager.getInstance().setPopDialogTime(pkgInfo, System.currentTimeMillis());
                        }
                    }
                    finish();
                }
            }
        });
        updateDialog.show();

        // 如果安装包已经下载
        if (UpdateManager.getInstance().isApkDownloaded(pkgInfo)) {
            updateDialog
                    .setConfirmText(activityContext
                            .getString(StringRes2.install_now));
        } else { // 如果下载任务还在进行，就直接切换到下载对话框
            if (UpdateManager.getInstance().isDownloading()) {
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                showProgressDialog();
            }
        }
    }

    /**
     * Shows the progress dialog at zero, with the percentage visible only for optional updates,
     * wires its buttons, and then starts or joins the download. Under force update, confirm acts
     * as the install or retry button: it installs a finished file, or resets the dialog and
     * downloads again. For an optional update, confirm sends the download to the background and
     * finishes, and cancel stops the download and closes.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new UpdateProgressDialog(this, pkgInfo, forceUpdate);
        }
        if (progressDialog.isShowing()) return;

        progressDialog.show();
        progressDialog.setProgress(0);
        progressDialog.setProgressVisible(!forceUpdate);
        progressDialog.setListener(new UpdateProgressDialog.UpdateProgressListener() {
            @Override
            public void onConfirm() {
                boolean isApkDownloaded = UpdateManager.getInstance().isApkDownloaded(pkgInfo);
                if (forceUpdate) {
                    if (isApkDownloaded) {
                        UpdateManager.getInstance().install(UpdateManager.getInstance().getApkPath(pkgInfo));
                        UpdateManager.getInstance().increaseInstallCount(pkgInfo);
                    } else {
                        // 重置进度
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.setProgress(0);
                            progressDialog.setProgressVisible(!forceUpdate);
                        }
                        startDownload();
                    }
                } else {
                    // 后台下载，完成后安装
                    if (isApkDownloaded) {
                        UpdateManager.getInstance().install(UpdateManager.getInstance().getApkPath(pkgInfo));
                        UpdateManager.getInstance().increaseInstallCount(pkgInfo);
                    } else if (callbacks != null) {
                        // installCallback is added at most once and progressCallback removed
                        // before finishing, so the list holds the install-only handler in place of
                        // the dialog updater.
                        if (!callbacks.contains(installCallback)) {
                            callbacks.add(installCallback);
                        }
                        callbacks.remove(progressCallback);
                    }
                    finish();
                }
            }

            @Override
            public void cancel() {
                // Cancelling empties the list of every listener. Under force update the dialog
                // stays up and the download is not cancelled.
                if (callbacks != null) callbacks.clear();
                if (!forceUpdate) {
                    UpdateManager.getInstance().cancelDownload();
                    finish();
                }
            }
        });

        // start
        startDownload();
    }

    /**
     * Ensures progressCallback is in the list exactly once. It then either starts a new download
     * with the list or, when one is already running, reinitialises the notification and adds
     * progressCallback to the manager's own listener list so this dialog follows the running
     * download.
     */
    private void startDownload() {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        if (!callbacks.contains(progressCallback)) {
            callbacks.add(progressCallback);
        }

        if (!UpdateManager.getInstance().isDownloading()) {
            UpdateManager.getInstance().downloadAndInstall(pkgInfo, callbacks);
        } else {
            UpdateManager.getInstance().initNotification();
            UpdateManager.getInstance().getListeners().add(progressCallback);
        }
    }

    /**
     * Detaches progressCallback from both the local list and the manager's listener list and
     * dismisses whichever dialog is visible. Both finish and onDestroy call it, so each step
     * checks state first and any exception is only logged.
     */
    private void dismissDialogs() {
        try {
            if (callbacks != null && callbacks.contains(progressCallback)) {
                callbacks.remove(progressCallback);
            }
            if (updateDialog != null && updateDialog.isShowing()) {
                updateDialog.dismiss();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            UpdateManager.getInstance().getListeners().remove(progressCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed under force update.
        if (!forceUpdate) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissDialogs();
    }

    /**
     * Install-only listener: it ignores progress, shows a toast, and installs the returned path.
     * An empty path is routed to onFailed with code -100.
     */
    private OwnerModelCallback<String> installCallback = new OwnerModelCallback<String>(null) {

        @Override
        public void handle(Progress progress) {

        }

        @Override
        public void onSuccess(String apkPath) {
            try {
                ToastUtils.show(activityContext.getString(StringRes2.download_success));
                if (!TextUtils.isEmpty(apkPath)) {
                    UpdateManager.getInstance().install(apkPath);
                } else {
                    onFailed(-100, activityContext
                            .getString(StringRes2.download_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            try {
                ToastUtils.show(activityContext.getString(StringRes2.download_failed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Listener tied to the progress dialog. On success it installs, then either finishes (optional
     * update) or leaves the dialog at 100 with an install-now button. On failure it either
     * finishes or turns the button into retry. An empty path goes through onFailed with code -100.
     */
    private OwnerModelCallback<String> progressCallback =
            new OwnerModelCallback<String>(null) {

                // Forwards each non-null progress value straight to the dialog; errors are only
                // logged.
                @Override
                public void handle(Progress progress) {
                    if (progress != null) {
                        try {
                            progressDialog.setProgress(progress.getProgress());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess(String apkPath) {
                    try {
                        ToastUtils.show(activityContext.getString(StringRes2.download_success));
                        if (!TextUtils.isEmpty(apkPath)) {
                            UpdateManager.getInstance().install(apkPath);
                            if (!forceUpdate) {
                                finish();
                            } else {
                                if (progressDialog != null) {
                                    progressDialog.setProgress(100);
                                    progressDialog.setProgressVisible(true);
                                    progressDialog.setConfirmText(activityContext.getString(StringRes2.install_now));
                                }
                            }
                        } else {
                            onFailed(-100, activityContext
                                    .getString(StringRes2.download_failed));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    try {
                        ToastUtils.show(activityContext.getString(StringRes2.download_failed));
                        if (!forceUpdate) {
                            finish();
                        } else {
                            if (progressDialog != null) {
                                progressDialog.setProgressVisible(true);
                                progressDialog.setConfirmText(activityContext
                                        .getString(StringRes2.retry_download));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
}
