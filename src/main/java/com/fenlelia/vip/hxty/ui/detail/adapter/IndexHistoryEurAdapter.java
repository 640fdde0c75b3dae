/*
 * Binds history rows of 1-X-2 odds on their own row layout: date and league, team names, a
 * host-guest score, and three odds values formatted by MatchIndexHelper.formatFloat. As in the
 * other history adapters, mode 2 swaps the team names between the left and right slots, only mode
 * 1 colors the score by who scored more, and rows alternate two skin backgrounds.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import app.format.MatchIndexHelper;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.hxty.data.IndexHistoryItem;

import skin.ColorUtils;

import java.util.ArrayList;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IndexHistoryEurAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    private int mode;

    public IndexHistoryEurAdapter(int mode) {
        super(LayoutRes2.item_index_history_eur, new ArrayList<>());
        this.mode = mode;
    }

    /**
     * The text is shown as it comes, so "2" stays "2"; empty text gets the fallback.
     */
    private String formatOrFallback(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private SpannableStringBuilder scoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Null or empty scores fall back to "0", so "" and "1" show as "0-1".
        String home = formatOrFallback(item.getHostTeamScore(), "0");
        String guest = formatOrFallback(item.getGuestTeamScore(), "0");
        builder.append(home + "-" + guest);
        return builder;
    }

    private int scoreColor(IndexHistoryItem item) {
        if (mode != 1) {
            // Outside mode 1 the score keeps one fixed color that is read from no skin resource.
            return 0xFF333333; // #333333
        }
        // Parses the raw strings, the same text that is shown. "2" counts as 2 here and
        // is shown as "2".
        int home = NumberUtils.parseInt(item.getHostTeamScore(), -1);
        int guest = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
        // Any negative value, including the -1 fallback, keeps the fixed color; "0" and "0" pass
        // this check and get the equal-scores color below.
        if (home < 0 || guest < 0) {
            return 0xFF333333; // #333333
        }
        if (home > guest) return 0xFFFF0505;
        if (home < guest) return 0xFF4185FF;
        return 0xFF009900;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        // 顶部：日期 + 联赛
        helper.setText(IdRes2.tv_date, DateUtils.formatTime(NumberUtils.parseLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes2.tv_league, item.getLeagueName());

        // 主队名 + 客队名
        String home = mode == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String away = mode == 2 ? item.getHostTeamName()  : item.getGuestTeamName();
        helper.setText(IdRes2.tv_home_team, StringUtils.truncate(home, 4));
        helper.setText(IdRes2.tv_middle, scoreText(item));
        helper.setText(IdRes2.tv_guest_team, StringUtils.truncate(away, 4));

        helper.setTextColor(IdRes2.tv_middle, scoreColor(item));

        // 欧赔 1-X-2
        helper.setText(IdRes2.tv_odds_1, MatchIndexHelper.formatFloat(item.getOvalueForType1()));
        helper.setText(IdRes2.tv_odds_2, MatchIndexHelper.formatFloat(item.getOvalueForType2()));
        helper.setText(IdRes2.tv_odds_x, MatchIndexHelper.formatFloat(item.getOvalueForTypeX()));

        // Even positions take the first skin color and odd ones the second.
        helper.itemView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(),position % 2 == 0 ? ColorRes2.skin_f6f7f9_14ffffff : ColorRes2.skin_white_transparent));
    }
}
