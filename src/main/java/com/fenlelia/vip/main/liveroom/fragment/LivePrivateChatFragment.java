/*
 * Wraps a web fragment that loads the private chat page from PrivacyChecks.getPrivateLink(), with
 * navigation bar and back button hidden and the activity's content background set from a skin
 * color.
 */
package com.fenlelia.vip.main.liveroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.web.WebNavFragment;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;

import app.res.ColorRes2;
import res.ViewIds;

import app.flags.PrivacyChecks;

import skin.ColorUtils;

public class LivePrivateChatFragment extends WebNavFragment {

    private PlaceholderView placeholderView;

    /**
     * Both back flags are false, turning off web back and swipe back for this page; initData loads
     * the private link itself whatever url is stored here.
     */
    public static LivePrivateChatFragment newInstance(String url) {
        LivePrivateChatFragment fragment = new LivePrivateChatFragment();
        Bundle args = new Bundle();
        args.putBoolean("KEY_WEB_BACK", false);
        args.putBoolean("KEY_WEB_SWIPE_BACK", false);
        args.putString("KEY_WEB_URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty url falls back to the private link; if that is empty too nothing loads, and the
     * page loads only when checkUrlAvailable() passes.
     */
    @Override
    public void loadUrl3(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            url = PrivacyChecks.getPrivateLink();
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (checkUrlAvailable()) {
            getWebView().loadUrl(url);
        }
    }

    @Override
    protected boolean isNavHidden() {
        return true;
    }

    @Override
    protected boolean isBackVisible() {
        return false;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initData() {
        super.initData();
        placeholderView = findViewOrNull(ViewIds.placeholder_view);
        String url = PrivacyChecks.getPrivateLink();
        setUrl(url);
        loadUrl3(url);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Colors the activity's content root rather than this fragment's view, so the color shows
        // behind every view in that window.
        ViewGroup decorView = (ViewGroup) getAttachedActivity().getWindow().findViewById(android.R.id.content);
        decorView.setBackgroundColor(ColorUtils.getColor(decorView.getContext(),
                ColorRes2.skin_ffffff_181920));
    }
}
