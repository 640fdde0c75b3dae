/*
 * Handles the result of viewModel.cancelCollect for one post: both outcomes re-enable the tapped
 * view, and failure shows the error message as a toast. Success posts the post id on
 * KEY_TOPIC_REMOVE_COLLECT so that the collection fragment's observer removes that post from its
 * list.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import callback2.OwnerResultCallback;

import com.jeremyliao.liveeventbus.LiveEventBus;

import toast.ToastUtils;

class RemoveCollectCallback extends OwnerResultCallback<String> {
    final PostIndexCollectionFragment fragment;
    final View view;
    final String postId;

    RemoveCollectCallback(PostIndexCollectionFragment fragment, LifecycleOwner owner, View view, String postId) {
        super(owner);
        this.fragment = fragment;
        this.view = view;
        this.postId = postId;
    }

    @Override
    public void onSuccess(String result) {
        view.setEnabled(true);
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class).post(postId);
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
        view.setEnabled(true);
        ToastUtils.show(errorMsg);
    }
}
