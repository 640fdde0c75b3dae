/*
 * Host activity with a transparent status bar that shows a version tip dialog and closes once the
 * user answers it. Confirm shows a toast and calls launchAfterDelay on the shared menu dialog
 * manager. Cancel calls markShownToday instead. Both paths dismiss the dialog and finish.
 */
package com.fenlelia.vip.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.config.ui.MajorVersionTipDialog;

import toast.ToastUtils;

import app.home.MenuDialogManager;

import app.resources2.ColorResources;
import resources2.LayoutRes2;
import app.resources2.StringRes2;

public class FullApkDialogActivity extends BaseRefreshActivity {
    private MajorVersionTipDialog versionDialog;

    /**
     * Takes an Activity and adds no new-task flag, so callers need an activity context.
     */
    public static void startFullApkDialog(Activity context){
        if(context==null)return;
        Intent intent = new Intent(context,FullApkDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getStatusBarColorRes() {
        return ColorResources.transparent;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_full_apk_dialog;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        versionDialog=new MajorVersionTipDialog(this);
        versionDialog.setListener(new MajorVersionTipDialog.OnTipListener() {
            @Override
            public void onConfirm() {
                versionDialog.dismiss();
                ToastUtils.showToast(activityContext.getString(StringRes2.major_version_confirm_tip));
                MenuDialogManager.getInstance().launchAfterDelay();
                finish();
            }

            @Override
            public void cancel() {
                versionDialog.dismiss();
                // Here finish comes before markShownToday, whereas confirm calls launchAfterDelay
                // before finishing.
                finish();
                MenuDialogManager.getInstance().markShownToday();
            }
        });
        versionDialog.show();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers destruction before the user answers, so the dialog is not left attached to a dead
        // window.
        if(versionDialog!=null && versionDialog.isShowing()){
            versionDialog.dismiss();
        }
    }
}
