package com.fenlelia.vip.hxty1.widget.comment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.home.bean.CommentBean;

import java.util.List;

import adapter.ListItem;

import app.util.ImageLoader;

import res.R;

/**
 * Rows of the comment sheet: comments (type 1), the replies below a comment that heads its own
 * reply list (type 2) and the empty row (type 4). The like and reply buttons of a row, and the empty
 * row's text, carry the row type as their tag for the sheet's child-click listener.
 */
public class CommentDialogMutiAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    private OnReplyClickListener onReplyClickListener;

    public CommentDialogMutiAdapter(List<ListItem> data) {
        super(data);
        addItemType(1, R.layout.item_comment_sheet);
        addItemType(2, R.layout.item_comment_sheet);
        addItemType(4, R.layout.item_comment_sheet_empty);
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.onReplyClickListener = listener;
    }

    @Override
    protected int getDefItemViewType(int position) {
        ListItem item = mData.get(position);
        if (!(item instanceof CommentBean.ListBean)) return item.getItemType();
        ListItem first = mData.get(0);
        boolean replyList = first instanceof CommentBean.ListBean && ((CommentBean.ListBean) first).isDiaplayAllReply();
        return replyList && position > 0 ? 2 : 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int position) {
        int type = helper.getItemViewType();
        if (type == 4) {
            helper.setTag(R.id.tv_empty, 4).addOnClickListener(R.id.tv_empty);
            return;
        }
        CommentBean.ListBean comment = (CommentBean.ListBean) item;
        ImageLoader.displayUserAvatar(mContext, comment.getHeadImgUrl(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, comment.getNickName())
                .setText(R.id.tv_content, comment.getContent())
                .setText(R.id.tv_time, comment.getCreatedDate())
                .setText(R.id.tv_like_count, comment.getLikeCount() > 0 ? String.valueOf(comment.getLikeCount()) : "")
                .setImageResource(R.id.btn_like, comment.isIsLike() ? R.drawable.icon_priase_info_v1 : R.drawable.icon_like_off)
                .setTag(R.id.btn_like, type)
                .setTag(R.id.btn_reply, type)
                .addOnClickListener(R.id.btn_like, R.id.btn_reply);
        // A comment with replies offers to open them, unless it already heads its reply list.
        boolean showReplies = type == 1 && comment.getSonNum() > 0 && !comment.isDiaplayAllReply();
        helper.setGone(R.id.tv_show_reply, showReplies);
        if (showReplies) {
            helper.setText(R.id.tv_show_reply, comment.getSonNum() + ResourceUtils.getString(R.string.reply_count_suffix));
            helper.getView(R.id.tv_show_reply).setOnClickListener(v -> {
                if (onReplyClickListener != null) onReplyClickListener.onReplyClick(position, comment);
            });
        }
    }

    public interface OnReplyClickListener {
        void onReplyClick(int position, CommentBean.ListBean comment);
    }
}
