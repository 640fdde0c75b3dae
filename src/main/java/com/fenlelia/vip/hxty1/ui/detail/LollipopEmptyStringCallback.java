/*
 * Callback for the timed read-record submission in NewsTextDetailVMLollipop; it keeps that view
 * model and ignores both the success and the failure result.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import callback2.ResultCallback;

class LollipopEmptyStringCallback implements ResultCallback<String> {
    final NewsTextDetailVMLollipop viewModel;

    LollipopEmptyStringCallback(NewsTextDetailVMLollipop viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailed(int status, String msg) {

    }
}
