package com.fenlelia.vip1.app.ui.main;

import android.os.Handler;
import android.os.Looper;

import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.service.BaseService;
import com.fenlelia.vip.common.service.TimeToRefreshService;
import com.fenlelia.vip1.app.service.IMMService;
import com.fenlelia.vip1.app.service.PmService;

import app.callback.UserApi;
import app.home.MenuConfigManager;
import toast.ToastUtils;

/**
 * Base of the home screen: a main-thread handler, the hook that runs once the views and data are
 * set up, the push and IM services and the score lists' refresh tick kept running while home shows, and the user and menu config
 * refreshes that home asks for.
 */
public abstract class BaseMainActivity extends BaseActivity {
    protected Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initAll() {
        super.initAll();
        onInitFinished();
    }

    protected void onInitFinished() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewModel() {
    }

    /** Called when the match data that the tabs depend on has changed. */
    public void onMatchDataChanged() {
    }

    protected void ensureServiceRunning() {
        BaseService.startServiceIfNotRunning(this, PmService.class);
        BaseService.startServiceIfNotRunning(this, IMMService.class);
        BaseService.startServiceIfNotRunning(this, TimeToRefreshService.class);
    }

    /** Refreshes the signed-in user's info (nothing when no one is signed in). */
    protected void loadUserInfo() {
        new UserApi().refreshUserInfo();
    }

    /** Fetches the remote menu config for the next start. */
    protected void loadConfig() {
        MenuConfigManager.getInstance().init();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
