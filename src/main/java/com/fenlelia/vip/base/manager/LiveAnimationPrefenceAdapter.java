/*
 * Binds each AnimationPreference to a list row: the select icon and the name share the bean's show
 * flag as their selected state, the name text comes from the bean, and the divider is hidden only
 * on the final row.
 */
package com.fenlelia.vip.base.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.AnimationPreference;

import java.util.List;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

public class LiveAnimationPrefenceAdapter extends BaseQuickAdapter<AnimationPreference, BaseViewHolder> {
    public LiveAnimationPrefenceAdapter(@Nullable List<AnimationPreference> beans) {
        super(LayoutRes2.item_live_animation_preference, beans);
    }

    @Override
    protected void convert(BaseViewHolder holder, AnimationPreference bean, int pos) {
        if(bean == null){
            return;
        }
        // True only for the last position; with 3 items, pos 2 gives 2 >= 2, so the divider under
        // the final row is set to GONE while rows 0 and 1 keep theirs.
        boolean showDiv = pos >= getItemCount() - 1;
        ImageView iv = holder.getView(IdRes2.iv_select);
        ImageView div = holder.getView(IdRes2.iv_divider);
        TextView tv = holder.getView(IdRes2.tv_name);

        iv.setSelected(bean.isShow());
        tv.setSelected(bean.isShow());
        tv.setText(bean.getName());
        div.setVisibility(showDiv ? View.GONE : View.VISIBLE);
    }
}
