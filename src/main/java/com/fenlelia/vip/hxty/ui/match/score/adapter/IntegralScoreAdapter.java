/*
 * Shows grouped standings as a two-type list: type 1 rows get a fixed title text and type 2 rows
 * host a nested RecyclerView of team rows. For each type 2 row it builds a map from team id to
 * label out of the stat list. It hands that map, the promotions and the current floatTabType to a
 * new IntegralScoreSubAdapter, which draws the team rows.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.util.ArrayMap;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.Promotion;
import com.fenlelia.vip.baselib.api.data.ScoreData;
import com.fenlelia.vip.baselib.api.data.ScoreDataBean;

import java.util.List;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 积分分组列表切换 适配器
 */
public class IntegralScoreAdapter extends BaseMultiItemQuickAdapter<ScoreData, BaseViewHolder> {
    /**
     * Read when a type 2 row is bound, so a change reaches only rows bound afterwards.
     */
    private int floatTabType;
    public IntegralScoreAdapter(List<ScoreData> data) {
        super(data);
        addItemType(1, LayoutRes2.item_integral_score_title);
        addItemType(2, LayoutRes2.item_integral_score_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScoreData scoreData, int position) {
        final List<Promotion> promotions = scoreData.getPromotions();
        final List<ScoreDataBean> bean = scoreData.getStat();
        if (scoreData.getItemType() == 1) {
            holder.setText(IdRes2.tv_rank_title, "球队排名");
        } else if (scoreData.getItemType() == 2) {
            // A name not yet among the map's values is stored, and a name already seen is stored
            // again only when the previous row's name differs; otherwise the team gets "". For
            // names A, A, B, A the four teams get A, "", B, A, so only the row that starts a run
            // carries a label. A team id seen twice keeps the later value.
            ArrayMap<String, String> map = new ArrayMap<>(promotions.size());
            RecyclerView recyclerView = holder.getView(IdRes2.rv_score_list);
            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            for (int i=0,l=bean.size();i<l;i++) {
                final ScoreDataBean dataBean = bean.get(i);
                String PromotionCnName = dataBean.getPromotionCnName();
                if (TextUtils.isEmpty(PromotionCnName)) PromotionCnName = "";
                String TeamId = String.valueOf(dataBean.getTeamId());
                if (map.containsValue(PromotionCnName)) {
                    if (i > 0) {
                        String LastPromotionCnName = bean.get(i - 1).getPromotionCnName();
                        if (TextUtils.isEmpty(LastPromotionCnName)) LastPromotionCnName = "";
                        if (PromotionCnName.equals(LastPromotionCnName) ){
                            map.put(TeamId, "");
                        } else {
                            map.put(TeamId, PromotionCnName);
                        }
                    }
                } else {
                    map.put(TeamId, PromotionCnName);
                }
            }
            IntegralScoreSubAdapter subAdapter = new IntegralScoreSubAdapter(bean, map, promotions, floatTabType);
            recyclerView.setAdapter(subAdapter);
        }

    }

    public int getFloatTabType() {
        return floatTabType;
    }

    public void setFloatTabType(int floatTabType) {
        this.floatTabType = floatTabType;
    }
}
