package provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.ChatMsgBody;

import resources.IdRes;
import resources.LayoutRes;

/**
 * The live chat's plain row (type 1): the message text alone, in the chat row layout. The chat
 * message provider draws type 0.
 */
public class ChatItemProvider extends ItemProvider<ChatMsgBody, BaseViewHolder> {

    @Override
    public int getItemLayoutId() {
        return LayoutRes.item_chat_message;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, ChatMsgBody data, int position) {
        if (helper != null && data != null) {
            helper.setText(IdRes.tv_content, data.getContent());
        }
    }
}
