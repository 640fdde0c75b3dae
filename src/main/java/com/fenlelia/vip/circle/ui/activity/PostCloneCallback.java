/*
 * Receives the clone of a replied post for CircleDetailFragment, marks it as item view type 2 and
 * inserts it at the head of the list; a null or empty list instead shows the content view and
 * appends it.
 */
package com.fenlelia.vip.circle.ui.activity;

import androidx.annotation.Nullable;

import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.hxty1.data.CommunityPost;

class PostCloneCallback implements ValueConsumer<CommunityPost> {

    final CircleDetailFragment fragment;

    PostCloneCallback(CircleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(@Nullable CommunityPost data) {
        // A null clone is dropped.
        if (data == null) {
            return;
        }
        data.setItemViewType(2);
        int index = -1;
        if (fragment.adapter.getData() != null
                && fragment.adapter.getData().size() > 0) {
            index = 0;
        }
        if (index > -1) {
            fragment.adapter.addData(index, data);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.showPlaceholderContent();
            fragment.adapter.addData(data);
        }
    }
}
