/*
 * Renders one community post: author row, expandable text, a video card or an image grid, an
 * optional vote, a circle tag, a latest-reply preview and like/comment counters. bindData goes
 * through these sections in order and shows or hides each one. setViewVisibility also sets each
 * section's top margin, so a hidden section adds no spacing. Host code reaches the prepare view
 * and player container through getters to attach playback. It must call setOnFaceClickListener
 * before bindData, because the listener is passed into each new grid adapter as it is built.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.common.widget.multiview.NineGridAdapter;
import com.fenlelia.vip.common.widget.multiview.NineGridImageInfo;
import com.fenlelia.vip.common.widget.multiview.NineGridView;
import com.fenlelia.vip.common.widget.textview.ExpandableTextView;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.data.InfoFunctionItemData;
import com.fenlelia.vip.hxty1.data.UserInfoData;

import java.util.ArrayList;
import java.util.List;

import app.clicklisten.FaceClickListener;
import app.resources2.DimenRes;
import resources2.IdRes2;
import resources2.LayoutRes2;
import app.util.DateUtils;
import app.util.ImageLoader;

public class CommunityContentView extends LinearLayout {
    private UserInfoView userInfoView;
    private ExpandableTextView contentText;
    private NewsPrepareView newsPrepareView;
    private FrameLayout playerContainer;
    private NineGridView imageGrid;
    private NineGridAdapter imageGridAdapter;
    private CircleTag circleTag;
    private CommunityReplyView replyView;
    private CardView videoCard;
    private VoteLayout voteLayout;

    private InfoFunctionView infoFunctionView;

    private FaceClickListener faceClickListener;
    private boolean expandable = true;
    public CommunityContentView(Context context) {
        super(context);
        initView();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommunityContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Clears any existing children so the inflated layout is this view's only content.
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_community_content, this);
        userInfoView = root.findViewById(IdRes2.user_info_view);
        voteLayout = root.findViewById(IdRes2.vote_layout);
        contentText = root.findViewById(IdRes2.tv_content);
        videoCard = root.findViewById(IdRes2.card_video);
        playerContainer = root.findViewById(IdRes2.player_container);
        newsPrepareView = root.findViewById(IdRes2.prepare_view);
        imageGrid = root.findViewById(IdRes2.nine_grid_view);
        circleTag = root.findViewById(IdRes2.circle_tag);
        replyView = root.findViewById(IdRes2.reply_view);

        // Inflating into this view returns this view as root, so this lookup and the root lookups
        // search the same tree.
        infoFunctionView = findViewById(IdRes2.info_function_view);


    }

    /**
     * If the parent is not a LinearLayout, the cast throws and is caught, so the visibility is
     * still applied but the margin is left unchanged.
     */
    private void setViewVisibility(View view, int v, int topMargin){
        view.setVisibility(v);
        try {
            LinearLayout.LayoutParams params = (LayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
            view.setLayoutParams(params);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setData(CommunityPost data) {
        bindData(data, null);
    }

    public void bindData(CommunityPost data, UserInfoData userInfoData) {
        // When no author info is supplied, it is built from the post's own fields, with the post
        // date turned into relative time.
        if(userInfoData==null) {
            String str_date = DateUtils.formatTimeAgo(data.postDate);
            userInfoData = new UserInfoData(data.userId, data.nickname, data.headImgUrl, str_date);
        }
        userInfoView.setData(userInfoData);
        if(expandable) contentText.bindExpandState(data);
        // Whitespace-only text counts as empty: "   " trims to "", so the text is cleared and
        // hidden.
        if (!TextUtils.isEmpty(data.getContent()) && !TextUtils.isEmpty(data.getContent().trim())) {
            contentText.setContent(data.getContent());
            contentText.setVisibility(VISIBLE);
        } else {
            contentText.setContent("");
            contentText.setVisibility(GONE);
        }
        // A video URL wins over images, so a post that has both shows only the video card.
        if (!TextUtils.isEmpty(data.videoUrl)) {
            ImageView thumbView = newsPrepareView.findViewById(IdRes2.thumb);
            newsPrepareView.setThumbURL(data.getImgUrl());
            newsPrepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView imageView, String url) {
                    ImageLoader.displayHorizontalIcon(getContext(), url, imageView);
                }
            });
            // The thumbnail is loaded straight into the thumb view here, and the callback loads it
            // for later reloads inside the prepare view.
            ImageLoader.displayHorizontalIcon(getContext(), data.getImgUrl(), thumbView);
            setViewVisibility(videoCard, VISIBLE, (int)getResources().getDimension(DimenRes.dp_5));
            setViewVisibility(imageGrid, GONE, 0);
        } else if(data.getPostImgLists()!=null && !data.getPostImgLists().isEmpty()){
            // Each image URL becomes a thumbnail-only entry, and a new adapter is built on every
            // bind.
            List<NineGridImageInfo> gridImageInfoList = new ArrayList<>();
            for (int i=0; i<data.getPostImgLists().size(); ++i) {
                NineGridImageInfo gridImageInfo = new NineGridImageInfo();
                gridImageInfo.thumbnailUrl = data.getPostImgLists().get(i);
                gridImageInfoList.add(gridImageInfo);
            }
            imageGridAdapter = new NineGridAdapter(getContext(), gridImageInfoList);
            // Takes the listener set at this moment; a listener set later reaches only grids built
            // afterwards.
            imageGridAdapter.setListener(faceClickListener);
            imageGrid.setAdapter(imageGridAdapter);
            setViewVisibility(videoCard, GONE, 0);
            setViewVisibility(imageGrid, VISIBLE, (int)getResources().getDimension(DimenRes.dp_5));
        } else {
            setViewVisibility(imageGrid, GONE, 0);
            setViewVisibility(videoCard, GONE, 0);
        }
        if(data.vote!=null){
            setViewVisibility(voteLayout, VISIBLE, (int)getResources().getDimension(DimenRes.dp_10));
            voteLayout.bindVote(data.vote);
        } else {
            setViewVisibility(voteLayout, GONE, 0);
        }
        if(!TextUtils.isEmpty(data.circleName)){
            circleTag.setData(data.circleName, data.circleIcon);
            setViewVisibility(circleTag, VISIBLE, (int)getResources().getDimension(DimenRes.dp_10));
        } else {
            circleTag.setVisibility(GONE);
            setViewVisibility(circleTag, GONE, 0);
        }
        // The preview only appears when the latest reply has at least one like; a reply with zero
        // likes hides the whole block.
        if(data.latestPost!=null && data.latestPost.likeCount>0){
            CommunityPost post = data.latestPost;
            replyView.setData(new CommunityReplyView.ReplyData(post.nickname, post.headImgUrl, String.valueOf(post.likeCount),
                    data.latestPost.content, data.latestPost.getPostImgLists(), StringUtils.formatText(post.content),
                    post.webShareUrl, post.videoUrl, post.getImgUrl(), post.id));
            // The reply view's parent container is toggled, so its margin applies only if that
            // container sits in a LinearLayout.
            setViewVisibility((View) replyView.getParent(), VISIBLE, (int)getResources().getDimension(DimenRes.dp_10));
        } else {
            setViewVisibility((View) replyView.getParent(), GONE, 0);
        }
        // The counters take the reply count and like count from the post, along with whether the
        // user has liked it.
        InfoFunctionItemData infoFunctionItem = new InfoFunctionItemData(data.sonNum, data.likeCount, 0, data.isLike);
        infoFunctionView.setData(infoFunctionItem);
    }

    /**
     * Hides the share panel of the counters row when the host releases this view.
     */
    public void release(){
        if(infoFunctionView!=null)
            infoFunctionView.hideShareLayout();
    }

    public NewsPrepareView getNewsPrepareView() {
        return newsPrepareView;
    }

    public FrameLayout getPlayerContainer() {
        return playerContainer;
    }

    public VoteLayout getVoteView() {
        return voteLayout;
    }

    public void setOnFaceClickListener(FaceClickListener l) {
        faceClickListener = l;
    }

}
