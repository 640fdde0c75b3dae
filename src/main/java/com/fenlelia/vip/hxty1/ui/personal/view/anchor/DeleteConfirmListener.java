/*
 * Handles the delete-post dialog. Confirm dismisses it and asks the fragment's presenter to delete
 * the post by id, and the outcome returns through the fragment's deleteResult observer; cancel
 * only dismisses it.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.anchor;

import com.fenlelia.vip.common.widget.dialog.ChoiceDialog;
import com.fenlelia.vip.hxty1.data.CommunityPost;

class DeleteConfirmListener implements ChoiceDialog.ChoiceListener {
    final  AnchorDynamicFragment fragment;
    final  ChoiceDialog dialog;
    final  CommunityPost post;

    DeleteConfirmListener(AnchorDynamicFragment fragment, ChoiceDialog dialog, CommunityPost post) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.post = post;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        fragment.presenter.deletePost(post.getId());
    }

    @Override
    public void cancel() {
        dialog.dismiss();
    }
}
