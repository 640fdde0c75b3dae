/*
 * Callback for the timed read-record submission in NewsTextDetailVM; it keeps that view model and
 * ignores both success and failure.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import callback2.ResultCallback;

class EmptyStringCallback implements ResultCallback<String> {
    final NewsTextDetailVM viewModel;

    EmptyStringCallback(NewsTextDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String s) {

    }

    @Override
    public void onFailed(int status, String msg) {

    }
}
