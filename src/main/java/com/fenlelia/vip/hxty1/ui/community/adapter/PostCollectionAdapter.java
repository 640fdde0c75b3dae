/*
 * Collection rows built on PostReleaseAdapter with its default layout. bindState hides the loy
 * status badge and sets the row's bottom margin from its formatted date: rows followed by a row
 * with the same date get dp_5, and the last row of a date group gets none. Date labels come from
 * PostPersonalCollectionPresenter.formatDateText and are cached on each post as tempDate.
 */
package com.fenlelia.vip.hxty1.ui.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.personal.adapter.community.PostReleaseAdapter;
import com.fenlelia.vip.hxty1.ui.personal.vm.community.PostPersonalCollectionPresenter;

import java.util.List;

import app.resources.DimenRes;
import app.resources.IdRes2;

public class PostCollectionAdapter extends PostReleaseAdapter {

    public PostCollectionAdapter(Context context, List<CommunityPost> data) {
        super(context, data);
    }


    @Override
    protected void bindState(BaseViewHolder helper, CommunityPost post, int position) {
        TextView stateName = (TextView) helper.getView(IdRes2.loy);
        if (stateName!=null){
            stateName.setVisibility(View.GONE);
        }

        try {
            // A label is computed only while tempDate is empty and is then stored on the post, and
            // the next post's label is filled the same way when it is compared.
            if (TextUtils.isEmpty(post.getTempDate())){
                post.setTempDate(PostPersonalCollectionPresenter.formatDateText(post.getCreatedDate()));
            }
            boolean isVisible = false;
            if (getData()!=null&&getData().size() > position + 1 ){
                CommunityPost nextPost = getData().get(position+1);
                if (nextPost!=null){
                    if (TextUtils.isEmpty(nextPost.getTempDate())){
                        nextPost.setTempDate(PostPersonalCollectionPresenter.formatDateText(nextPost.getCreatedDate()));
                    }

                    if (!nextPost.getTempDate().equals(post.getTempDate())){
                        isVisible = true;
                    }
                }
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            // Example: with labels A, A, B, the first row gets dp_5, the second gets 0 because the
            // next is B, and the last gets dp_5 because it has no next row.
            if (isVisible){
                layoutParams.bottomMargin=0;
            }else {
                layoutParams.bottomMargin= (int) helper.itemView.getResources().getDimension(DimenRes.dp_5);
            }
            helper.itemView.setLayoutParams(layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


}
