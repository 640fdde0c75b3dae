/*
 * Binds video news rows. Each row shows a title whose skin colour depends on the gray flag, a like
 * count and state, a comment count, a share button, and a NewsPrepareView that loads the
 * thumbnail. Taps go three ways: the content area goes to the base item-click listener, the player
 * container goes to PlayItemClickListener with the bound position, and item_action is a
 * child-click target. Placeholder rows and items without an id are skipped. After binding,
 * updateLikeView can refresh just the like views of a row.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter2;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MyTempView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.data.InfoNews;

import app.click.DebouncedClickListener;

import app.util.DisplayUtils;
import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.resources.SkinColorRes;

import helper.CommentCountHelper;
import helper.LoginHelper;

import skin.ColorUtils;

import java.util.List;

import share.ShareParams;

public class InfoVideoListAdapter extends BaseQuickAdapter2<InfoNews, BaseViewHolder> {
    private NewsPrepareView playView = null;

    public InfoVideoListAdapter(List<InfoNews> list) {
        super(LayoutRes2.item_info_video_list, list);
    }

    /**
     * 更新点赞状态
     */
    public void updateLikeView(BaseViewHolder holder, InfoNews news) {
        // Refreshes only the like icon and count of a row that is already bound, so a like toggle
        // does not need a full rebind. Either view may be absent from the holder, and is then
        // skipped.
        ImageView iv = holder.getView(IdRes2.iv_like);
        TextView tv = holder.getView(IdRes2.tv_like_count);
        if (iv != null) {
            iv.setSelected(news.isIsLike());
        }
        if (tv != null) {
            // A count of 3 shows "3", while 0 or a negative count shows the like_default string.
            // Both the text and the icon take their selected state from isIsLike, the same rule
            // convert uses.
            tv.setText(news.getLikeCount() > 0 ? String.valueOf(news.getLikeCount()) : ResourceUtils.getString(StringRes2.like_default));
            tv.setSelected(news.isIsLike());
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, InfoNews bean, int position) {

        // Rows whose root view is a MyTempView are placeholders and get no binding at all.
        if (holder.itemView instanceof MyTempView) {
            return;
        }
        // Items with a null or empty id return here, before any view is touched.
        if (TextUtils.isEmpty(bean.getId())) {
            return;
        }
        ImageView shareImgView = holder.getView(IdRes2.iv_comment);
        TextView shareTextView = holder.getView(IdRes2.tv_comment_count);
        int commentCount = bean.getCommentCount();
        // The comment icon and count text are handed to CommentCountHelper together with the raw
        // count, which then formats and shows them.
        CommentCountHelper.showCommentCount(mContext, shareImgView, shareTextView, commentCount);
        // The share button gets a ShareParams built from the title, the web share URL, the preview
        // and the image URL, plus the item id. The web share URL fills two of its slots.
        LoginHelper.bindShare(holder.getView(IdRes2.iv_share), mContext, new ShareParams(bean.getTitle(), bean.getWebShareUrl(), bean.getPreview(),
                bean.getImgUrl(), bean.getWebShareUrl(), bean.getId(), "1"));
        View button = holder.getView(IdRes2.ll_content);
        // Debouncing drops rapid repeated taps. The position forwarded to the item-click listener
        // is the one captured when this row was bound.
        button.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(InfoVideoListAdapter.this, button, position);
                }
            }
        });
        TextView tv_title = holder.getView(IdRes2.tv_title);
        String title = bean.getTitle();
        // A null or empty title shows the literal text "title" rather than a blank line.
        tv_title.setText(TextUtils.isEmpty(title) ? "title" : title);
        // Gray items get the muted title skin colour, and all other items get the normal one. Both
        // branches set the colour, so a recycled row never keeps the previous item's colour.
        if (bean.isGray()) {
            ColorUtils.applyTextSkin(tv_title, SkinColorRes.skin_text_9BA7BD_66ffffff, ColorIds.skin_959db0_66ffffff);
        } else {
            ColorUtils.applyTextSkin(tv_title, SkinColorRes.skin_text_505B71_ccffffff, ColorIds.skin_505B71_ccffffff);
        }
        String imgUrl = bean.getImgUrl();
        TextView tv_look_count = holder.getView(IdRes2.tv_like_count);
        int likeCount = bean.getLikeCount();
        String likeCountStr;
        // For example, 12 likes show "12", and 0 likes show the like_default placeholder text.
        if (likeCount > 0) {
            likeCountStr = likeCount + "";
        } else {
            likeCountStr = ResourceUtils.getString(StringRes2.like_default);
        }
        tv_look_count.setText(likeCountStr);
        tv_look_count.setSelected(bean.isIsLike());
        // The thumbnail URL is given to the prepare view, and its load callback routes the actual
        // image load through ImageLoader. The thumb inside it is also loaded directly further
        // down, so it appears right away on bind.
        NewsPrepareView prepareView = holder.getView(IdRes2.prepare_view);
        ImageView thumb = prepareView.findViewById(IdRes2.thumb);
        prepareView.setThumbURL(imgUrl);
        prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
            @Override
            public void onLoadThumb(ImageView imgView, String url) {
                ImageLoader.displayHorizontalIcon(mContext, url, imgView);
            }
        });
        prepareView.setOnClickPlayListener(new NewsPrepareView.OnClickPlayListener() {
            @Override
            public void onClickPlay(ImageView imageView, String url) {
                if (playView != null) {
                    playView.setThumbURL(url);
                }
            }
        });
        // In simple mode, a tap on the prepare view performs a click on the row root, so it acts
        // like tapping the row itself.
        prepareView.setOnSimpleModeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.itemView.performClick();
            }
        });
        ImageLoader.displayHorizontalIcon(mContext, imgUrl, thumb);
        holder.addOnClickListener(IdRes2.item_action);
        // Taps on the player area are debounced and reported separately from row taps, with the
        // bind-time position. They are dropped when no PlayItemClickListener is set.
        holder.getView(IdRes2.player_container).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (playItemClickListener != null) {
                    playItemClickListener.onPlayItemChildClick(position);
                }
            }
        });
        boolean b = bean.isIsLike();
        holder.getView(IdRes2.iv_like)
                .setSelected(b);

        // Storing the holder as the row view's tag lets code that holds only the view recover the
        // holder, which updateLikeView needs.
        holder.itemView.setTag(holder);
        View itemView = holder.itemView;
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Both branches use 7dp side margins and a raw 2px bottom margin. Only the first row gets
        // a 6dp top margin; all others get 0.
        if (position == 0) {
            lp.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(6), DisplayUtils.dipToPx(7), 2);
        } else {
            lp.setMargins(DisplayUtils.dipToPx(7), DisplayUtils.dipToPx(0), DisplayUtils.dipToPx(7), 2);
            int count = getItemCount() - 1;
        }
        itemView.setLayoutParams(lp);
    }

    /**
     * Receives taps on the player container only. It is set through
     * setOnPlayItemChildClickListener and may stay null.
     */
    private PlayItemClickListener playItemClickListener;

    public void setOnPlayItemChildClickListener(PlayItemClickListener playItemClickListener) {
        this.playItemClickListener = playItemClickListener;
    }

    /**
     * Called with the adapter position captured when the row was bound.
     */
    public interface PlayItemClickListener {
        void onPlayItemChildClick(int position);

    }

}
