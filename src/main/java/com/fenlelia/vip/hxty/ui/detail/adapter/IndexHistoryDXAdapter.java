/*
 * Binds history rows for one kind of index record: date and league, the two team names, a
 * host-guest score, the handicap value with zeros stripped, and a result colored by its text. The
 * mode given at construction drives two choices: mode 2 swaps which team name goes in the left and
 * right slots, and only mode 1 colors the score by which side scored more. Rows alternate between
 * two skin background colors.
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

import app.format.MatchIndexHelper;

import skin.ColorUtils;

import java.util.ArrayList;

import text.SpanUtils;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IndexHistoryDXAdapter extends BaseQuickAdapter<IndexHistoryItem, BaseViewHolder> {

    /**
     * Fixed for the adapter's life; 1 and 2 are the only values the code tests, and any other
     * value takes the default path of both checks.
     */
    private int mode;

    public IndexHistoryDXAdapter(int mode) {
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
        // Checks run in this order and the first match wins, so a result holding both "小" and "大"
        // gets the first color; text matching none of the three gets the neutral skin color.
        if (result.contains("小")) {
            return SpanUtils.createColorSpan(result, 0xFF4185FF);
        }
        if (result.contains("大")) {
            return SpanUtils.createColorSpan(result, 0xFFF26161);
        }
        if (result.contains("走")) {
            return SpanUtils.createColorSpan(result, 0xFF009900);
        }
        return SpanUtils.createColorSpan(result, ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff));
    }

    private SpannableStringBuilder scoreText(IndexHistoryItem item) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty score shows as "0", so a row with no scores reads "0-0".
        String home = fallbackIfEmpty(item.getHostTeamScore(), "0");
        String guest = fallbackIfEmpty(item.getGuestTeamScore(), "0");

        // 主比分
        builder.append(home + "-" + guest);
        return builder;
    }

    private int scoreColor(IndexHistoryItem item) {
        if (mode != 1) {
            return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff);
        }
        int home = NumberUtils.parseInt(item.getHostTeamScore(), -1);
        int guest = NumberUtils.parseInt(item.getGuestTeamScore(), -1);
        // -1 is the parse fallback, so a missing or non-numeric score keeps the neutral color; "3"
        // and "1" give the first fixed color, and "2" and "2" give the last.
        if (home < 0 || guest < 0) {
            return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_333333_e6ffffff);
        }
        if (home > guest) return 0xFFFF0505;
        if (home < guest) return 0xFF4185FF;
        return 0xFF009900;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexHistoryItem item, int position) {
        helper.setText(IdRes2.tv_date, DateUtils.formatTime(NumberUtils.parseLong(item.getMatchTime()), "yy/MM/dd"));
        helper.setText(IdRes2.tv_league, item.getLeagueName());

        // 主队名 + 客队名
        String home = mode == 2 ? item.getGuestTeamName() : item.getHostTeamName();
        String away = mode == 2 ? item.getHostTeamName()  : item.getGuestTeamName();
        helper.setText(IdRes2.tv_home_team, StringUtils.truncate(home, 4));
        helper.setText(IdRes2.tv_middle, scoreText(item));
        helper.setText(IdRes2.tv_guest_team, StringUtils.truncate(away, 4));
        helper.setTextColor(IdRes2.tv_middle, scoreColor(item));

        helper.setText(IdRes2.tv_handicap, MatchIndexHelper.stripZeros(item.getOvalue()));

        // 赛果
        helper.setText(IdRes2.tv_result, resultSpan(item.getResult()));

        // Even positions (0, 2, ...) get the first skin color and odd ones the second, which
        // stripes the rows.
        helper.itemView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(),position % 2 == 0 ? ColorRes2.skin_f6f7f9_14ffffff : ColorRes2.skin_white_transparent));
    }
}
