/*
 * Supplies the parts of a same-history screen for one index type: the name and title built from
 * StringConstants.text28, a three-slot 胜/平/负 summary, an IndexHistoryEurAdapter for the list, and
 * an inflated column header. The class holds no fields, so every call is independent.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty.data.IndexHistoryData;
import com.fenlelia.vip.hxty.data.IndexHistoryItem;
import com.fenlelia.vip.hxty.ui.detail.adapter.IndexHistoryEurAdapter;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import app.strings.StringConstants;

public class EURIndexHistoryStrategy implements IndexHistoryStrategy {
    @Override
    public String getName() {
        return StringConstants.text28;
    }

    @Override
    public String getTitle() {
        return "历史相同" + StringConstants.text28;
    }

    @Override
    public String[] getMultTV03(IndexHistoryData data) {
        // The result always has three slots; when data is null, all three stay null instead of the
        // array being empty.
        String[] texts = new String[3];
        if (data != null) {
            texts[0] = data.getWin() + "胜";
            texts[1] = data.getDraw() + "平";
            texts[2] = data.getLose() + "负";
        }
        return texts;
    }

    @Override
    public BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> getAdapter(int playerHistoryTagType) {
        return new IndexHistoryEurAdapter(playerHistoryTagType);
    }

    @Override
    public View getTitleView(Context mContext, ViewGroup container, int playerHistoryTagType) {
        View view = LayoutInflater.from(mContext).inflate(LayoutRes2.mlf, container, false);
        TextView firstTv = view.findViewById(IdRes2.zw);
        TextView thirdTv = view.findViewById(IdRes2.jq3);
        // Only the third view is null-checked. firstTv is used directly, so the layout must
        // contain IdRes2.zw.
        if (thirdTv != null){
            thirdTv.setText(StringConstants.text33);
        }
        firstTv.setText("主队 比分 客队");
        return view;
    }
}
