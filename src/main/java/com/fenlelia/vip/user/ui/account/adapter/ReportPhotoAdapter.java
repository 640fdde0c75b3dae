/*
 * Shows report photo slots. An item with a null URI draws the add-photo tile, and any other item
 * loads its URI center-cropped. Every row except the last gets a delete button, which removes the
 * same index from both the shared selectedItems list and the adapter data. Rows past the fifth are
 * hidden.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.user.data.ReportPhotoBean;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

import app.util.ImageLoader;

import app.res3.DrawableIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    /**
     * Picker selections kept index-aligned with the adapter data; set by setNewDataWithItems and
     * shrunk in place by the delete button.
     */
    List<Item> selectedItems;


    public ReportPhotoAdapter() {
        super(LayoutIds.item_report_photo);
    }

    @Override
    protected void convert( BaseViewHolder holder,  ReportPhotoBean item, int position) {
        ImageView imgReportPhoto = holder.getView(ViewIds.iv_report_photo);

        if (item.getReportPhotoUri()==null)
        {
            imgReportPhoto.setScaleType(ImageView.ScaleType.FIT_XY);
            imgReportPhoto.setImageResource(DrawableIds.ic_add_photo);

        }else {

            imgReportPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.displayUri(mContext,item.getReportPhotoUri(), imgReportPhoto,DrawableIds.ic_add_photo);

        }

        // The last position never gets a delete button, and each listener keeps the position from
        // bind time.
        if (position < getItemCount() - 1) {
            holder.setVisible(ViewIds.iv_delete, true);
            holder.getView(ViewIds.iv_delete).setEnabled(true);

            holder.getView(ViewIds.iv_delete).setOnClickListener(view -> {

                // 先移除对应的 Item
                if (selectedItems != null && selectedItems.size() > position) {
                    selectedItems.remove(position);
                }

                // 然后移除适配器的数据
               remove(position);

                // 通知最后一项更新（显示添加按钮）
                notifyItemChanged(mData.size() - 1);

            });

        }else {
            holder.setVisible(ViewIds.iv_delete, false);
            holder.getView(ViewIds.iv_delete).setEnabled(false);
        }

        // Only positions 0 to 4 stay visible, so with six items the one at position 5 is bound but
        // gone.
        View itemView=holder.itemView;
        //控制item显示的数量
        if (position<5)
        {
            DensityUtils.setVisibilityIfChanged(itemView, View.VISIBLE);
        }else
        {
            DensityUtils.setVisibilityIfChanged(itemView, View.GONE);
        }
    }

    /**
     * Stores the list reference itself, so deletions also change the caller's list.
     */
    public void setNewDataWithItems(@Nullable List<ReportPhotoBean> data, List<Item> items) {
        super.setNewData(data);
        this.selectedItems = items;
    }

}
