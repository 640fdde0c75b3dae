/*
 * Binds a hot-match row of item type 11 that embeds a match animation page. convert loads the
 * match's animUrl into the row's MatchWebView and then calls bindMatchInfo to fill league,
 * kick-off time, status, flags, period info and the heat count. The web view's tag holds the id of
 * the match it last loaded. A recycled row reloads only when that id changes or the page has not
 * finished loading. Each load adds a _tt timestamp parameter to the URL. A page-error retry loads
 * the page again, and a tap on the page posts a score event and opens the match tab.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.hotmatch;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.format.DisplayTextHelper;
import app.link.MatchNavigator;
import app.match.scoreview.ScheduleViewUtils;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.state2.ModeHolder;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.ConstantStatusCode;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.widget.FlickerClock;
import com.fenlelia.vip.common.webview.MatchWebView;
import com.fenlelia.vip.hxty.data.HotMatchScoreBean;

import skin.ColorUtils;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 热门赛程web 列表
 */
public class HotMatchWebProvider extends BaseItemProvider {
    /**
     * Shared by all instances; formats kick-off time as 24-hour hours and minutes in the default
     * locale.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public HotMatchWebProvider(Context context) {
        super(context);
    }

    /**
     * Maps item type 11 to item_hot_match_web in a new one-entry list.
     */
    public List<ItemLayout> getItemLayouts() {
        List<ItemLayout> itemLayouts = new ArrayList<>();
        itemLayouts.add(new ItemLayout(11, LayoutRes2.item_hot_match_web));
        return itemLayouts;
    }

