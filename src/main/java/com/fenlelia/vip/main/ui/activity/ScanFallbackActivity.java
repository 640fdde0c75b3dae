/*
 * Shows the scan failure page that QrScanActivity opens when a scan gives no usable result; a back
 * button and the title bar's close action both finish it. The title bar's status bar mode follows
 * the night mode setting, and its back icon gets a skin tint only when a special skin is active.
 */
package com.fenlelia.vip.main.ui.activity;

import android.view.View;
import android.widget.Button;

import app.common.SkinManager;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.res.ColorRes2;
import res.LayoutIds;
import res.ViewIds;

import skinsupport.BannerLifecycle;

import skin.ColorUtils;

import config.ThemeManager;

/**
 * 扫码失败页
 *
 */
public class ScanFallbackActivity extends BaseRefreshActivity implements BannerLifecycle {

    @Override
    protected void initViewModel() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.mu5;
    }

    @Override
    protected void findViews() {

        Button btnBack = (Button) findView(ViewIds.mdb);
        CommonTitleBar titleBar = (CommonTitleBar) findView(ViewIds.mdo);

        titleBar.setStatusBarMode(ThemeManager.getInstance().isNightMode() ? 1 : 0);

        if (SkinManager.getInstance().hasSpecialSkin()) {
            titleBar.getLeftImageButton().setImageTintList(ColorUtils.getColorStateList(this, ColorRes2.skin_505B71_CCFFFFFF));
        }


        btnBack.setOnClickListener(v -> onBackClick(v));
        // Title bar action 2 finishes the page, as the back button does.
        titleBar.setListener((view, action, extra) -> {
            if (action == 2) {
                finish();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onViewClick(View v) {
    }

    @Override
    protected void initData() {
    }

    /**
     * Replaces the base immersion setup with only a black_00 navigation bar color.
     */
    @Override
    protected void applyImmersionBar() {
        ImmersionBar.with(this).navigationBarColor(ColorRes2.black_00).init();
    }
}
