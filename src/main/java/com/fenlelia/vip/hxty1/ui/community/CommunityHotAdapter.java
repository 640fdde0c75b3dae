/*
 * Binds a mixed community feed of hot-circle strips, best-post blocks and post cards, choosing the
 * layout by item type 0, 1 or 2. convert sends each row to a bind method only when the item's
 * class matches its type. Post cards send taps outward three ways: child-view ids go through the
 * base adapter's child-click callback, player taps go to OnPlayItemChildClickListener, and vote
 * taps go to VoteItemClickListener. Both listeners are read at tap time. The footer flag is read
 * during each post bind.
 */
package com.fenlelia.vip.hxty1.ui.community;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.circle.model.entity.CircleHotItemBean;
import com.fenlelia.vip.circle.ui.activity.CircleDetailActivity;
import com.fenlelia.vip.circle.ui.adapter.CircleHotAdapter;
import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.data.bean.VoteItem;
import com.fenlelia.vip.common.widget.textview.ExpandableTextView;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityBestPostList;
import com.fenlelia.vip.hxty1.ui.community.data.CommunityHotCircle;
import com.fenlelia.vip.hxty1.ui.community.view.CommunityNavigator;
import com.fenlelia.vip.hxty1.widget.BestPostsItemView;
import com.fenlelia.vip.hxty1.widget.CommunityContentView;
import com.fenlelia.vip.hxty1.widget.VoteLayout;
import com.fenlelia.vip.hxty1.widget.VoteItemClickListener;

import java.util.List;

import adapter.ListItem;

import app.util.LayoutManagers;

import app.resources.R;

import app.callback2.CircleItem;
import app.click.DebouncedClickListener;
import app.clicklisten.FaceClickListener;
import richtext.ExpandState;
import community.TextFormatUtils;
import helper.LoginHelper;

