/*
 * Opens a web page screen whose content is a WebNavFragment. Static launch helpers pack the URL,
 * title, back and right-side flags and an integer type into an Intent for this activity. The type
 * extra is read again later to decide whether the event bus is on. When a result with request code
 * 100 comes back OK, the WebView of the first WebNavFragment found is passed to a result helper.
 */
package com.fenlelia.vip.baselib.web;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenlelia.vip.baselib.base.activity.BaseNavJavaActivity;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StatusBarHelper;

import webhelper.WebResultHelper;

public class WebActivity extends BaseNavJavaActivity {

    /**
     * Passes showRight on as the back flag and true as the show flag, so showRight ends up in
     * KEY_WEB_SHOW_BACK, KEY_WEB_BACK is always true and the right view flag is always true.
     */
    public static void startWeb(@Nullable Context context, String url, String title, boolean showRight, int type) {
        startWebWithBack(context, url, title, showRight, true, type);
    }

    /**
     * Same mapping as startWeb, but goes through launchWeb, so the right text is sent and the
     * right image flag is always true.
     */
    public static void startWebWithRightText(@Nullable Context context, String url, String title, boolean showRight, int type, String text) {
        startWebWithBackAndRightText(context, url, title, showRight, true, type, text);
    }

    public static void startWebWithBackAndRightText(@Nullable Context context, String url, String title, boolean isBack, boolean isShow, int type, String rightText) {
        launchWeb(context, url, title, isBack, isShow, type, rightText, true);
    }

    public static void startWebWithBack(@Nullable Context context, String url, String title, boolean showRight, boolean showBack, int type) {
        launchWebWithRightView(context, url, title, showRight, showBack, type, true);
    }


    /**
     * A null context falls back to the application context. Any exception from startActivity, such
     * as no matching activity, is printed and swallowed, so callers get no failure signal.
     * KEY_WEB_SWIPE_BACK is always false here.
     */
    public static void launchWeb(@Nullable Context context, String url, String title, boolean isBack, boolean isShow, int type, String rightText, boolean needShow) {

        Context launchContext;
        if (null == context) {
            launchContext = ResourceUtils.getAppContext();
        } else {
            launchContext = context;
        }
        // The new-task flag is added only when context was null, meaning the launch came from the
        // application context.
        Intent intent = new Intent(launchContext, WebActivity.class);
        // Starting from a non-activity context needs a new task
        if (null == context) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", isShow);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", isBack);
        intent.putExtra("SPORT_TYPE", type);
        intent.putExtra("KEY_WEB_RIGHT_TEXT", rightText);
        intent.putExtra("KEY_WEB_Show_Right_Image", needShow);
        try {
            launchContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same steps as launchWeb except that it writes KEY_WEB_SHOW_RIGHT_VIEW instead of the right
     * text and right image keys. Neither launcher sets the other's keys.
     */
    public static void launchWebWithRightView(@Nullable Context context, String url, String title, boolean isBack, boolean isShow, int type, boolean needShowRightView) {
        Context launchContext;
        if (null == context) {
            launchContext = ResourceUtils.getAppContext();
        } else {
            launchContext = context;
        }
        Intent intent = new Intent(launchContext, WebActivity.class);
        // Starting from a non-activity context needs a new task
        if (null == context) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        intent.putExtra("KEY_WEB_URL", url);
        intent.putExtra("KEY_WEB_TITLE", title);
        intent.putExtra("KEY_WEB_BACK", isShow);
        intent.putExtra("KEY_WEB_SWIPE_BACK", false);
        intent.putExtra("KEY_WEB_SHOW_BACK", isBack);
        intent.putExtra("SPORT_TYPE", type);
        intent.putExtra("KEY_WEB_SHOW_RIGHT_VIEW", needShowRightView);
        try {
            launchContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Fragment createFragment() {
        return new WebNavFragment();
    }

    @Override
    protected boolean isNavHidden() {
        return false;
    }

    @Override
    protected boolean isToolbarVisible() {
        return false;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        // A missing extra reads as 0, so only an explicit type of 1 turns the event bus on.
        int type1 = getIntent().getIntExtra("SPORT_TYPE", 0);
        return type1 == 1;
    }

    @Override
    protected void onContentViewReady() {
        super.onContentViewReady();

        // Hardware acceleration is requested on the window only after the content view is ready,
        // followed by the status bar setup.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first WebNavFragment among the attached fragments gets the result. Other
        // request codes, or a result that is not OK, are passed only to the superclass.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WebNavFragment) {
                    WebResultHelper.handleResult(((WebNavFragment) fragment).getWebView());
                    break;
                }
            }
        }
    }

}
