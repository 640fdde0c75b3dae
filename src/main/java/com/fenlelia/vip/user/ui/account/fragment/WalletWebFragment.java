package com.fenlelia.vip.user.ui.account.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.fenlelia.vip.common.base.BaseWebFragment;

public class WalletWebFragment extends BaseWebFragment {

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView.setOnKeyListener(null);
    }

    @Override
    protected boolean shouldOverrideUrl(WebView view, String url) {
        try {
            if (url == null) return false;

            // Hands the scheme link to the system. If starting the activity throws, for example
            // when no app handles the link, the catch shows a matching toast and returns false.
            if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                return true;
            }

        } catch (Exception e) {
            if (url.startsWith("weixin://")) {
                showErrorToast("未安装微信");
            }
            if (url.startsWith("alipays://")) {
                showErrorToast("未安装支付宝");
            }
            return false;
        }
        // Any other non-null URL loads in this same WebView, and returning true stops the default
        // navigation.
        view.loadUrl(url);
        return true;
    }
}
