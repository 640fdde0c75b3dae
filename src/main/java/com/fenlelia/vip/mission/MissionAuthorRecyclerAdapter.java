/*
 * Binds each MissionAuthorBean row of a RecyclerView. For every row it builds a fresh
 * MissionAuthorAdapter for the row's TableList and hands it the author flag, a colored progress
 * header and the bean itself. The Activity stored by setActivity is passed to every per-row
 * adapter, so it has to be set before rows bind or those adapters get null.
 */
package com.fenlelia.vip.mission;

import android.app.Activity;
import android.text.SpannableStringBuilder;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.common.data.bean.MissionAuthorBean;
import com.fenlelia.vip.common.widget.TableList;

import app.data2.MissionAuthorAdapter;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import text.SpanUtils;

import java.util.List;

public class MissionAuthorRecyclerAdapter extends BaseQuickAdapter<MissionAuthorBean, BaseViewHolder> {
    private Activity activity;
    public MissionAuthorRecyclerAdapter(@Nullable List<MissionAuthorBean> data) {
        super(LayoutRes2.item_mission_author, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MissionAuthorBean item, int position) {
        TableList tableList = baseViewHolder.itemView.findViewById(IdRes2.author_table);
        // A new adapter is created on every bind, so nothing from a recycled row's previous item
        // carries over.
        MissionAuthorAdapter authorAdapter = new MissionAuthorAdapter(activity);
        authorAdapter.setAuthorized(item.getAuthor());
        tableList.setAdapter(authorAdapter);
        int count = item.getValue();
        int maxCount = item.getTotalNumberOfGoals();
        SpannableStringBuilder headTitleBuilder = new SpannableStringBuilder();
        int other_color = 0xFFFFE450;
        headTitleBuilder.append(item.getName());
        headTitleBuilder.append(" (");
        headTitleBuilder.append(SpanUtils.createColorSpan(String.valueOf(count),other_color));
        // The header reads the name, the value in color, and "/total" only while the value does
        // not exceed the total. A value of 3 with a total of 5 gives "Name (3/5)"; a value of 7
        // with a total of 5 gives "Name (7)".
        if(count <= maxCount){
            headTitleBuilder.append("/");
            headTitleBuilder.append(String.valueOf(maxCount));
        }
        headTitleBuilder.append(")");
        authorAdapter.setHeadText(headTitleBuilder);
        authorAdapter.setAuthorBean(item);
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }
}
