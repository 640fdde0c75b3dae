/*
 * Lists system messages with a formatted creation time and their content, giving only the first
 * row an extra top margin.
 */
package com.fenlelia.vip.user.ui.account.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.user.data.MySystemMessageInfo;

import java.util.List;

import app.res3.DimenIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

import text.TextFormatter;

public class MySystemMessageAdapter extends BaseQuickAdapter<MySystemMessageInfo, BaseViewHolder> {


    public MySystemMessageAdapter( @Nullable List<MySystemMessageInfo> data) {
        super(LayoutIds.item_my_system_message, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MySystemMessageInfo item, int position)
    {
        // Both branches write the margin because holders are recycled; without the reset to 0, a
        // holder first used at position 0 would keep dp_10 at any later position. The layout
        // params must be MarginLayoutParams, or the cast fails.
        if (position==0)
        {
            ((ViewGroup.MarginLayoutParams)helper.itemView.getLayoutParams()).topMargin=(int) ResourceUtils.getDimension(DimenIds.dp_10);
        }else
        {
            ((ViewGroup.MarginLayoutParams)helper.itemView.getLayoutParams()).topMargin=0;
        }
        helper.setText(ViewIds.tv_system_time, TextFormatter.formatTime(DateUtils2.INSTANCE.parseTimestamp(item.getCreatedDate())));
        helper.setText(ViewIds.tv_system_content, item.getContent());
    }
}
