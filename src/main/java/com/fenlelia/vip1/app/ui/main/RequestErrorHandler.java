/*
 * Receives RxHttp errors; only codes 9527, 9528 and 9529 post an ErrorRetryTask to the UI thread,
 * which shares the busy flag.
 */
package com.fenlelia.vip1.app.ui.main;

import rxhttp.RxHttpPlugins;

class RequestErrorHandler implements RxHttpPlugins.ErrorHandler {
    final HomeActivity activity;
    boolean busy;

    RequestErrorHandler(HomeActivity activity) {
        this.activity = activity;
        busy = false;
    }

    @Override
    public void onError(int code, String message) {
        if (code == 9527 || code == 9528 || code == 9529) {
            activity.runOnUiThread(new ErrorRetryTask(this, message, code));
        }
    }
}
