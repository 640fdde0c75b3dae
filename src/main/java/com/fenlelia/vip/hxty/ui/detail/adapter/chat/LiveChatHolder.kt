/*
 * Shows a LinkedList of ChatMsgBody through a multi-provider RecyclerView adapter that registers a
 * ChatItemProvider and one ChatMessageAdapter. The init block calls finishInitialize(), so the
 * providers are registered at construction, before any setter can run. The listener setters hand
 * their listeners to the ChatMessageAdapter. When that adapter reports a finished image load, the
 * matching row is refreshed.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter.chat

import android.app.Activity
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.fenlelia.vip.baselib.data.live.ChatMsgBody
import java.util.LinkedList
import listener.MessageClickListener
import listener.MessageLongClickListener
import provider.ChatItemProvider

open class LiveChatHolder(data: LinkedList<ChatMsgBody>,
                          private val activity: Activity, private val roomId: String?) :
    MultipleItemRvAdapter<ChatMsgBody, BaseViewHolder>(data) {

    private var retryListener: MsgRetryListener? = null
    private var messageListener: MessageClickListener? = null
    private var chatAdapter: ChatMessageAdapter? = null

    init {
        finishInitialize()
    }

    // registers the item providers, creating the chat message provider once
    override fun registerItemProvider() {
        mProviderDelegate.registerProvider(ChatItemProvider())
        // Created on the first registerItemProvider() call only, so later calls keep its listeners and callback.
        if (chatAdapter == null) {
            chatAdapter = ChatMessageAdapter(activity, roomId)
            chatAdapter?.setImageLoadCallback {
                // Rebinds only the row at the reported position, so the rest of the list keeps its
                // state.
                notifyItemChanged(it)
            }
        }
        mProviderDelegate.registerProvider(chatAdapter)
    }

    /**
     * Every message gets view type 0, so all rows go to whichever registered provider declares
     * that type.
     */
    override fun getViewType(t: ChatMsgBody): Int {
        return 0
    }

    fun setChatItemListener(listener: MessageLongClickListener) {
        // Has no effect while chatAdapter is null; it is assigned only in registerItemProvider().
        chatAdapter?.setLongClickListener(listener)
    }

    open fun setMessageListener(listener: MessageClickListener) {
        messageListener = listener
        // The listener is kept here and also forwarded; the forward is skipped while chatAdapter
        // is null.
        chatAdapter?.setItemClickListener(listener)
    }


    open fun setMsgOnRetryListener(onRetryListener: MsgRetryListener) {
        retryListener = onRetryListener
        chatAdapter?.setOnRetryListener(onRetryListener)
    }

    interface MsgRetryListener {
        fun onRetry(msg: ChatMsgBody)
    }

    /**
     * Unlike setMsgOnRetryListener, this only replaces the stored listener and accepts null,
     * leaving the chat adapter's retry listener unchanged.
     */
    fun setOnRetryListener(listener: MsgRetryListener?) {
        retryListener = listener

    }
}
