/*
 * Shows a static tip page whose text is `StringConstants.tipContent`. The page is locked to
 * portrait, its toolbar is pushed below the status bar, and a single button closes it.
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.fenlelia.vip.common.base.SystemBarActivity;

import res.Ids;
import res.Layouts;

import statusbar.StatusBarUtils2;

import app.strings.StringConstants;

import app.util.ScreenUtils;

/**
 * 资料发布提示页面
 */
public class MaterialTipActivity extends SystemBarActivity {

    @Override
    protected void initData() {

    }

    @Override
    public int getLayoutId() {
        return Layouts.mq6;
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // 强制竖屏
        try {
            // Requested during presenter setup; a failure is logged and the page stays in whatever
            // orientation it had.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {
        try {
            // The top margin is 44dp plus the status bar height. For example, at density 3 with a
            // 72px status bar it becomes 132 + 72 = 204px. If the toolbar's parent params aren't
            // `FrameLayout` params, the cast throws and is caught, and the layout keeps its
            // default margin.
            int top = ScreenUtils.dpToPx(getActivityContext(), 44f);
            int height = StatusBarUtils2.getStatusBarHeight(this);
            View llToolbar = findView(Ids.u3);
            FrameLayout.LayoutParams params =
                    (FrameLayout.LayoutParams) llToolbar.getLayoutParams();
            params.topMargin = top + height;
            llToolbar.setLayoutParams(params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        findViewById(Ids.lds).setOnClickListener(v -> {
            closeActivity(v);
        });

        TextView tipView = (TextView) findView(Ids.ld7);
        tipView.setText(StringConstants.tipContent);
    }

    @Override
    protected void onViewClick(View v) {

    }

    private void closeActivity(View view) {
        finish();
    }

    /**
     * 启动活动
     *
     * @param owner fragment or activity
     */
    public static void start(LifecycleOwner owner) {
        // Same dispatch as the publish page: a Fragment or Activity launches the page, and any
        // other owner is ignored.
        if (owner == null) return;
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            Intent intent = new Intent(fragment.getActivity(), MaterialTipActivity.class);
            fragment.startActivity(intent);
            return;
        }
        if (owner instanceof Activity) {
            Activity activity = (Activity) owner;
            Intent intent = new Intent(activity, MaterialTipActivity.class);
            activity.startActivity(intent);
        }
    }
}
