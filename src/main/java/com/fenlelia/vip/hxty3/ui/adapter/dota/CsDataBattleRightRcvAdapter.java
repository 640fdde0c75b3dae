/*
 * Binds the right-hand columns of the CS battle list: a header type that gets no data, and match
 * rows with a winner marker, a score, the map name and four result icons. convert routes each
 * non-null item by view type. The adapter holds no state, so every value is read from the item on
 * each bind.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.dota.CsDataBattle;

import java.util.ArrayList;

import codec.StringDecoder;
import app.config2.AppCounters;
import app.res2.LayoutIds;
import res.ViewIds;

public class CsDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<CsDataBattle, BaseViewHolder> {

    public CsDataBattleRightRcvAdapter() {
        super(new ArrayList<>());
        addItemType(AppCounters.retryLimit, LayoutIds.itemCsDataBattleRightHeader);
        addItemType(AppCounters.total, LayoutIds.itemCsDataBattleRight);
    }

    @Override
    protected void convert(BaseViewHolder helper, CsDataBattle item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindPlaceholder(helper, item);
        } else {
            bindMatchDetail(helper, item);
        }
    }

    private void bindPlaceholder(BaseViewHolder helper, CsDataBattle item) {
        // 占位行无数据，保持空白
    }

    private void bindMatchDetail(BaseViewHolder helper, CsDataBattle item) {
        ImageView ivWin = helper.getView(ViewIds.ivWinner);
        // The winner view is selected only when getIsWinner() is exactly 1; every other value
        // leaves it unselected.
        ivWin.setSelected(item.getIsWinner() == 1);
        String leftScore = item.getLeftScore();
        String rightScore = item.getRightScore();
        // TextUtils.isEmpty is also true for null, so a missing score shows as empty text rather
        // than the word null. For example, left "16" and right null give "16", then the decoded
        // middle text, then nothing.
        leftScore = TextUtils.isEmpty(leftScore) ? "" : leftScore;
        rightScore = TextUtils.isEmpty(rightScore) ? "" : rightScore;
        String score = leftScore + StringDecoder.decode("", "") + rightScore;
        helper.setText(ViewIds.tvScore, score);
        helper.setText(ViewIds.tvMapName, item.getMapName());

        // 四个图标用 setImageResource()
        helper.setImageResource(ViewIds.ivR1, item.getR1Id());
        // Icons arrive as drawable resource ids from the model, not URLs, so they are set directly
        // without an image loader.
        helper.setImageResource(ViewIds.ivR16, item.getR16Id());
        helper.setImageResource(ViewIds.ivFirstFive, item.getFirstFiveId());
        helper.setImageResource(ViewIds.ivFirstTen, item.getFirstTenId());
    }
}
