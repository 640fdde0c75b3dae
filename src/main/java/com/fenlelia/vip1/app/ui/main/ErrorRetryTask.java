/*
 * Handles one session error at a time on the UI thread. It marks the shared RequestErrorHandler
 * busy, then either verifies the token through ServiceCallback or, when no user is signed in,
 * reports the error straight to the activity.
 */
package com.fenlelia.vip1.app.ui.main;

import account.UserService;

import codec.StringDecoder;

import com.fenlelia.vip.common.manager.UserSession;

import router.Router;

class ErrorRetryTask implements Runnable {
    final RequestErrorHandler errorHandler;
    final String message;
    final int code;

    ErrorRetryTask(RequestErrorHandler errorHandler, String message, int code) {
        this.errorHandler = errorHandler;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        // While an earlier run is still in progress, busy stays true, so errors that arrive
        // meanwhile are dropped.
        if (errorHandler.busy) {
            return;
        }

        errorHandler.busy = true;
        UserService request = (UserService) Router.getInstance().build(StringDecoder.decode("", "")).navigation();
        // Both branches end in handleRequestError; on the token path, ServiceCallback clears busy
        // before calling it.
        if (UserSession.getUserInfo() != null) {
            if (request != null) {
                request.verifyToken(new ServiceCallback(this, errorHandler.activity, request));
            }
        } else {
            errorHandler.busy = false;
            errorHandler.activity.handleRequestError(code, message, request);
        }
    }
}
