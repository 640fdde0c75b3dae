/*
 * Reuses PostReleaseAdapter's post row with layout m14 and then adjusts it: it hides zf and the
 * function view, indents the zq bar by dp_14, shows r2 only on the viewer's own posts, and sets
 * card margins by skin mode and row position. bindState replaces the parent's status display: the
 * loy badge appears only on own posts, with a background chosen from status, while zm, z1 and q4
 * are hidden.
 */
package com.fenlelia.vip.hxty1.ui.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.data.CommunityPost;
import com.fenlelia.vip.hxty1.ui.personal.adapter.community.PostReleaseAdapter;

import java.util.List;

import app.util.DisplayUtils;

import app.resources.DimenRes;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.config3.SkinManager;

public class AnchorDynamicPostAdapter extends PostReleaseAdapter {

    public AnchorDynamicPostAdapter(Context context, List<CommunityPost> data) {
        super(context, LayoutRes2.m14, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityPost post, int position) {
        super.convert(helper, post, position);

        // These tweaks depend on views in the parent's layout; any exception is logged and the
        // rest of convert still runs.
        try {
            helper.setGone(IdRes2.zf, false);
            // The row's own bar (zq) takes the post's like, share and reply, so the card's function bar,
            // which would repeat it, is hidden.
            helper.setGone(resources2.IdRes2.info_function_view, false);
            View praise_layout = helper.getView(IdRes2.zq);
            ViewGroup.LayoutParams layoutParams = praise_layout.getLayoutParams();
            // The start margin is applied only when zq sits in a RelativeLayout; any other parent
            // keeps its margins.
            if (layoutParams instanceof RelativeLayout.LayoutParams){
                ((RelativeLayout.LayoutParams) layoutParams).setMarginStart((int) ResourceUtils.getDimension(DimenRes.dp_14));
                praise_layout.setLayoutParams(layoutParams);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // r2 shows only when isSelf holds for the post's author, and its taps go to the child
        // click listener.
        helper.setVisibleGone(IdRes2.r2, isSelf(post.getUserId()));
        helper.addOnClickListener(IdRes2.r2);

        View itemView = helper.itemView;
        // The cast assumes the row is attached to a RecyclerView, whose params carry the margins
        // set below.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();

        // Night mode gives 7 dp on the sides and top and no bottom margin; day mode gives the
        // first row a 6 dp top and every other row 0, with a 2 px bottom margin on all rows.
        if (SkinManager.getInstance().isNightMode()) {
            params.setMargins(DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(7), 0);
        } else {
            if (position == 0) {
                params.setMargins(DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(6), DisplayUtils.dpToPx(7), 2);
            } else if (position == getItemCount() - 1) {
                params.setMargins(DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(0), DisplayUtils.dpToPx(7), 2);
            } else {
                params.setMargins(DisplayUtils.dpToPx(7), DisplayUtils.dpToPx(0), DisplayUtils.dpToPx(7), 2);
            }
        }
        itemView.setLayoutParams(params);
    }

    @Override
    protected void bindState(BaseViewHolder helper, CommunityPost post, int position) {
        TextView stateName = (TextView) helper.getView(IdRes2.loy);
        View stateLayout = helper.getView(IdRes2.zm);
        if (isSelf(post.getUserId())) {
            stateName.setVisibility(View.VISIBLE);
            // "0" gets luk, "2" gets lus, and every other value, null included, gets lur, since
            // the second test is true for anything but "2".
            if ("0".equals(post.status)) {
                stateName.setBackgroundResource(DrawableRes2.luk);
            } else if ("1".equals(post.status) || !"2".equals(post.status)) {
                stateName.setBackgroundResource(DrawableRes2.lur);
            } else {
                stateName.setBackgroundResource(DrawableRes2.lus);
            }
        } else {
            stateName.setVisibility(View.GONE);
        }
        if (stateLayout != null) {
            stateLayout.setVisibility(View.GONE);
        }
        helper.getView(IdRes2.z1).setVisibility(View.GONE);
        helper.setGone(IdRes2.q4, false);
    }
}
