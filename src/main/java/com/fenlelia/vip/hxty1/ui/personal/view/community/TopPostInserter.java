/*
 * Receives a cloned author-reply post, puts it at the top of the fragment's list, then adds one to
 * the presenter's total and broadcasts the new total on the zone count key.
 */
package com.fenlelia.vip.hxty1.ui.personal.view.community;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;

class TopPostInserter implements ValueConsumer<CommunityPost> {
    final PersonalPostReleaseFragment fragment;

    TopPostInserter(PersonalPostReleaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(@Nullable CommunityPost communityPost) {
        if (communityPost != null) {
            // Posts with a non-empty video URL get item view type 2 and all others type 1.
            if (!TextUtils.isEmpty(communityPost.getVideoUrl())) {
                communityPost.setItemViewType(2);
            } else {
                communityPost.setItemViewType(1);
            }
            // fragment.posts is the adapter's list, so inserting at index 0 shows the post first;
            // null posts are skipped entirely.
            fragment.posts.add(0, communityPost);
            fragment.adapter.notifyDataSetChanged();
            if(fragment.posts.size()>0){
                fragment.showPlaceholderContent();
            }
            fragment.presenter.setTotalCount(fragment.presenter.getTotalCount()+1);
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" +fragment.params.getParentHashCode(), Count.class).post(new Count(fragment.presenter.getTotalCount(), fragment.params.getIndex()));
        }
    }
}
