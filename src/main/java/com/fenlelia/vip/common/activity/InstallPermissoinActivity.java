/*
 * Sends the user to the system screen that allows this app to install unknown apps. Back in
 * onActivityResult, it installs the APK at the path it was started with if that permission is now
 * granted. onPostPresenterInit takes the path from the intent, findViews launches the settings
 * screen, and every exit path ends in finish.
 */
package com.fenlelia.vip.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseRefreshActivity;

import toast.ToastUtils;

import app.upgrade.UpdateManager;

import resources2.IdRes2;
import resources2.LayoutRes2;
import app.resources2.StringRes2;

public class InstallPermissoinActivity extends BaseRefreshActivity {

    /**
     * Set to empty when the extra is missing. It stays null only if there was no intent, which
     * TextUtils.isEmpty also treats as empty.
     */
    private String apkPath;

    public static void startInstallPermission(Context context,String path){
        if(context==null)return;
        Intent i = new Intent(context, InstallPermissoinActivity.class);
        i.putExtra("path",path);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected void initData() {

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
        return LayoutRes2.activity_install_permission;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    public void onPostPresenterInit() {
        Intent intent = getIntent();
        if(intent!=null) {
            apkPath = intent.getStringExtra("path");
            if(apkPath==null){
                apkPath="";
            }
        }
    }

    @Override
    protected void findViews() {
        findView(IdRes2.install_permission_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ToastUtils.showToast(activityContext.getString(StringRes2.install_permission_tip));
        // The package URI scopes the settings screen to this app. If starting it throws, for
        // example because no activity handles the action, the exception is logged and the activity
        // closes.
        Uri packageURI = Uri.parse("package:"+getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        try{
            startActivityForResult(intent,10087);
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    @Override
    protected void onViewClick(View v) {

    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not consulted; the grant is read back from PackageManager. The API 26
        // check guards canRequestPackageInstalls, which older platforms lack.
        if(requestCode==10087){
            PackageManager packageManager = ResourceUtils.getAppContext().getPackageManager();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager != null && packageManager.canRequestPackageInstalls() && !TextUtils.isEmpty(apkPath)){
                UpdateManager.getInstance().install(apkPath);
            }
        }
        // Finishes for every result, including other request codes, a refused grant or an empty
        // path.
        finish();
    }
}
