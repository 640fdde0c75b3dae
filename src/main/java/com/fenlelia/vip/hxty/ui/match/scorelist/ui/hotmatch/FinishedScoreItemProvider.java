/*
 * Binds one hot-match row of item type 2 from the MatchScheduleListItemBean inside a
 * HotMatchScoreBean: league name and color, logos, kickoff time, ranks, shortened team names,
 * focus button, score, state text, clock and heat count. Midway, bindLiveStatus picks an odds
 * entry through selectOdds from the app's odds mode and the match status, writes up to three odds
 * texts, and passes them to one OddsColorizer that this provider shares across every row it binds.
 * Row views are reused, so most steps set both the shown and the cleared state of a view. A detach
 * listener kept in the row's tag clears odds flicker when the row leaves the window.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import app.format.DisplayTextHelper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.FlickerClock;
import com.fenlelia.vip.common.widget.shinebutton.ShineButton;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.state2.AppSettings;
import app.state2.ModeHolder;
import app.match.scoreview.ScheduleViewUtils;
import app.sport.flags.LiveFeatureFlags;
import app.log.Logger;
import app.util.ImageLoader;
import skin.ColorUtils;
import odds.OddsColorizer;

public class FinishedScoreItemProvider extends BaseItemProvider {

    private float cornerRadius = 0;
    private OddsColorizer flickerHelper;

    public FinishedScoreItemProvider(Context context) {
        super(context);
        cornerRadius = DensityUtils.INSTANCE.dpToPx(8.5f);
        // Created once per provider and used by every bindLiveStatus call and every detach
        // listener, so odds colors and flicker state span all type-2 rows. It is never null after
        // construction, which is why computeColors is called without a check.
        flickerHelper = new OddsColorizer();
    }

    public List<ItemLayout> getItemTypes() {
        List<ItemLayout> data = new ArrayList<>();
        // Type 2 must match the value dispatchBind in the adapter tests before routing an item to
        // bindMatchItem.
        data.add(new ItemLayout(2, LayoutRes2.item_hot_match_score));
        return data;
    }

    /**
     * Formats matchTime as 24-hour hours and minutes in the device locale; one instance is shared
     * by all rows this provider binds.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public void bindMatchItem(BaseViewHolder helper, HotMatchScoreBean hotMatchScoreBean, int pos) {
        MatchScheduleListItemBean itemBean = hotMatchScoreBean.getMatch();
        // A row without match data is left as it was; nothing is reset, so a reused view keeps its
        // earlier content.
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

        // parseColorOr falls back to the skin color, so a league color that fails to parse still
        // leaves a readable name.
        int leagueColor = DisplayTextHelper.parseColorOr(itemBean.getLeagueColor(), ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF));
        tvMatchName.setTextColor(leagueColor);

        //放入图片
        ImageLoader.displayMdp(context, itemBean.guestTeamLogo, mGuestIcon);
        ImageLoader.displayMdp(context, itemBean.hostTeamLogo, mHomeIcon);

        //放入时间
        String time = DateUtils2.formatTime(itemBean.matchTime, timeFormat);
        tvMatchTime.setText(time);

        // A rank "5" shows as "[5]"; a null or empty rank clears the view so a reused row shows no
        // old rank.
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
        // Names longer than six characters are cut by setShortText, so team names don't overflow
        // the row.
        setShortText(myHome, tvHomeOrd);

        String myGuest = DisplayTextHelper.pickDisplayText(mode.getLevel(), itemBean.guestTeamName, itemBean.tcGuestTeamName, itemBean.enGuestTeamName, 1, 0);
        setShortText(myGuest, tvGuestOrd);

        //改变按钮状态
        mConversionIcon.setChecked(itemBean.focus == 1);

        ScheduleViewUtils.bindTextIfNotEmpty(helper, IdRes2.tv_jc_round, itemBean.getJcRound());
        ScheduleViewUtils.bindFlagVisible(helper, IdRes2.iv_tips, itemBean.getHasTips());
        ScheduleViewUtils.bindVisibleIfEnabled(helper, IdRes2.iv_hot_flag, itemBean.getHasHot());

        // The focus button is shown and wired to the adapter's child-click handling only for
        // status 1; any other status hides it and removes its listener, so a reused row can't keep
        // a click from an earlier match.
        if (itemBean.getStatus() == 1) {
            mConversionIcon.setVisibility(View.VISIBLE);
            helper.addOnClickListener(IdRes2.btn_focus);
        } else {
            mConversionIcon.setVisibility(View.GONE);
            helper.setOnClickListener(IdRes2.btn_focus, null);
        }

        // 主播图标
        ScheduleViewUtils.loadAnchorImage(itemBean, guideMarkerView, context);

        // Touches only the odds views and the row's tag and attach listeners, so it does not
        // interfere with the score steps that follow.
        bindLiveStatus(helper, itemBean, pos);
        int status = itemBean.status;
        int statusCode = itemBean.statusCode;
        // With status 4 or status code 41 or 42, status 1 or 4 shows "-" in grey and every other
        // status shows a fixed "0" for both sides in red. Example: status 3 with code 41 shows "0"
        // and "0".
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

            // Outside those codes, statuses other than 1 and 4 show getMaxScore for each side; a
            // null or -1 score becomes an empty text through integerToString.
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
                2);
        // The last argument 2 passed to getSCString equals this row's item type, as does the 2
        // given to bindClickToOpenMatch below.
        tvMatchState.setText(state);
        // Status 2 colors the state text with the fixed ARGB value 0xFFFF4343; any other status
        // uses the grey skin color.
        int intb = itemBean.status == 2 ? 0xFFFF4343 : ColorUtils.getColor(context, ColorRes2.skin_9BA7BD_66ffffff);
        tvMatchState.setTextColor(intb);

        // The clock can show only for status 2; other statuses hide it. setGone shows it when statusLable passes
        // isValidScore, and flicker is enabled under the same condition.
        if (itemBean.status == 2) {
            boolean showClock = ScheduleViewUtils.isValidScore(itemBean.statusLable);
            helper.setGone(IdRes2.flicker_clock, showClock);
            FlickerClock clock = helper.getView(IdRes2.flicker_clock);
            clock.setFlickerEnabled(showClock);
        } else {
            helper.setGone(IdRes2.flicker_clock, false);
            FlickerClock clock = helper.getView(IdRes2.flicker_clock);
            clock.setFlickerEnabled(false);
        }
        // Runs after the score colors are set, so for a pushed score change at status 2,
        // updateScoreColors decides the final color.
        if (itemBean.isScorePush && itemBean.getStatus() == 2) {
            ScheduleViewUtils.updateScoreColors(tvHomeResult, tvGuestResult, itemBean);
        }

        ViewGroup bindContain = helper.getView(IdRes2.ll_match_container);
        ScheduleViewUtils.bindClickToOpenMatch(bindContain, itemBean, 2);

        // Registered on every bind so the adapter's child-click handler receives taps on the row
        // area.
        helper.addOnClickListener(IdRes2.item_click_area);

        int hotValue = itemBean.getHotValue();
        updateHotValue(helper, hotValue);
    }

    // Picks the odds entry for the odds mode; while playing only the live entry is used
    private MatchOdsItemBean selectOdds(MatchOdsBean ods, int mode, int statusType) {
        // With no odds data, bindLiveStatus falls back to getSearchOds for the middle view.
        if (ods == null) {
            return null;
        }
        // Outside status 2 the mode's own entry is the fallback. Example: mode 2, status 3, _128
        // null returns _2; at status 2 a null _128 gives null.
        if (mode == 1) {
            if (statusType == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();
            }
        } else if (mode == 2) {
            if (statusType == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();
            }
        } else if (mode == 3) {
            if (statusType == 2) {
                return ods.get_122();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();
            }
        }
        // An odds mode other than 1, 2 or 3 yields no entry.
        return null;
    }

    /**
     * Fills the three odds views for a row, swaps in a fresh detach listener, and has the shared
     * colorizer compute and apply a color per view before it records the new texts.
     */
    private void bindLiveStatus(BaseViewHolder helper, MatchScheduleListItemBean itemBean, int position) {
        if (helper == null || itemBean == null) {
            return;
        }
        // The stored mode is read as an int with 1 passed as the fallback; it chooses the odds
        // entry in selectOdds and which views get text below.
        int mode = NumberUtils.parseInt(AppSettings.instance.getMode(), 1);
        // A match that is neither finished, playing nor waiting has its odds layout hidden with
        // INVISIBLE, which keeps its space so the row height doesn't change.
        if (!itemBean.isFinished() && !itemBean.isPlaying() && !itemBean.isWaiting()) {
            ((ViewGroup) helper.getView(IdRes2.layout_odds)).setVisibility(View.INVISIBLE);
            return;
        }

        ViewGroup status = helper.getView(IdRes2.layout_odds);
        TextView guapan = helper.getView(IdRes2.tv_odds_first);
        TextView inplay = helper.getView(IdRes2.tv_odds_second);
        TextView finish = helper.getView(IdRes2.tv_odds_third);
        // The listener from an earlier bind of this row view is kept in the tag under the odds
        // layout id; removing it first leaves at most one listener per view, holding the current
        // views and position.
        Object previousListener = helper.itemView.getTag(IdRes2.layout_odds);
        if (previousListener instanceof View.OnAttachStateChangeListener) {
            helper.itemView.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) previousListener);
        }
        View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // When the row leaves the window, flicker on all three odds views is cleared and
                // the position is logged.
                if (flickerHelper != null) {
                    flickerHelper.clearFlicker(guapan);
                    flickerHelper.clearFlicker(inplay);
                    flickerHelper.clearFlicker(finish);

                    Logger.infoTagged("0xdetach", "positon=" + position);
                }
            }
        };
        // Storing the listener in the tag is what lets the next bind of this view find and remove
        // it.
        helper.itemView.setTag(IdRes2.layout_odds, detachListener);
        helper.itemView.addOnAttachStateChangeListener(detachListener);

        // A disabled odds feature hides the layout with INVISIBLE, but the texts and colors below
        // are still computed and tracked.
        status.setVisibility(LiveFeatureFlags.isOddsEnabled() ? View.VISIBLE : View.INVISIBLE);
        int statusType = itemBean.getStatus();
        MatchOdsItemBean current = selectOdds(itemBean.getOds(), mode, statusType);
        String guapanText = "";
        String inplayText = "";
        String finishText = "";
        if (current != null) {
            // An entry whose active flag is "0" shows only the fixed marker text in the middle
            // view.
            if (!"0".equals(current.getActive())) {
                // Statuses 1 and 2 read the current values and 3 and 4 read the "0" variants. Mode
                // 2 fills the first and third views; other modes fill only the middle. Example:
                // mode 1, status 1 puts getOvalue in the middle and empty texts in the other two.
                // Other statuses leave all three empty.
                if (statusType == 1 || statusType == 2) {
                    if (mode == 2) {
                        guapanText = current.getValueForType2();
                        finishText = current.getValueForType1();
                    } else {
                        inplayText = current.getOvalue();
                    }
                } else if (statusType == 3 || statusType == 4) {
                    if (mode == 2) {
                        guapanText = current.getValue0ForType2();
                        finishText = current.getValue0ForType1();
                    } else {
                        inplayText = current.getOvalue0();
                    }
                }
            } else {
                inplayText = "封";
            }
        } else {
            // Without an odds entry the middle view shows getSearchOds. String concatenation turns
            // a null here into "null", which the check below turns into an empty text.
            inplayText = "" + itemBean.getSearchOds();
        }
        // A "null" text is not shown as the word; the middle view is cleared, the others keep their text.
        if (!guapanText.equals("null")) {
            guapan.setText(guapanText);
        }

        if (!inplayText.equals("null")) {
            inplay.setText(inplayText);
        } else {
            inplay.setText("");
        }
        if (!finishText.equals("null")) {
            finish.setText(finishText);
        }
        // computeColors returns one color per view, in the order first, middle, third, matching
        // the order of the texts passed in.
        int[] colors = flickerHelper.computeColors(itemBean.getMatchId(), mode, guapanText, inplayText, finishText);
        flickerHelper.applyColor(guapan, colors[0]);
        flickerHelper.applyColor(inplay, colors[1]);
        flickerHelper.applyColor(finish, colors[2]);
        // Records the texts only after the colors are applied, with the same arguments as
        // computeColors.
        flickerHelper.trackOdds(itemBean.getMatchId(), mode, guapanText, inplayText, finishText);
    }


    /**
     * Above 9999 the count shows "9999+" in the theme color and the icon is swapped for a playing
     * animation; otherwise the plain count and static icon show. Example: 12000 shows "9999+",
     * 9999 shows "9999".
     */
    private void updateHotValue(BaseViewHolder helper, int hotValue) {
        TextView tvHot = helper.getView(IdRes2.tv_hot_value);
        ImageView ivHot = helper.getView(IdRes2.iv_hot_icon);
        LottieAnimationView lavHot = helper.getView(IdRes2.lav_hot);
        if (hotValue > 9999) {
            tvHot.setText("9999+");
            tvHot.setTextColor(ColorUtils.getColor(context, ColorRes2.color_theme_color));
            ivHot.setVisibility(View.GONE);
            lavHot.setVisibility(View.VISIBLE);
            lavHot.playAnimation();
        } else {
            tvHot.setText(hotValue + "");
            tvHot.setTextColor(ColorUtils.getColor(context, ColorRes2.color_BFA6A6));
            tvHot.setVisibility(View.VISIBLE);
            ivHot.setVisibility(View.VISIBLE);
            lavHot.setVisibility(View.GONE);
        }
    }

    /**
     * Null or -1 gives an empty text; any other value gives its decimal form, so 3 becomes "3".
     */
    private String integerToString(Integer num) {
        if (num == null || num == -1) {
            return "";
        }
        return String.valueOf(num);
    }

    /**
     * Text longer than six characters keeps its first six and gets "..." appended, so "Manchester"
     * shows "Manche..."; null, empty and six-or-fewer-character text is set as is. Length counts
     * UTF-16 units.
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
            // If shortening throws, the text is set unshortened.
            tv.setText(note);
        }
    }

}
