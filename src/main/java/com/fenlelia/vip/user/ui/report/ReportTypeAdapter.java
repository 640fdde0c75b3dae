/*
 * Renders report-type catalog entries as selectable chips in a BaseQuickAdapter list. Each item's
 * status flag decides whether it draws with the selected background and theme text color or the
 * plain background and muted color. Callers change what appears selected by setting status on
 * items and refreshing the adapter, and clearSelection resets every flag and redraws.
 */
package com.fenlelia.vip.user.ui.report;

import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.user.data.CatalogListBean;

import java.util.List;

import app.res3.ColorResources;
import app.res3.DrawableRes2;
import app.res3.ViewIds;
import app.res3.LayoutIds;

public class ReportTypeAdapter extends BaseQuickAdapter<CatalogListBean.CatalogListItemBean, BaseViewHolder> {

    public ReportTypeAdapter() {
        super(LayoutIds.user_item_report_type);
    }

    /**
     * Sets status to false on every loaded item and then refreshes the whole list; on an empty
     * list it only triggers a redraw.
     */
    public void clearSelection() {
        List<CatalogListBean.CatalogListItemBean> reportTypeList = getData();
        for (int i = 0; i < reportTypeList.size(); i++) {
            reportTypeList.get(i).setStatus(false);
        }
        notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, CatalogListBean.CatalogListItemBean item, int position) {
        LinearLayout container = helper.getView(ViewIds.ll_report_type);
        TextView tvLabel = helper.getView(ViewIds.tv_report_type_name);

        int colorRes;
        // Both the background and the text color are set in each branch, because recycled row
        // views keep whatever the previous item drew.
        if (item.isStatus()) {
            container.setBackgroundResource(DrawableRes2.user_bg_report_type_select_shape);
            colorRes = ColorResources.color_theme_color;
        } else {
            container.setBackgroundResource(DrawableRes2.user_bg_report_type_shape);
            colorRes = ColorResources.skin_B6BFCE_66FFFFFF;
        }
        tvLabel.setTextColor(ResourceUtils.getColor(colorRes));
        tvLabel.setText(item.getCatalogName());
    }
}
