/*
 * Activity base that fixes the setup order, tints the system bars by skin, and hides the keyboard
 * on touches, pause and teardown. initAll records startTime, then runs findViews, onBeforeLoad,
 * initViewModel, initData2 and initEvents. initData and initPresenter are final and lead to
 * initData2 and onAfterInit. Touch dispatch reports ACTION_DOWN presses outside all views to
 * TouchOutsideHelper and swallows exceptions thrown by the view tree.
 */
package com.fenlelia.vip.hxty3.base;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.fenlelia.vip.common.base.SystemBarActivity;

import app.common2.KeyboardUtils;
import app.common2.TouchOutsideHelper;

import app.res2.ColorRes2;

import app.config3.SkinManager;

/**
 * Project-specific Activity base.
 */
public abstract class BaseESportsActivity extends SystemBarActivity {
    /**
     * Timestamp taken when initAll runs.
     */
    protected long startTime;

    protected boolean darkStatusBar = false;

    /**
     * Final, so subclasses provide data setup only through initData2.
     */
    @Override
    protected final void initData() {
        initData2();
    }

    private void init() {
    }

    @Override
    protected void onContentViewReady() {
        super.onContentViewReady();
    }

    @Override
    protected final void initPresenter() {
        super.initPresenter();
        init();
        onAfterInit();
    }

    /**
     * Configures the immersion bar colors for the day or night skin.
     */
    @Override
    protected void applyImmersionBar() {
        int color;
        // Night skin uses color_181920 bars with light status icons; day skin uses white bars with
        // dark status icons. Navigation icons are dark in both cases.
        if (SkinManager.getInstance().isNightMode()) {
            color = ColorRes2.color_181920;
            ImmersionBar.with(this).statusBarDarkFont(false).statusBarColor(color).navigationBarColor(color).navigationBarDarkIcon(true).init();
        } else {
            color = ColorRes2.white;
            ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(color).navigationBarColor(color).navigationBarDarkIcon(true).init();
        }
    }

    /**
     * Hook called after the views are found.
     */
    protected void onBeforeLoad() {
    }

    protected BaseESportsActivity getSelf() {
        return this;
    }

    /**
     * Hook called at the end of initPresenter.
     */
    protected void onAfterInit() {
    }

    protected abstract void initData2();

    @Override
    protected void onPreInit() {
    }

    @Override
    public void initAll() {
        super.initAll();
        // Taken after super.initAll and before any view lookup.
        startTime = System.currentTimeMillis();
        findViews();
        onBeforeLoad();
        initViewModel();
        initData2();
        initEvents();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only an ACTION_DOWN outside all views triggers the notice. It runs before dispatch, so
        // it still happens if dispatch throws.
        if (shouldHideKeyboardOnTouch() && ev.getAction() == MotionEvent.ACTION_DOWN && TouchOutsideHelper.isOutsideAllViews(ev)) {
            TouchOutsideHelper.notifyOutsideTouch(this);
        }
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After an exception, the event is reported as not consumed.
        return false;
    }

    @Override
    protected boolean shouldHideKeyboardOnTouch() {
        return true;
    }

    @Override
    protected abstract void initEvents();

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {

        try {
            // Errors from the keyboard cleanup are printed and ignored, so the placeholder,
            // loading and super teardown still run.
            KeyboardUtils.clearInputMethodLeak(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        hidePlaceholder();
        dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        KeyboardUtils.hideKeyboard(this);
        super.onPause();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This runs only for touches that no view consumed; the keyboard is hidden before the
        // default handling.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    public void showPlaceholderEmpty(String message) {
        // Does nothing when there is no placeholder. The message is shown through the
        // placeholder's error state.
        if (getPlaceholderView() != null) {
            getPlaceholderView().showError(message);
        }
    }
}
