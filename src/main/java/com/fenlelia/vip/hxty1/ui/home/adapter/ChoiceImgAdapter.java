/*
 * Binds each InfoPublishImgBean to a list cell: it loads the bean's image from its URI into an
 * ImageView, registers one child view for the adapter's item-child click callback, and sets a
 * fixed right margin on the cell.
 */
package com.fenlelia.vip.hxty1.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoPublishImgBean;

import java.util.List;

import app.util.ImageLoader;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class ChoiceImgAdapter extends BaseQuickAdapter<InfoPublishImgBean, BaseViewHolder> {

    public ChoiceImgAdapter(@Nullable List<InfoPublishImgBean> data) {
        super(LayoutRes2.mma, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPublishImgBean item,int position) {
      
        ImageLoader.loadImage(mContext,item.getUri().toString(),(ImageView) helper.getView(IdRes2.lvm));
        helper.addOnClickListener(IdRes2.lvy);
        RecyclerView.LayoutParams itemLayoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // getDimension returns pixels as a float, which the cast truncates; the margin is
        // reapplied on every bind, so recycled cells keep it too.
        itemLayoutParams.rightMargin = (int) helper.itemView.getResources().getDimension(DimenRes.dp_12);
        helper.itemView.setLayoutParams(itemLayoutParams);
    }

}
