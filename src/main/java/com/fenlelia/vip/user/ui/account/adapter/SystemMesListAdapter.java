/*
 * Renders system message rows with an icon chosen by message type, a date header and the content
 * text. The date header works like a section title. It is hidden when the row's non-empty
 * differText equals that of the row just above in mData, so consecutive messages from the same
 * date share one header.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.user.data.MesTypeListBeen;

import java.util.List;

import app.res3.DrawableRes2;
import app.res3.ViewIds;
import app.res3.LayoutIds;

public class SystemMesListAdapter extends BaseQuickAdapter<MesTypeListBeen, BaseViewHolder> {


    public SystemMesListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(LayoutIds.item_system_mes_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MesTypeListBeen item,  int position) {
        // Types 9, 10 and 11 share one icon; any type without a case, such as 1, 7 or 8, gets the
        // default icon.
        switch (item.getType()) {
            case 2:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_like);
                break;
            case 3:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_type_3);
                break;
            case 4:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_link);
                break;
            case 5:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_type_5);
                break;
            case 6:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_user);
                break;
            case 9:
            case 10:
            case 11:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_type_9);
                break;
            default:
                helper.setImageResource(ViewIds.iv_icon,DrawableRes2.ic_message_default);
                break;
        }

        //日期显示与不显示
        //同一天，日期显示（item.getDifferText()区分的文字）一样
        if (position!=0&&!TextUtils.isEmpty(item.getDifferText())&&item.getDifferText().equals(mData.get(position-1).getDifferText()))
        {
            // Example: rows with differText "A", "A", "B" show the header, hide it, then show it
            // again. An empty text always shows, because the comparison is skipped.
            DensityUtils.setVisibilityIfChanged(helper.getView(ViewIds.tv_date), View.GONE);
        }else {
            //日期
            helper.setText(ViewIds.tv_date, item.getDifferText());
            DensityUtils.setVisibilityIfChanged(helper.getView(ViewIds.tv_date), View.VISIBLE);
        }
        //内容
        helper.setText(ViewIds.tv_content, item.getContent());

    }
}
