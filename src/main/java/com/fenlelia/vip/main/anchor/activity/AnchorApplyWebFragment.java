/*
 * Web fragment for the certification page that reports title changes to its hosting activity and
 * resolves back presses against the WebView history.
 */
package com.fenlelia.vip.main.anchor.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseWebFragment;
import com.jeremyliao.liveeventbus.LiveEventBus;

import res.R;

public class AnchorApplyWebFragment extends BaseWebFragment {

    @Override
    protected void initViews() {
        super.initViews();

        // Lifts the placeholder content by the dp_37 bottom margin only when its layout params are
        // FrameLayout ones; a missing view or other failure is printed and the default layout
        // stays.
        try {
            View placeholderContainer = this.placeholderView.findViewById(R.id.jy);
            ViewGroup.LayoutParams layoutParams = placeholderContainer.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) layoutParams).bottomMargin = (int) ResourceUtils.getDimension(R.dimen.dp_37);
                placeholderContainer.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }

    @Override
    protected void onTitleChanged(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The key uses the activity's hashCode, matching the key AnchorApplyWebActivity
            // observes.
            LiveEventBus.get("KEY_LIVE_APPLY_TITLE__x" + activity.hashCode(), String.class).post(title);
        }
    }

    /**
     * Steps back in the page history when possible; otherwise it finishes the activity, and it
     * does nothing once the fragment is detached.
     */
    public void handleBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
