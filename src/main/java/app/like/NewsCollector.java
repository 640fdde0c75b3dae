/*
 * Attaches one item-child click listener to a quick adapter. Only clicks on the IdRes2.layout_like
 * view reach like, which updates the row's bean in place and calls NewsModel.like with type 0 for
 * news or 1 for comments. bindCollectionLikes and bindCommentLikes just call bind.
 */
package app.like;

import android.view.View;

import app.resources.IdRes2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty1.data.InfoNews;
import com.fenlelia.vip.hxty1.ui.personal.bean.info.InfoCommentBean;
import com.fenlelia.vip.hxty1.widget.LikeAnimator;

import model.NewsModel;

/**
 * Wires the like button of a personal-zone list (news items or comments): a tap on an item not yet
 * liked marks it liked, adds one to its count, redraws the row, plays the "+1" and sends the like.
 */
public class NewsCollector {

    public static void bind(BaseQuickAdapter<?, ?> adapter, NewsModel model, LikeAnimator animator) {
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == IdRes2.layout_like) like(a, view, position, model, animator);
        });
    }

    public static void bindCollectionLikes(BaseQuickAdapter<?, ?> adapter, NewsModel model, LikeAnimator animator) {
        bind(adapter, model, animator);
    }

    public static void bindCommentLikes(BaseQuickAdapter<?, ?> adapter, NewsModel model, LikeAnimator animator) {
        bind(adapter, model, animator);
    }

    private static void like(BaseQuickAdapter adapter, View view, int position, NewsModel model, LikeAnimator animator) {
        Object item = adapter.getItem(position);
        if (item instanceof InfoNews) {
            InfoNews news = (InfoNews) item;
            // An item that is already liked returns before any change, so repeated taps neither
            // raise the count nor send again.
            if (news.isIsLike()) return;
            news.setLikeCount(news.getLikeCount() + 1);
            news.setIsLike(true);
            model.like(news.getId(), 0, null);
        } else if (item instanceof InfoCommentBean) {
            InfoCommentBean comment = (InfoCommentBean) item;
            if (comment.isIsLike()) return;
            comment.setLikeCount(comment.getLikeCount() + 1);
            comment.setIsLike(true);
            model.like(comment.getCommenId(), 1, null);
        } else {
            // A row of any other type is not redrawn and plays no animation.
            return;
        }
        // position indexes the data list, so adding the header count gives the adapter row. For
        // example, data item 2 with one header is redrawn at row 3.
        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        if (animator != null) animator.start(view);
    }
}
