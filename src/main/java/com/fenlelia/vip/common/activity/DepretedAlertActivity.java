/*
 * Blocking notice screen that shows an alert dialog and fetches a download URL in the background.
 * When the user taps the dialog's button, it opens that URL and closes. findViews shows the
 * dialog, installs the click handler and starts the first fetch; each successful fetch stores the
 * URL and rewrites the dialog message. Back presses are swallowed, so the button is the only exit
 * here, and both finish and onDestroy dismiss the dialog.
 */
package com.fenlelia.vip.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.dialog.DepretedAlertDialog;

import constants.AppConstants;

import app.upgrade.UpgradeApi;
import app.upgrade.VersionInfo2;

import resources2.LayoutRes2;
import app.resources2.StringRes2;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import toast.ToastUtils;

public class DepretedAlertActivity extends BaseRefreshActivity {
    private DepretedAlertDialog alertDialog;
    private UpgradeApi alertModel=new UpgradeApi();
    /**
     * Starts empty, so a tap before the first fetch succeeds takes the error-and-retry path.
     */
    private String alertUrl="";
    @Override
    protected void initData() {

    }

    /**
     * Ignores null arguments and adds the new-task flag so a non-activity context can start it.
     */
    public static void startDepretedAlert(Context context, VersionInfo2 info){
        if(context==null || info==null)return;
        Intent i = new Intent(context, DepretedAlertActivity.class);
        i.putExtra(AppConstants.EXTRA_VERSION_INFO,info);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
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
    protected void applyImmersionBar() {
        super.applyImmersionBar();
    }


    private void fetchAlertUrl(){
        // Asynchronous. Failures are ignored and leave alertUrl unchanged, and the next button tap
        // fetches again.
        alertModel.fetchH5DownUrl(new OwnerResultCallback<String>(this) {
            @Override
            public void onSuccess(String url) {
                // The URL is stored even when empty; the message is rewritten only when the URL is
                // non-empty and the dialog exists.
                alertUrl=url;
                if(alertDialog!=null && !TextUtils.isEmpty(url)){
                    alertDialog.setMessage(activityContext.getString(StringRes2.depreted_alert_prefix)+url+activityContext.getString(StringRes2.depreted_alert_suffix));
                }
            }
            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_depreted_alert;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onPostPresenterInit() {

    }

    @Override
    protected void findViews() {
        alertDialog=new DepretedAlertDialog(this);
        alertDialog.show();
        alertDialog.setSureOrCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no URL yet, tell the user and fetch again instead of opening anything.
                if(TextUtils.isEmpty(alertUrl)){
                    ToastUtils.showErrorToast(activityContext.getString(StringRes2.depreted_alert_url_error));
                    fetchAlertUrl();
                    return;
                }
                try{
                    Intent intent = new Intent();
                    intent.setAction(AppConstants.ACTION_OPEN_URL);
                    Uri content_url = Uri.parse(alertUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                    // The activity finishes only after the view intent has started; if parsing or
                    // starting throws, the catch keeps it open and retries the fetch.
                    finish();
                    ResourceUtils.release();
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showErrorToast(activityContext.getString(StringRes2.depreted_alert_url_error));
                    fetchAlertUrl();
                }
            }
        });
        fetchAlertUrl();
    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }


    @Override
    public void finish() {
        // Dismissing before super.finish keeps the dialog from outliving its window, and
        // overridePendingTransition(0, 0) afterwards drops the exit animation.
        dismissAlertDialog();
        super.finish();
        DepretedAlertActivity.this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissAlertDialog();
    }

    /**
     * Called from both finish and onDestroy. The isShowing check makes the second call do nothing,
     * and exceptions from dismiss are logged.
     */
    private void dismissAlertDialog(){
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
