/*
 * Completes the token check started by ErrorRetryTask. Success and failure both clear busy and
 * call handleRequestError, success with code 9527, and both pass the original error's message
 * rather than the one they receive.
 */
package com.fenlelia.vip1.app.ui.main;

import androidx.lifecycle.LifecycleOwner;

import account.UserService;

import callback2.OwnerResultCallback;

import com.fenlelia.vip.R;

class ServiceCallback extends OwnerResultCallback<String> {
    final ErrorRetryTask task;
    final UserService request;

    ServiceCallback(ErrorRetryTask task, LifecycleOwner activity, UserService request) {
        super(activity);
        this.task = task;
        this.request = request;
    }

    @Override
    public void onSuccess(String accessToken) {
        onFailed(9527, task.errorHandler.activity.getString(R.string.g));
    }

    @Override
    public void onFailed(int code, String message) {
        task.errorHandler.busy = false;
        task.errorHandler.activity.handleRequestError(code, task.message, request);
    }
}