    /**
     * Returns before touching the web view when the bean has no match.
     */
    public void convert(final BaseViewHolder helper, final HotMatchScoreBean item, final int position) {
        final MatchScheduleListItemBean match = item.getMatch();
        if (match == null) {
            return;
        }
        final MatchWebView animationWebView = helper.getView(IdRes2.animation_web_view);
        animationWebView.hideBackButton();
        animationWebView.setSwitchVisible(false);
        animationWebView.setAutoRotate(false,null);

        // Both listeners are replaced on every bind and capture the current match, so a retry or a
        // tap on a recycled row acts on the match now shown.
        animationWebView.setPageErrorRetryListener(v -> loadAnimation(animationWebView, match, v));

        animationWebView.setClickViewListener(v -> onMatchClick(match, v));

        // A missing or non-Integer tag means nothing has been loaded into this view yet, so the
        // page loads. With a matching id, it reloads only when isPageLoaded() is false. Example:
        // tag 101 with match 101 fully loaded leaves the page alone, while match 202 loads fresh.
        // An exception here is printed, and the tag below is still updated.
        if(animationWebView.getTag()!=null && animationWebView.getTag() instanceof Integer){
            try {
                int matchId = (Integer) animationWebView.getTag();
                if(match.matchId != matchId ){
                    loadAnimation(animationWebView, match,null);
                }else {
                    if(match.matchId == matchId ){
                        if(!animationWebView.isPageLoaded()){
                            loadAnimation(animationWebView, match,null);
                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }else {
            loadAnimation(animationWebView, match,null);
        }
        // Recorded after loading, so the next bind of this view is compared against this match's
        // id.
        animationWebView.setTag(match.matchId);
        bindMatchInfo(helper,item,position);
    }

    /**
     * Fills only the header and heat views; this row has no team, score or odds views.
     */
    public void bindMatchInfo(final BaseViewHolder helper, final HotMatchScoreBean item, final int position){

        final MatchScheduleListItemBean match = item.getMatch();
        if (match == null) {
            return;
        }
        TextView leagueName = helper.getView(IdRes2.league_name);
        TextView beginTv = helper.getView(IdRes2.begin_time);
        TextView tvStatus = helper.getView(IdRes2.match_status);
        leagueName.setText(DisplayTextHelper.pickDisplayText(ModeHolder.settings.getLevel(), match.leagueName, match.tcLeagueName, match.enLeagueName, 0, 0));
        leagueName.setTextColor(DisplayTextHelper.parseColorOr(match.getLeagueColor(), ColorUtils.getColor(context, ColorRes2.skin_505B71_CCFFFFFF)));

        beginTv.setText(DateUtils2.formatTime(match.matchTime, timeFormat));

        if(match.status==2) {
            boolean isValidScore2 = ScheduleViewUtils.isValidScore(match.statusLable);
            helper.setGone(IdRes2.flicker_clock, isValidScore2);
            helper.<FlickerClock>getView(IdRes2.flicker_clock).setFlickerEnabled(isValidScore2);
        }

        tvStatus.setText(ConstantStatusCode.getSCString(match.matchTime, match.status, match.statusCode,(int)match.timePlayed,1));
        // Here the kick-off time, not the status text, turns red (0xFFF26161) while status is 2.
        beginTv.setTextColor(match.status == 2 ? 0xFFF26161 : ColorUtils.getColor(context,ColorRes2.skin_9BA7BD_66ffffff));

        ScheduleViewUtils.bindTextIfNotEmpty(helper,IdRes2.jc_round,match.getJcRound());
        ScheduleViewUtils.bindFlagVisible(helper,IdRes2.tips_flag,match.getHasTips());
        ScheduleViewUtils.bindVisibleIfEnabled(helper,IdRes2.hot_flag,match.getHasHot());

        // Clock visibility and flicker follow isValidScore(statusLable) for every status, so the
        // final state of the clock is decided here.
        boolean isValidScore2 = ScheduleViewUtils.isValidScore(match.statusLable);
        helper.setGone(IdRes2.flicker_clock, isValidScore2);
        helper.<FlickerClock>getView(IdRes2.flicker_clock).setFlickerEnabled(isValidScore2);

        ScheduleViewUtils.bindPeriodInfo(match,helper,context);

        ViewGroup topLayouts=helper.getView(IdRes2.top_layout);
        ScheduleViewUtils.bindClickToOpenMatch(topLayouts, match,1);
        bindHotCount(helper,match.getHotValue());
    }

    /**
     * 设置热度值
     */
    private void bindHotCount(BaseViewHolder helper, int hotValue) {
        TextView hotCount = helper.getView(IdRes2.hot_count);
        ImageView hotIcon = helper.getView(IdRes2.hot_icon);
        LottieAnimationView hotAnimationView = helper.getView(IdRes2.hot_animation);
        if(hotValue>9999){
            hotCount.setText("9999+");
            hotCount.setTextColor(Color.parseColor("#ff4343"));
            hotIcon.setVisibility(View.GONE);
            hotAnimationView.setVisibility(View.VISIBLE);
            hotAnimationView.playAnimation();
        }else {
            hotCount.setText(hotValue + "" );
            hotCount.setTextColor(ColorUtils.getColor(context,ColorRes2.skin_9BA7BD_99FFFFFF));
            hotCount.setVisibility(View.VISIBLE);
            hotIcon.setVisibility(View.VISIBLE);
            hotAnimationView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads animUrl with a fresh timestamp on each call, passing the match's sportType and false.
     * An empty animUrl loads an empty string.
     */
    private void loadAnimation(final MatchWebView animationWebView, final MatchScheduleListItemBean match,final View v) {
        String url = match.animUrl;
        animationWebView.loadUrl(getfinalUrl(url), match.sportType, false);
    }

    /**
     * Appends _tt set to the current milliseconds, joined with "?" when the URL has no query and
     * "&" when it has one. Examples: "a/b" becomes "a/b?_tt=<millis>", and "a/b?x=1" becomes
     * "a/b?x=1&_tt=<millis>". Each call therefore yields a different URL.
     */
    private String getfinalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String finalUrl = "";
        // URI.create throws IllegalArgumentException for a string that is not a valid URI. In that
        // case the query is taken as the text after the first "?".
        String query;
        try {
            query = URI.create(url).getQuery();
        } catch (IllegalArgumentException e) {
            int q = url.indexOf('?');
            query = q < 0 ? null : url.substring(q + 1);
        }
        if (TextUtils.isEmpty(query)) {
            finalUrl = url+"?_tt="+System.currentTimeMillis();
        } else {
            finalUrl = url+"&_tt="+System.currentTimeMillis();
        }
        return finalUrl;
    }

    /**
     * Posts the score event before opening the match tab with the match id and 1.
     */
    private void onMatchClick(MatchScheduleListItemBean match ,View v) {
        ScheduleViewUtils.postScoreEvent(match);
        MatchNavigator.openMatchTab(context, match.matchId, 1);
    }


}
