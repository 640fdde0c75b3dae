/*
 * Shows the conversation list inside a chat room's drawer and reports taps on conversation rows to
 * one registered listener. initViews creates the adapter and the LiveDataWrap, initEvents wires
 * clicks and the observer, and initData hands the wrap to TopicChatManager, so the three must run
 * in that order. TopicChatManager flattens the wrapped lists before they reach the adapter, and a
 * null or empty list shows the empty placeholder instead.
 */
package com.fenlelia.vip.hxty2.view.ui.fragemnt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.livedata.LiveDataWrap;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversation;
import com.fenlelia.vip.hxty2.model.entity.TopicChatConversationWrap;
import com.fenlelia.vip.hxty2.view.ui.adapter.TopicMoreRoomAdapter;

import app.viewmodel.TopicChatManager;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import resources.StringRes2;

public class TopicMoreRoomFragment extends BaseRefreshFragment {

    public interface ConversationClickListener {
        void onConversationClick(TopicChatConversation conversation);
    }

    /**
     * Holds a single listener: a later setOnItemClickListener replaces it, and taps are dropped
     * while it is null.
     */
    private ConversationClickListener itemClickListener;

    private TopicMoreRoomAdapter adapter;
    private LiveDataWrap<List<TopicChatConversationWrap>> listLiveData;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TopicChatConversation data = this.adapter.getItem(position);
        if (data == null) {
            return;
        }

        // Rows of item type 1 are never forwarded; a row of any other type that has data is.
        if (data.getItemType() != 1) {
            if (itemClickListener != null) {
                itemClickListener.onConversationClick(data);
            }
        }
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(this::onItemClick);

        listLiveData.observe(this, new LiveDataObserver<List<TopicChatConversationWrap>>() {
            @Override
            public void onSuccess(List<TopicChatConversationWrap> topicChatConversationWraps) {
                if (topicChatConversationWraps == null || topicChatConversationWraps.isEmpty()) {
                    showPlaceholderError(getString(StringRes2.yn));
                } else {
                    adapter.setNewData(TopicChatManager.getInstance()
                            .flattenConversations(topicChatConversationWraps));
                }
            }

            @Override
            public void onError(int code, String message) {
                // An error shows the loading placeholder carrying the error's message rather than
                // the error placeholder.
                showPlaceholderLoading(message);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes2.m13;
    }

    @Override
    protected void initData() {
        TopicChatManager.getInstance().observeConversations(this, listLiveData);
    }

    @Override
    protected void initViews() {
        RecyclerView recyclerView = (RecyclerView) findViewOrNull(IdRes2.lur);
        recyclerView.setAdapter(adapter = new TopicMoreRoomAdapter());

        listLiveData = new LiveDataWrap<>();
    }

    public void setOnItemClickListener(ConversationClickListener listener) {
        this.itemClickListener = listener;
    }
}
