/*
 * Binds each CusDataBean to an item_company row with its head letter, Chinese name, district and
 * main organisation, plus a check icon whose selected state mirrors the bean; taps on that icon go
 * to the adapter's child-click callback.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.CusDataBean;

import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class CompanyAdapter extends BaseQuickAdapter<CusDataBean, BaseViewHolder> {

    public CompanyAdapter(@Nullable List<CusDataBean> data) {
        super(LayoutRes2.item_company, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CusDataBean item, int position) {
        String title = item.getHeadLetter();
        // The footer shows only on the bean flagged as last, so a group's closing row can be
        // marked by the data.
        helper.setVisibleGone(IdRes2.company_footer, item.isLast());

        helper.setText(IdRes2.tv_head_letter, title);
        helper.setText(IdRes2.tv_company_name, item.getCnName());
        helper.setText(IdRes2.tv_company_district, item.getDistrict());
        String mainOrg = item.getMainOrg();
        helper.setText(IdRes2.tv_desc, mainOrg);
        // The description view is hidden when the main organisation is null or empty.
        helper.setVisible(IdRes2.tv_desc, !TextUtils.isEmpty(mainOrg));
        ImageView checkIv = (ImageView) helper.getView(IdRes2.iv_check);
        checkIv.setSelected(item.isSelected());
        // Registering the icon as a clickable child routes taps to the host; the icon's look comes
        // from the selected flag set just above.
        helper.addOnClickListener(IdRes2.iv_check);
    }
}
