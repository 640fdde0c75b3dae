/*
 * Binds history rows of handicap records on the same item_index_history layout that
 * IndexHistoryDXAdapter uses: date and league, team names, a host-guest score, the handicap value
 * and a colored result. Unlike that adapter, the handicap is shown as given, with "-" when empty,
 * and the result markers come from string resources instead of literals. Mode 2 swaps the
 * team-name slots, and only mode 1 colors the score by who scored more.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.hxty.data.IndexHistoryItem;

import skin.ColorUtils;

import java.util.ArrayList;

import text.SpanUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class IndexHistoryRQAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * Read by convert and scoreColor on every bind; 2 and 1 are the only values with their own
     * behavior.
     */
    private int mode;

    public IndexHistoryRQAdapter(int mode) {
        super(LayoutRes2.item_index_history, new ArrayList<>());
        this.mode = mode;
    }

    private String fallbackIfEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    private SpannableString resultSpan(String result) {
        if (TextUtils.isEmpty(result)) {
            return SpanUtils.createColorSpan("-", ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff));
        }
        // The three resource strings are tested in the order lose, win, draw, and the first one
        // contained in the result picks the color; a result holding none of them gets the neutral
        // skin color.
        if (result.contains(ResourceUtils.getString(StringRes2.result_lose))) {
            return SpanUtils.createColorSpan(result, 0xFF4185FF);
        }
        if (result.contains(ResourceUtils.getString(StringRes2.result_win))) {
            return SpanUtils.createColorSpan(result, 0xFFF26161);
        }
        if (result.contains(ResourceUtils.getString(StringRes2.result_draw))) {
            return SpanUtils.createColorSpan(result, 0xFF009900);
        }
        return SpanUtils.createColorSpan(result, ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff));
    }

    private SpannableStringBuilder scoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Null or empty scores become "0", so a row with only a host score of "2" reads "2-0".
        String home = fallbackIfEmpty(item.getHostTeamScore(), "0");
        String guest = fallbackIfEmpty(item.getGuestTeamScore(), "0");

        builder.append(home + "-" + guest);
        return builder;
    }

    private int scoreColor(IndexHistoryItem item) {
        if (mode != 1) {
            return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff);
        }
        int home = NumberUtils.parseInt(item.getHostTeamScore(), -1);
        int guest = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
        // NumberUtils.parseInt is given -1 as its fallback, and a negative value on either side
        // keeps the neutral color; "1" and "4" reach the second branch, and equal numbers reach
        // the last.
        if (home < 0 || guest < 0) {
            return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff);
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

        // 让球盘口（ovalue）与赛果（result）
        helper.setText(IdRes2.tv_handicap, fallbackIfEmpty(item.getOvalue(), "-"));
        helper.setText(IdRes2.tv_result, resultSpan(item.getResult()));

        // Alternates by position parity: even rows take skin_f6f7f9_14ffffff, odd rows
        // skin_white_transparent.
        helper.itemView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(),position % 2 == 0 ? ColorRes2.skin_f6f7f9_14ffffff : ColorRes2.skin_white_transparent));
    }
}
