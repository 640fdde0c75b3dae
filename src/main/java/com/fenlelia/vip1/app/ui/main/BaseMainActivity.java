package com.fenlelia.vip1.app.ui.main;

import android.os.Handler;
import android.os.Looper;

import com.fenlelia.vip.common.base.BaseActivity;
import com.fenlelia.vip.common.service.BaseService;
import com.fenlelia.vip1.app.service.IMMService;
import com.fenlelia.vip1.app.service.PmService;

/**
 * Base of the home screen: a main-thread handler, the hook that runs once the views and data are
 * set up, and the push and IM services kept running while home shows.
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
    protected void initViewModel() {
    }

    protected void ensureServiceRunning() {
        BaseService.startServiceIfNotRunning(this, PmService.class);
        BaseService.startServiceIfNotRunning(this, IMMService.class);
    }
}
