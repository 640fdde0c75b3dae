/*
 * Shows a screen whose default title bar is hidden and replaced by a spacer the height of the
 * status bar and a custom title, drawn under a transparent status bar with light icons.
 */
package com.fenlelia.vip.hxty3.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;

import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import codec.StringDecoder;

import statusbar.StatusBarUtils2;

public class TransparentTitleActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_transparent_title;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void findViews() {
        // The spacer gets the status bar's height so the custom title sits below the transparent
        // status bar.
        findViewById(ViewIds.default_title_bar).setVisibility(View.GONE);
        View viewTop = findViewById(ViewIds.status_bar_view);
        int statusBarHeight = StatusBarUtils2.getStatusBarHeight(this);
        viewTop.getLayoutParams().height = statusBarHeight;
        viewTop.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) findViewDirect(ViewIds.title_text);
        tvTitle.setText(StringDecoder.decode("", ""));
        findViewDirect(ViewIds.title_extra).setVisibility(View.GONE);
    }

    @Override
    protected void applyImmersionBar() {
        // The status bar is made transparent and its dark font is turned off, so its icons stay
        // light over the content.
        ImmersionBar.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getNavigationBarColorRes())
                .statusBarDarkFont(false)
                .init();
    }
}
