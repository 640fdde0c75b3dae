/*
 * Receives a CommunityPost and places it in the hot fragment's adapter as a view-type-2 item,
 * ahead of the first existing type-2 entry so it leads that group, or at the end when the list has
 * none.
 */
package com.fenlelia.vip.hxty1.ui.community.view;

import androidx.annotation.Nullable;

import com.fenlelia.vip.common.baserx.ValueConsumer;
import com.fenlelia.vip.hxty1.data.CommunityPost;

import adapter.ListItem;

class AddPostCallback implements ValueConsumer<CommunityPost> {
    final CommunityHotFragmentNew fragment;

    AddPostCallback(CommunityHotFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(@Nullable CommunityPost post) {
        if (post != null) {
            post.setItemViewType(2);
            // The value -1 means no type-2 item was found. Example: item types [0, 1, 2, 2] give
            // pos 2, so the post lands at index 2, before the older type-2 posts.
            int pos = -1;
            if (fragment.adapter.getData() != null && fragment.adapter.getData().size() > 0) {
                int size = fragment.adapter.getData().size();
                for (int i = 0; i < size; i++) {
                    ListItem item = fragment.adapter.getData().get(i);
                    if (2 == item.getItemType()) {
                        pos = i;
                        break;
                    }
                }
            }
            //有类型为 2 的项则插入到第一个这样的项之前，否则添加到列表末尾。
            //Insert before the first item of type 2, otherwise append to the end of the list.
            if (pos > -1) {
                fragment.adapter.addData(pos, post);
            } else {
                fragment.adapter.addData(post);
            }
        }
    }
}