public class CommunityHotAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Defaults to false, so post footers start hidden.
     */
    private boolean footerVisible = false;

    private final int spanCount = 1;
    /**
     * Set through setOnPlayItemChildClickListener; while it is null, taps on the player area are
     * ignored.
     */
    private OnPlayItemChildClickListener playItemListener;
    /**
     * Receives vote taps with the whole CommunityPost rather than the Vote that the vote view
     * reports.
     */
    private VoteItemClickListener<CommunityPost> voteListener;

    public CommunityHotAdapter(List<ListItem> data) {
        super(data);
        // These numbers must match the getItemType values tested in convert, or rows get the wrong
        // layout.
        addItemType(0, R.layout.item_community_hot_circles);
        addItemType(1, R.layout.item_community_best_posts);
        addItemType(2, R.layout.item_community_post);
    }

    private void bindBestPosts(BaseViewHolder holder, CommunityBestPostList bestPostList) {
        BestPostsItemView bestPostsView = holder.getView(R.id.best_posts_view);
        bestPostsView.bindData(bestPostList.getBestPosts());
        // The second lambda argument is passed on as pos, but openBestPost does not use it.
        bestPostsView.setOnItemClickListener((circle,type)->openBestPost(circle,type));
    }

    private void openBestPost(CircleItem bestPosts, int pos) {
        // A null item is ignored; otherwise the numeric id is turned into a string for the
        // navigator.
        if (bestPosts != null)
            CommunityNavigator.openPost(mContext, bestPosts.id + "");
    }

    /**
     * Every bind sets a new layout manager and adapter on the strip and replaces its scroll
     * listener.
     */
    private void bindHotCircles(BaseViewHolder holder, List<CircleHotItemBean> list) {
        RecyclerView hotCirclesList = holder.getView(R.id.rv_hot_circles);
        hotCirclesList.setLayoutManager(LayoutManagers.newSmoothHorizontalLayoutManager(mContext));
        CircleHotAdapter adapter = new CircleHotAdapter(list);
        hotCirclesList.setAdapter(adapter);
        // The click is resolved against this new CircleHotAdapter's own data, so ppos indexes the
        // list passed into this bind.
        adapter.setOnItemClickListener((ada, view, ppos) -> onHotCircleClick(adapter, ada, view, ppos));
        View leftTurn = holder.getView(R.id.iv_left_turn);
        View rightTurn = holder.getView(R.id.iv_right_turn);
        // The scroll listener from an earlier bind of this recycled view is kept as a tag under
        // R.id.rv_hot_circles. Removing it before adding the new one stops listeners from piling
        // up and stops stale arrow views from being updated.
        Object oldListener = hotCirclesList.getTag(R.id.rv_hot_circles);
        if (oldListener instanceof RecyclerView.OnScrollListener)
            hotCirclesList.removeOnScrollListener((RecyclerView.OnScrollListener) oldListener);
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The arrows are recomputed only when scrolling settles, so until the first scroll
                // ends they keep the visibility the layout or an earlier bind gave them.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // These are the layout positions of the first and last attached children. With
                    // 6 circles and children 2 to 5 attached, the left arrow shows, and the right
                    // one hides because 5 equals 6 - 1.
                    int firstPos = hotCirclesList.getChildLayoutPosition(hotCirclesList.getChildAt(0));
                    int lastPos = hotCirclesList.getChildLayoutPosition(hotCirclesList.getChildAt(hotCirclesList.getChildCount() - 1));
                    if (firstPos == 0) {
                        leftTurn.setVisibility(View.GONE);
                    } else {
                        leftTurn.setVisibility(View.VISIBLE);
                    }

                    if (lastPos == hotCirclesList.getAdapter().getItemCount() - 1) {
                        rightTurn.setVisibility(View.GONE);
                    } else {
                        rightTurn.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        hotCirclesList.setTag(R.id.rv_hot_circles, scrollListener);
        hotCirclesList.addOnScrollListener(scrollListener);
    }

    private void onHotCircleClick(CircleHotAdapter adapter, BaseQuickAdapter ada, View view, int ppos) {
        // ppos indexes the strip's data list, and that circle's id opens the detail screen.
        CircleHotItemBean item = adapter.getData().get(ppos);
        CircleDetailActivity.start(mContext, item.id);
    }

    protected void bindPost(BaseViewHolder holder, CommunityPost data, int position) {
        CommunityContentView cardView = holder.getView(R.id.community_content_view);
        ExpandableTextView expandableTextView = cardView.findViewById(R.id.expandable_text);
        // Any change of expand state opens the post detail instead of expanding the text in place.
        expandableTextView.setOnExpandStateListener(new ExpandableTextView.OnExpandStateListener() {
            @Override
            public void onExpandStateChanged(ExpandState state) {
                CommunityNavigator.openPost(mContext, data.id);
            }
        },false);
        cardView.setOnFaceClickListener(new FaceClickListener() {
            @Override
            public void onFaceClick(int position) {
                // An image tap shares the post's images starting at the tapped index, passing a
                // shortened copy of the content, the share URL and the post id. Posts without
                // images ignore the tap.
                List<String> images = data.getPostImgLists();
                if (images != null && !images.isEmpty()){
                    LoginHelper.shareImages(mContext, images,position, TextFormatUtils.shortenName(data.content), data.webShareUrl,data.content,data.webShareUrl,data.id,"2");
                }
            }
        });
        // These ids go through the base adapter's child-click callback, so the hosting screen
        // decides what each tap does.
        holder.addOnClickListener(R.id.iv_post_avatar, R.id.tv_post_nickname, R.id.post_footer, R.id.ll_post_like, R.id.ll_post_comment, R.id.ll_post_share, R.id.tv_post_follow, R.id.iv_post_more, R.id.tv_post_report, R.id.tag_circle);
        if (cardView.getPlayerContainer() != null)
            cardView.getPlayerContainer().setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (playItemListener != null)
                        playItemListener.onPlayItemClick(position);
                }
            });
        cardView.setData(data);
        // The holder is stored on its own item view so that code that has only the view can reach
        // the holder.
        holder.itemView.setTag(holder);

        if (cardView.getNewsPrepareView() != null) {
            cardView.getNewsPrepareView().setOnSimpleModeClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A simple-mode tap is forwarded as a click on the whole row, so it reaches
                    // whatever click handling the row has.
                    holder.itemView.performClick();
                }
            });
        }

        if (cardView.getVoteView() != null) {
            cardView.getVoteView().setOnItemClickListener(new VoteItemClickListener<Vote>() {
                @Override
                public void onVoteItemClick(VoteLayout layout, Vote vote, VoteItem item) {
                    // The vote view's Vote is dropped, and the outer listener gets the layout, the
                    // bound post and the tapped VoteItem.
                    if (voteListener != null)
                        voteListener.onVoteItemClick(layout, data, item);
                }
            });
        }

        holder.setVisible(R.id.post_footer, footerVisible);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem hotItem, int position) {
        switch (hotItem.getItemType()) {
            case 1:
                // The instanceof check guards the cast, so an item whose class does not match its
                // type is skipped instead of throwing ClassCastException.
                if (hotItem instanceof CommunityBestPostList) {
                    bindBestPosts(helper, (CommunityBestPostList) hotItem);
                }
                break;
            case 0:
                if (hotItem instanceof CommunityHotCircle) {
                    bindHotCircles(helper, ((CommunityHotCircle) hotItem).getHotCircleList());
                }
                break;
            case 2:
                if (hotItem instanceof CommunityPost) {
                    bindPost(helper, (CommunityPost) hotItem, position);
                }
                break;
        }
    }

    /**
     * Affects only post rows bound after the call, so visible rows change only once they are
     * rebound.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    public void setOnPlayItemChildClickListener(OnPlayItemChildClickListener listener) {
        this.playItemListener = listener;
    }

    public void setOnVoteItemClickListener(VoteItemClickListener<CommunityPost> listener) {
        this.voteListener = listener;
    }

    /**
     * Implemented by the host to handle taps on a post's player area, given the adapter position
     * captured when the card was bound.
     */
    public interface OnPlayItemChildClickListener {
        void onPlayItemClick(int position);
    }
}
