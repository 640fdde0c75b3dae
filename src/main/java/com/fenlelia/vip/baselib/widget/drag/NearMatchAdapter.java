/*
 * Binds DrameLix items into rows of a BaseQuickAdapter list. Each row gets a logo loaded at 30dp
 * square, the cnAlias text and a match-count label. One view is hidden for items flagged isEmpty,
 * and another view is shown only at odd positions, so it alternates from row to row.
 */
package com.fenlelia.vip.baselib.widget.drag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;

import java.util.List;

import app.util.ImageLoader;

import app.resources2.DimenRes;
import app.resources2.DrawableRes2;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class NearMatchAdapter extends BaseQuickAdapter<DrameLix, BaseViewHolder> {

    private int dp_30;

    public NearMatchAdapter(@Nullable List<DrameLix> data) {
        super(LayoutRes2.mg2, data);
        dp_30 = (int) ResourceUtils.getDimension(DimenRes.dp_30);
    }


    @Override
    protected void convert(BaseViewHolder helper, DrameLix item, int position) {
        if (item.isEmpty) {
            helper.getView(IdRes2.jo).setVisibility(View.GONE);
        } else {
            helper.getView(IdRes2.jo).setVisibility(View.VISIBLE);
        }
        ImageView view = helper.getView(IdRes2.d6);
        ImageLoader.displayResizedWithPlaceholder(view.getContext(), item.getLogoUrl(), view, DrawableRes2.mdp, dp_30, dp_30);
        helper.setText(IdRes2.gl, item.getCnAlias());
        // The match count sits between two fixed strings, so a count of 3 shows "今日3场".
        helper.setText(IdRes2.ua, "今日" + item.getMatchNum() + "场");
        // Positions 0, 2 and 4 hide the view, while 1, 3 and 5 show it.
        if (position % 2 == 0) {
            helper.setVisible(IdRes2.uw, false);
        } else {
            helper.setVisible(IdRes2.uw, true);
        }
    }


}
