/*
 * BaseQuickAdapter binding for full-item micro-video rows. For each row, convert hands the shared
 * gesture detector to the video container and fills in like, comment and share counts. It switches
 * between the own-video marker and the follow button, loads the avatar, nickname and title, and
 * registers child click ids. Taps on those children reach the adapter's child-click listener,
 * keyed by view id.
 */
package com.fenlelia.vip.micro_video.adapter;

import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.FollowLayout;
import com.fenlelia.vip.micro_video.bean.MicroVideo;
import com.fenlelia.vip.micro_video.widget.MyRelativeLayout;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.util.ImageLoader;

import helper.LoginHelper;

import community.NumberFormatUtils;

public class MicroVideoAdapter extends BaseQuickAdapter<MicroVideo, BaseViewHolder> {
    /***
     * 手势处理
     */
    private GestureDetector gestureDetector;

    /**
     * convert reads this field each time a row binds, so rows bound before this call keep whatever
     * detector was set then, possibly null.
     */
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    public MicroVideoAdapter(@Nullable List<MicroVideo> data) {
        super(LayoutRes2.item_micro_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MicroVideo item, int position) {
        MyRelativeLayout layout = helper.getView(IdRes2.video_container);

        // Only the container is null-checked; every other view lookup assumes the id exists in
        // item_micro_video.
        if (layout != null) {
            layout.setGestureDetector(gestureDetector);
        }
        ImageView like = helper.getView(IdRes2.iv_like);
        TextView likeCount = helper.getView(IdRes2.tv_like_count);
        TextView commentCount = helper.getView(IdRes2.tv_comment_count);
        LinearLayout follow = helper.getView(IdRes2.ll_follow);
        TextView shareCount = helper.getView(IdRes2.tv_share_count);
        ImageView userMe = helper.getView(IdRes2.iv_user_me);
        ImageView headPic = helper.getView(IdRes2.iv_avatar);
        TextView name = helper.getView(IdRes2.tv_nickname);
        FollowLayout follow_layout = helper.getView(IdRes2.follow_layout);
        follow_layout.setTextTheme(2);
        TextView describe = helper.getView(IdRes2.tv_describe);
        DKVideoView videoView = helper.getView(IdRes2.video_view);
        videoView.getVideoBgView();
        like.setSelected(item.isLike());
        // A count that parses above zero shows formatted, for example "12" goes through
        // formatCount. A count that parses to 0 shows the localized like label instead. The next
        // two lines apply the same rule for comments and shares.
        likeCount.setText(NumberUtils.parseInt(item.getLikeCount()) > 0 ? NumberFormatUtils.formatCount(item.getLikeCount()) : ResourceUtils.getString(StringRes2.micro_video_like));
        commentCount.setText(NumberUtils.parseInt(item.getCommentCount()) > 0 ? NumberFormatUtils.formatCount(item.getCommentCount()) : ResourceUtils.getString(StringRes2.micro_video_comment));
        shareCount.setText(NumberUtils.parseInt(item.getSharesCount()) > 0 ? NumberFormatUtils.formatCount(item.getSharesCount()) : ResourceUtils.getString(StringRes2.micro_video_share));
        // Both views are set on every bind because holders are recycled, so exactly one of the
        // own-video marker and the follow button is visible.
        if (LoginHelper.isCurrentUser(item.getUserId())) {
            userMe.setVisibility(View.VISIBLE);
            follow.setVisibility(View.GONE);
        } else {
            follow.setVisibility(View.VISIBLE);
            userMe.setVisibility(View.GONE);
        }
        // getUser never returns null, so a video without a user still binds, passing an empty
        // avatar URL and an empty nickname.
        ImageLoader.displayUserAvatar(
                mContext,
                item.getUser().getHeadImgUrl(),
                headPic
        );
        name.setText(item.getUser().getNickname());
        follow_layout.setSelected(item.getUser().isAttentionStatus());
        describe.setText(item.getTitle());
        // Registering these ids routes their clicks to the adapter's item-child click listener. An
        // id added to the layout must also be listed here to be clickable that way.
        helper.addOnClickListener(IdRes2.btn_comment, IdRes2.btn_share, IdRes2.iv_user_me, IdRes2.iv_avatar, IdRes2.tv_nickname, IdRes2.iv_like, IdRes2.follow_layout);
    }


}
