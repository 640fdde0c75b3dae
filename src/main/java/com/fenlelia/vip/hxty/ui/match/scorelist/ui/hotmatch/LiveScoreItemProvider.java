/*
 * Binds a hot-match row of item type 3 from the match inside a HotMatchScoreBean: league name and
 * color, logos, kickoff time, ranks, shortened team names, focus button, score, state text and
 * heat count. It follows the same steps and score rules as the type-2 provider but has no odds
 * row, no flicker clock and no detach listener, and it colors the heat count differently. The
 * adapter holds one instance and calls bindMatchItem for each type-3 item.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import app.format.DisplayTextHelper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.state2.ModeHolder;
import app.match.scoreview.ScheduleViewUtils;
import app.util.ImageLoader;
import skin.ColorUtils;

public class LiveScoreItemProvider extends BaseItemProvider {
    /**
     * Static, so one formatter is shared by every instance of this class and by every bind.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());


    public LiveScoreItemProvider(Context context) {
        super(context);
    }

    public List<ItemLayout> getItemTypes() {
        List<ItemLayout> data = new ArrayList<>();
        // Type 3 is the value the adapter's dispatchBind checks before calling bindMatchItem here.
        data.add(new ItemLayout(3, LayoutRes2.item_hot_match_schedule));
        return data;
    }


    public void bindMatchItem(BaseViewHolder helper, HotMatchScoreBean hotMatchScoreBean, int pos) {
        MatchScheduleListItemBean itemBean = hotMatchScoreBean.getMatch();
        // A row without match data is left untouched, keeping whatever a reused view showed
        // before.
        if (itemBean == null) {
            return;
        }
        TextView tvMatchName = helper.getView(IdRes2.tv_match_name);
        TextView tvMatchTime = helper.getView(IdRes2.tv_match_time);
        TextView tvMatchState = helper.getView(IdRes2.tv_match_state);
        ShineButton mConversionIcon = helper.getView(IdRes2.btn_focus);
        ImageView mGuestIcon = helper.getView(IdRes2.iv_guest_logo);
        ImageView mHomeIcon = helper.getView(IdRes2.iv_host_logo);
        TextView tvGuestOrd = helper.getView(IdRes2.tv_guest_name);
        TextView tvHomeOrd = helper.getView(IdRes2.tv_host_name);
        TextView tvGuestRank = helper.getView(IdRes2.tv_guest_rank);
        TextView tvHomeRank = helper.getView(IdRes2.tv_host_rank);
        TextView tvGuestResult = helper.getView(IdRes2.tv_guest_score);
        TextView tvHomeResult = helper.getView(IdRes2.tv_host_score);
        ImageView guideMarkerView = helper.getView(IdRes2.iv_anchor);
        ModeHolder.ModeState mode = ModeHolder.settings;

        String leagueRaw = DisplayTextHelper.pickDisplayText(mode.getLevel(), itemBean.leagueName, itemBean.tcLeagueName, itemBean.enLeagueName, 0, 0);
        tvMatchName.setText(leagueRaw);

        // Falls back to the skin color when the league color can't be parsed.
        int leagueColor = DisplayTextHelper.parseColorOr(itemBean.getLeagueColor(), ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF));
        tvMatchName.setTextColor(leagueColor);

        //放入图片
        ImageLoader.displayMdp(context, itemBean.guestTeamLogo, mGuestIcon);
        ImageLoader.displayMdp(context, itemBean.hostTeamLogo, mHomeIcon);

        //放入时间
        String time = DateUtils2.formatTime(itemBean.matchTime, timeFormat);
        tvMatchTime.setText(time);

        // A rank "7" shows as "[7]"; a null or empty rank clears the view so no old rank stays on
        // a reused row.
        if (!TextUtils.isEmpty(itemBean.guestTeamRank)) {
            tvGuestRank.setText("[" + itemBean.guestTeamRank + "]");
        } else {
            tvGuestRank.setText("");
        }

        if (!TextUtils.isEmpty(itemBean.hostTeamRank)) {
            tvHomeRank.setText("[" + itemBean.hostTeamRank + "]");
        } else {
            tvHomeRank.setText("");
        }

        //主客队名
        String myHome = DisplayTextHelper.pickDisplayText(mode.getLevel(), itemBean.hostTeamName, itemBean.tcHostTeamName, itemBean.enHostTeamName, 1, 0);
        // setShortText cuts names over six characters to six plus "...".
        setShortText(myHome, tvHomeOrd);

        String myGuest = DisplayTextHelper.pickDisplayText(mode.getLevel(), itemBean.guestTeamName, itemBean.tcGuestTeamName, itemBean.enGuestTeamName, 1, 0);
        setShortText(myGuest, tvGuestOrd);

        //改变按钮状态
        mConversionIcon.setChecked(itemBean.focus == 1);

        ScheduleViewUtils.bindTextIfNotEmpty(helper, IdRes2.tv_jc_round, itemBean.getJcRound());
        ScheduleViewUtils.bindFlagVisible(helper, IdRes2.iv_tips, itemBean.getHasTips());
        ScheduleViewUtils.bindVisibleIfEnabled(helper, IdRes2.iv_hot_flag, itemBean.getHasHot());

        // Only status 1 shows the focus button and wires its click; other statuses hide it and
        // drop its listener so a reused row keeps none.
        if (itemBean.getStatus() == 1) {
            mConversionIcon.setVisibility(View.VISIBLE);
            helper.addOnClickListener(IdRes2.btn_focus);
        } else {
            mConversionIcon.setVisibility(View.GONE);
            helper.setOnClickListener(IdRes2.btn_focus, null);
        }

        // 主播图标
        ScheduleViewUtils.loadAnchorImage(itemBean, guideMarkerView, context);

        int status = itemBean.status;
        int statusCode = itemBean.statusCode;
        // Status 4 or code 41 or 42: status 1 or 4 shows grey "-", other statuses a red "0" on
        // both sides. Otherwise status 1 or 4 shows "-" and the rest show getMaxScore, blank when
        // null or -1. Example: status 2, code 0, scores 2 and 1 show "2" and "1".
        if (4 == status || 41 == statusCode || 42 == statusCode) {

            if (itemBean.getStatus() == 1 || itemBean.getStatus() == 4) {
                tvHomeResult.setText("-");
                tvGuestResult.setText("-");

                tvHomeResult.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
                tvGuestResult.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
            } else {
                tvHomeResult.setText("0");
                tvGuestResult.setText("0");

                tvHomeResult.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
                tvGuestResult.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
            }

        } else {

            if (itemBean.getStatus() == 1 || itemBean.getStatus() == 4) {
                tvHomeResult.setText("-");
                tvGuestResult.setText("-");

                tvHomeResult.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
                tvGuestResult.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff));
            } else {

                tvHomeResult.setText(integerToString(ScheduleViewUtils.getMaxScore(true, itemBean)));

                tvGuestResult.setText(integerToString(ScheduleViewUtils.getMaxScore(false, itemBean)));

                tvHomeResult.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));
                tvGuestResult.setTextColor(ContextCompat.getColor(context, ColorRes2.color_ff4343));

            }
        }


        //设置时间状态
        String state = ConstantStatusCode.getSCString(
                itemBean.matchTime,
                itemBean.status,
                itemBean.statusCode,
                (int) itemBean.timePlayed,
                3);
        // The final argument 3 to getSCString above matches this row's item type, as does the 3
        // given to bindClickToOpenMatch.
        tvMatchState.setText(state);
        // Status 2 uses the fixed ARGB value 0xFFFF4343; any other status uses the grey skin
        // color.
        int intb = itemBean.status == 2 ? 0xFFFF4343 : ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff);
        tvMatchState.setTextColor(intb);

        // Must follow the score block so updateScoreColors can override the red set there for a
        // pushed change at status 2.
        if (itemBean.isScorePush && itemBean.getStatus() == 2) {
            ScheduleViewUtils.updateScoreColors(tvHomeResult, tvGuestResult, itemBean);
        }

        ViewGroup bindContain = helper.getView(IdRes2.ll_match_container);
        ScheduleViewUtils.bindClickToOpenMatch(bindContain, itemBean, 3);

        // Registered each bind so taps on the row area reach the adapter's child-click handler.
        helper.addOnClickListener(IdRes2.item_click_area);

        int hotValue = itemBean.getHotValue();
        updateHotValue(helper, hotValue);
    }
    /**
     * Above 9999 shows "9999+" in the fixed color "#ff4343" with the animation in place of the
     * icon; otherwise the plain count in the skin color. Example: 10000 shows "9999+", 9999 shows
     * "9999".
     */
    private void updateHotValue(BaseViewHolder helper, int hotValue) {
        TextView tvHot = helper.getView(IdRes2.tv_hot_value);
        ImageView ivHot = helper.getView(IdRes2.iv_hot_icon);
        LottieAnimationView lavHot = helper.getView(IdRes2.lav_hot);
        if (hotValue > 9999) {
            tvHot.setText("9999+");
            tvHot.setTextColor(Color.parseColor("#ff4343"));
            ivHot.setVisibility(View.GONE);
            lavHot.setVisibility(View.VISIBLE);
            lavHot.playAnimation();
        } else {
            tvHot.setText(hotValue + "");
            tvHot.setTextColor(ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_99FFFFFF));
            tvHot.setVisibility(View.VISIBLE);
            ivHot.setVisibility(View.VISIBLE);
            lavHot.setVisibility(View.GONE);
        }
    }

    /**
     * Null or -1 becomes an empty text; any other value its decimal string.
     */
    private String integerToString(Integer num) {
        if (num == null || num == -1) {
            return "";
        }
        return String.valueOf(num);
    }

    /**
     * Keeps the first six characters plus "..." for longer text; null, empty or short text is set
     * unchanged, and the catch sets the unshortened text.
     */
    private void setShortText(String note, TextView tv) {
        try {
            if (!TextUtils.isEmpty(note) && note.length() > 6) {
                note = note.substring(0, 6) + "...";
                tv.setText(note);
            } else {
                tv.setText(note);
            }
        } catch (Exception e) {
            tv.setText(note);
        }
    }


}
