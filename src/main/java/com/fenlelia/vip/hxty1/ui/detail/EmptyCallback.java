/*
 * Result callback that NewsVideoDetailVM passes when it submits a look record; it keeps a
 * reference to that view model and ignores both success and failure.
 */
package com.fenlelia.vip.hxty1.ui.detail;

import callback2.ResultCallback;

class EmptyCallback implements ResultCallback<String> {

    final NewsVideoDetailVM viewModel;

    EmptyCallback(NewsVideoDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String data) {
        // do nothing
    }

    @Override
    public void onFailed(int code, String msg) {
        // do nothing
    }
}
