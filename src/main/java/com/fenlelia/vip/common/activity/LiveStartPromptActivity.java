/*
 * Dialog host that tells the user a given anchor has started a live show and, on confirmation,
 * requests the live detail screen. onPreInit reads the anchor id and name from intent extras. The
 * prompt waits for the window's first focus, and dismissing it finishes the activity.
 */
package com.fenlelia.vip.common.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;

import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.dialog.PromptDialog;
import com.fenlelia.vip.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;

import resources2.LayoutRes2;
import app.resources2.StringRes2;

/**
 * 开播提示弹框
 */
public class LiveStartPromptActivity extends BaseRefreshActivity {
    private String anchorId, anchorName;
    /**
     * Keeps the prompt from appearing again on later focus gains, such as returning from another
     * screen.
     */
    private boolean promptShown = false;

    @Override
    protected void initData() {

    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void initPresenter() {
        super.initPresenter();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void applyImmersionBar() {
        super.applyImmersionBar();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        Intent intent = getIntent();
        if (intent == null) return;

        anchorId = intent.getStringExtra("EXTRA_ANCHOR_ID");
        anchorName = intent.getStringExtra("EXTRA_ANCHOR_NAME");
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_live_start_prompt;
    }

    @Override
    protected void initViewModel() {

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void onViewClick(View view) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is set before the extras are checked, so a missing id or name means nothing is
        // shown, and later focus gains never retry.
        if (promptShown || !hasFocus) return;
        promptShown = true;
        if (!TextUtils.isEmpty(anchorId) && !TextUtils.isEmpty(anchorName)) {
            showStartLivePrompt(anchorId, anchorName);
        }
    }

    private void showStartLivePrompt(final String anchorId, String anchorName) {
        String content = activityContext.getString(StringRes2.live_start_prompt_prefix) + anchorName + activityContext.getString(StringRes2.live_start_prompt_suffix);
        BaseDialogFragment promptDialog = new PromptDialog().setMessage(content).setOnConfirmListener(() -> startLiveDetail(anchorId));
        // Dismissal finishes this activity, so the screen lasts only as long as the prompt.
        promptDialog.setOnDismissListener(this::finish);
        promptDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * Opens nothing directly. It posts the parameters on the event bus key for whichever observer
     * starts the live detail screen, carrying the reorder-to-front flag for that start.
     */
    private static void startLiveDetail(String anchorId) {
        LiveParams liveParams = new LiveParams();
        liveParams.setAnchorId(anchorId);
        liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
    }
}
