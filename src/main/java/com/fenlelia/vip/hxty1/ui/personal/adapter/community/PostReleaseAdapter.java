package com.fenlelia.vip.hxty1.ui.personal.adapter.community;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.R;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.widget.CommunityContentView;
import com.fenlelia.vip.hxty1.widget.VoteItemClickListener;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import helper.LoginHelper;

/**
 * The posts of a user's space: the post card (author, text, pictures or video, vote), the state of
 * the post, and the taps on like, share, comment, more, play and the author passed to the
 * item-child listener. Subclasses bring their own row layout and override the three bind steps;
 * views a layout lacks are skipped.
 */
public class PostReleaseAdapter extends BaseQuickAdapter<CommunityPost, BaseViewHolder> {
    protected final Context context;
    protected boolean newsAdmin;
    protected VoteItemClickListener<CommunityPost> voteItemClickListener;

    public PostReleaseAdapter(Context context, List<CommunityPost> data) {
        this(context, LayoutRes2.item_post_release, data);
    }

    public PostReleaseAdapter(Context context, int layoutResId, List<CommunityPost> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setNewsAdmin(boolean newsAdmin) {
        this.newsAdmin = newsAdmin;
    }

    public void setAdminMode(boolean adminMode) {
        setNewsAdmin(adminMode);
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> listener) {
        this.voteItemClickListener = listener;
    }

    protected boolean isSelf(String userId) {
        return LoginHelper.isSelf(userId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost post, int position) {
        View content = helper.getView(R.id.community_content_view);
        if (content instanceof CommunityContentView) {
            bindContent((CommunityContentView) content, post);
        }
        bindActions(helper, post, position);
        bindState(helper, post, position);
    }

    /** The post card, with its vote answered through the vote listener. */
    protected void bindContent(CommunityContentView content, CommunityPost post) {
        content.setData(post);
        if (content.getVoteView() != null && voteItemClickListener != null) {
            content.getVoteView().setOnItemClickListener((layout, vote, item) ->
                    voteItemClickListener.onVoteItemClick(layout, post, item));
        }
    }

    protected void bindActions(BaseViewHolder helper, CommunityPost post, int position) {
        View like = helper.getView(IdRes2.like_button);
        if (like != null) like.setSelected(post.isLike);
        View likeCount = helper.getView(IdRes2.tv_like_count);
        if (likeCount instanceof TextView) ((TextView) likeCount).setText(post.likeCount > 0 ? String.valueOf(post.likeCount) : "");
        for (int id : new int[]{IdRes2.like_button, IdRes2.share_button, IdRes2.more_button, IdRes2.comment_button,
                IdRes2.play_button, IdRes2.user_avatar, IdRes2.user_name, IdRes2.user_nickname, IdRes2.user_info}) {
            if (helper.getView(id) != null) helper.addOnClickListener(id);
        }
    }

    /** The post's review state; the plain list shows none. */
    protected void bindState(BaseViewHolder helper, CommunityPost post, int position) {
    }
}
