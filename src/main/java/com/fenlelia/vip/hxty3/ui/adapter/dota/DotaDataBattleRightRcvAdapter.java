/*
 * Binds the right-hand columns of the Dota data battle list for more than one game, switched by
 * gameCode. Header rows pick one of two decoded titles and show or collapse a non-LOL group. Score
 * rows show the winner marker, the score, the duration and objective icons, and add dragon icons
 * only when gameCode equals MatchEnum.LOL.code. gameCode is 0 until setGameCode is called, and
 * every bind reads it.
 */
package com.fenlelia.vip.hxty3.ui.adapter.dota;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.hxty3.model.dota.DotaDataBattle;

import java.util.ArrayList;

import codec.StringDecoder;
import app.config2.AppCounters;
import app.res2.LayoutIds;
import res.ViewIds;

public class DotaDataBattleRightRcvAdapter extends BaseMultiItemQuickAdapter<DotaDataBattle, BaseViewHolder> {
    /**
     * Compared with MatchEnum.LOL.code on every bind; it holds 0 until setGameCode runs.
     */
    private int gameCode;

    public DotaDataBattleRightRcvAdapter() {
        super(new ArrayList<>());
        addItemType(AppCounters.retryLimit, LayoutIds.itemDotaDataBattleRightHeader);
        addItemType(AppCounters.total, LayoutIds.itemDotaDataBattleRight);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotaDataBattle item, int position) {
        if (item == null) {
            return;
        }
        if (helper.getItemViewType() == AppCounters.retryLimit) {
            bindGameInfo(helper, item);
        } else {
            bindScoreItem(helper, item);
        }
    }

    private void bindGameInfo(BaseViewHolder helper, DotaDataBattle item) {
        // The header title is one of two decoded strings, chosen by whether the game is LOL.
        helper.setText(ViewIds.tvGameHeaderTitle, gameCode == MatchEnum.LOL.code
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", ""));
        // The non-LOL header group's visibility follows the same LOL test as the title above.
        helper.setGone(ViewIds.groupNonLolHeader, gameCode == MatchEnum.LOL.code);
    }

    private void bindScoreItem(BaseViewHolder helper, DotaDataBattle item) {
        ImageView ivWin = helper.getView(ViewIds.ivWinner);
        // Selected only when getIsWinner() is exactly 1.
        ivWin.setSelected(item.getIsWinner() == 1);
        String leftScore = item.getLeftScore();
        String rightScore = item.getRightScore();
        // Missing scores, null or empty, are replaced by decoded fallback text. For example, left
        // "2" and right empty give "2", the decoded middle text, then the fallback.
        leftScore = TextUtils.isEmpty(leftScore) ? StringDecoder.decode("", "") : leftScore;
        rightScore = TextUtils.isEmpty(rightScore) ? StringDecoder.decode("", "") : rightScore;
        String score = leftScore + StringDecoder.decode("", "") + rightScore;
        helper.setText(ViewIds.tvScore, score);
        helper.setText(ViewIds.tvDuration, item.getDurationStr());

        // 四个图标用 setImageResource()
        helper.setImageResource(ViewIds.ivFirstBlood, item.getFirstBloodId());
        // Each objective icon is a drawable resource id supplied by the model.
        helper.setImageResource(ViewIds.ivFiveKill, item.getFiveKillId());
        helper.setImageResource(ViewIds.ivTenKill, item.getTenKillId());
        helper.setImageResource(ViewIds.ivFirstTower, item.getFirstTowerId());

        // LOL rows switch both dragon views on before filling them. A recycled row may have been
        // collapsed by an earlier non-LOL bind, so that switch is needed to show them again.
        if (gameCode == MatchEnum.LOL.code) {
            helper.setVisible(ViewIds.ivSmallDragon, true);
            helper.setVisible(ViewIds.groupBigDragon, true);
            helper.setImageResource(ViewIds.ivSmallDragon, item.getSmallDragonId());
            helper.setImageResource(ViewIds.ivBigDragon, item.getBigDragonId());
        } else {
            helper.setGone(ViewIds.ivSmallDragon, false);
            helper.setGone(ViewIds.groupBigDragon, false);
        }
    }

    /**
     * Nothing is refreshed here, so rows already bound keep the previous game's header and icons
     * until they are bound again.
     */
    public void setGameCode(int gameCode) {
        this.gameCode = gameCode;
    }
}
