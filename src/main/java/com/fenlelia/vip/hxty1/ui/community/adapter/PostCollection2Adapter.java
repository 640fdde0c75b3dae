/*
 * Collection rows on layout m98, built on PostReleaseAdapter. The content view is released right
 * after the parent binds it, and the more icon reports as a child click. The loy status badge is
 * hidden, and a separator lzv is shown or hidden by comparing each post's date with the next
 * row's.
 */
package com.fenlelia.vip.hxty1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.fenlelia.vip.hxty1.widget.CommunityContentView;

import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.news.api.NewsPostApi;

public class PostCollection2Adapter extends PostReleaseAdapter {

    private NewsPostApi viewHelper = new NewsPostApi();

    public PostCollection2Adapter(Context context, @Nullable List<CommunityPost> data) {
        super(context, LayoutRes2.m98, data);
    }

    @Override
    protected void bindContent(CommunityContentView content, CommunityPost item) {
        super.bindContent(content, item);
        content.release();
    }

    @Override
    protected void bindActions(BaseViewHolder helper, CommunityPost post, int position) {
        super.bindActions(helper, post, position);
        ImageView more = helper.getView(IdRes2.mb6);
        // The more icon is sent to the adapter's child click listener with this row's position,
        // the same callback that views registered through addOnClickListener use.
        more.setOnClickListener(v -> notifyChildClick(more, position, v));
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost post, int position) {
        super.convert(helper, post, position);

        try {
            List<CommunityPost> data = getData();
            boolean isVisible = false;
            // lzv is hidden when the next post has a different post date, that is on the last row
            // of a date group; it stays visible when the next post shares the date and on the
            // final row, which has no next post.
            if (getData()!=null&&getData().size() > position + 1 ){
                CommunityPost nextPost = getData().get(position+1);
                if (nextPost!=null){
                    if (!nextPost.getPostDate().equals(post.getPostDate())){
                        isVisible = true;
                    }
                }
            }
            helper.getView(IdRes2.lzv).setVisibility(isVisible ? View.GONE : View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void bindState(BaseViewHolder helper, CommunityPost post, int position) {
        TextView stateName = (TextView) helper.getView(IdRes2.loy);
        if (stateName!=null){
            stateName.setVisibility(View.GONE);
        }
    }

    /**
     * childView is not used; the view reported to the listener is the more icon.
     */
    private void notifyChildClick(ImageView view, int position, View childView) {
        if (getOnItemChildClickListener() != null) {
            getOnItemChildClickListener().onItemChildClick(this, view, position);
        }
    }
}
