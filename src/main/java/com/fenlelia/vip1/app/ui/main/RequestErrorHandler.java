package com.fenlelia.vip1.app.ui.main;

import rxhttp.a_2;

class RequestErrorHandler implements a_2.d_2 {
    final HomeActivity activity;
    boolean busy;

    RequestErrorHandler(HomeActivity activity) {
        this.activity = activity;
        busy = false;
    }

    @Override
    public void a(int code, String message) {
        if (code == 9527 || code == 9528 || code == 9529) {
            activity.runOnUiThread(new ErrorRetryTask(this, message, code));
        }
    }
}
