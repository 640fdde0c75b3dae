/*
 * Web fragment whose initViews clears the web view's key listener and whose progress display is
 * turned off.
 */
package com.fenlelia.vip.main.ui.fragment;

import com.fenlelia.vip.common.base.BaseWebFragment;

public class RegisterInfoWebFragment extends BaseWebFragment {

    @Override
    protected void initViews() {
        super.initViews();
        webView.setOnKeyListener(null);
    }

    @Override
    protected boolean shouldShowProgress() {
        return false;
    }
}
