/*
 * Renders reply and like notifications for the current user. Each bind shows the user's own reply
 * only when it is non-empty, and sets the title and a formatted creation time. It then builds the
 * reply line: rows whose user id equals currentUserId get plain text, while others get a colored
 * phrase from buildReplyText whose wording depends on mode. Taps on the reply button and on the
 * content area are forwarded to the adapter's child-click listener, which must be set before any
 * tap.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.user.data.MessageInfo;

import java.util.List;

import app.config3.SkinManager;

import app.res3.ViewIds;
import app.res3.LayoutIds;

import text.TextFormatter;

public class MyMessageAdapter extends BaseQuickAdapter<MessageInfo.MessageBean, BaseViewHolder> {


    /**
     * 0 selects the "liked me" wording with no reply text; any other value selects the "replied to
     * me" wording followed by getReplyMe().
     */
    private int mode;
    private String currentUserId;

    public MyMessageAdapter( @Nullable List<MessageInfo.MessageBean> data, int mode,String currentUserId ) {
        super(LayoutIds.item_my_message, data);
        this.mode = mode;
        this.currentUserId = currentUserId;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo.MessageBean item, int position)
    {

        helper.setText(ViewIds.tv_me_reply, item.getMeReply());
        helper.setGone(ViewIds.tv_me_reply, TextUtils.isEmpty(item.getMeReply()));
        helper.setText(ViewIds.tv_message_title, item.getTitle());
        helper.setText(ViewIds.tv_message_time, TextFormatter.formatTime(DateUtils2.INSTANCE.parseTimestamp(item.getCreateTime())));

        // Compares with equals on getUserId(), so the item's user id must be non-null.
        if (item.getUserId().equals(currentUserId)) {
            helper.setText(ViewIds.tv_reply, item.getNickName() + " " + item.getReplyMe());
        } else {
            helper.setText(ViewIds.tv_reply, buildReplyText(item.getNickName(), mode == 0, mode == 0 ? "" : item.getReplyMe()));
        }

        helper.getView(ViewIds.btn_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time, so the listener reports the row as it
                // was when last bound.
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
        helper.getView(ViewIds.layout_message_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(MyMessageAdapter.this, v, position);
            }
        });
    }


    public SpannableString buildReplyText(String nickName, boolean isLike, String replyMe) {
        String text = nickName + (isLike ? " 赞了我  " : " 回复我: ") + replyMe;
        SpannableString spanStr = new SpannableString(text);
        //回复文字颜色（日间模式 #74829B / 夜间模式 #66ffffff）
        spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(SkinManager.getInstance().isNightMode()?"#66ffffff":"#74829B")), nickName.length() + 1, nickName.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

}
