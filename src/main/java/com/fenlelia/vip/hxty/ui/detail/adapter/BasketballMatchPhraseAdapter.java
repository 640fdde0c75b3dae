/*
 * Builds a basketball match's play-by-play list from mixed ListItem entries: type 0 event rows,
 * type 1 a strip of period tabs, type 2 statistics comparison blocks, and type 4 the two teams'
 * names and logos. Each branch of convert casts the item to the bean class of its view type, so
 * the list owner must put a matching object under each type. getPhraseLabel turns period codes
 * into labels for both event rows and tabs. Tapping a tab passes its period code to
 * itemClickHandler; the default ignores it, and the owner can replace it through
 * setItemClickHandler.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;
import app.util.ImageLoader;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.BasketballMatchStatistics;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.MatchCompareView;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;

import skin.ColorUtils;

import java.util.List;

import kotlin.jvm.functions.Function1;

import adapter.ListItem;

public class BasketballMatchPhraseAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * Function1 is the Kotlin function type, so a Kotlin lambda can be installed here. The default
     * handler returns 0 and does nothing, and onSelectItemClick ignores the return value.
     */
    Function1<Integer, Integer> itemClickHandler = BasketballMatchPhraseAdapter::defaultClickResult;

    public void setItemClickHandler(Function1<Integer, Integer> itemClickHandler) {
        this.itemClickHandler = itemClickHandler;
    }

    public BasketballMatchPhraseAdapter(List<ListItem> list) {
        super(list);
        // These type codes must match each item's getItemType, because convert switches on the
        // same values.
        addItemType(0, LayoutRes2.item_basketball_phrase);
        addItemType(1, LayoutRes2.item_basketball_phrase_tabs);
        addItemType(2, LayoutRes2.item_basketball_match_statistics);
        addItemType(4, LayoutRes2.item_basketball_phrase_teams);
    }

    /**
     * Codes map to labels as follows. 101 has its own label. Codes 1 to 4 build a prefix, an
     * ordinal and a suffix. Codes 5 to 9 each have a single label, and any other code gets a
     * default. For example, 2 yields period_prefix + period_two + period_suffix, and the final
     * append adds the suffix, or the lone label, to whatever was built.
     */
    private String getPhraseLabel(int phraseType) {
        StringBuilder textContent = new StringBuilder();
        int targetId;
        if (phraseType == 101) {
            targetId = StringRes2.period_label_101;
        } else {
            switch (phraseType) {
                case 1:
                    textContent.append(ResourceUtils.getString(StringRes2.period_prefix));
                    targetId = StringRes2.period_one;
                    textContent.append(ResourceUtils.getString(targetId));
                    // targetId is reassigned so that the shared append at the end adds the suffix
                    // after the ordinal.
                    targetId = StringRes2.period_suffix;
                    break;

                case 2:
                    textContent.append(ResourceUtils.getString(StringRes2.period_prefix));
                    targetId = StringRes2.period_two;
                    textContent.append(ResourceUtils.getString(targetId));
                    targetId = StringRes2.period_suffix;
                    break;

                case 3:
                    textContent.append(ResourceUtils.getString(StringRes2.period_prefix));
                    targetId = StringRes2.period_three;
                    textContent.append(ResourceUtils.getString(targetId));
                    targetId = StringRes2.period_suffix;
                    break;

                case 4:
                    textContent.append(ResourceUtils.getString(StringRes2.period_prefix));
                    targetId = StringRes2.period_four;
                    textContent.append(ResourceUtils.getString(targetId));
                    targetId = StringRes2.period_suffix;
                    break;

                case 5:
                    targetId = StringRes2.period_label_5;
                    break;
                case 6:
                    targetId = StringRes2.period_label_6;
                    break;
                case 7:
                    targetId = StringRes2.period_label_7;
                    break;
                case 8:
                    targetId = StringRes2.period_label_8;
                    break;
                case 9:
                    targetId = StringRes2.period_label_9;
                    break;

                default:
                    targetId = StringRes2.period_label_default;
                    break;
            }
        }
        return textContent.append(ResourceUtils.getString(targetId)).toString();
    }

    private void onSelectItemClick(int phraseType, View view) {
        // Only the period code is forwarded to the handler.
        this.itemClickHandler.invoke(phraseType);
    }

    private static Integer defaultClickResult(Integer i) {
        return 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, ListItem item, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                MatchPhraseBean matchPhraseBean = (MatchPhraseBean) item;

                TextView textTime = holder.getView(IdRes2.tv_time);
                TextView textScoreCenter = holder.getView(IdRes2.tv_score);
                TextView phraseText = holder.getView(IdRes2.tv_phrase_text);

                // The time text keeps what comes before its first dot, so "10:05.3" becomes
                // "10:05". A null time leaves just the label and a trailing space.
                String timeStr = getPhraseLabel(matchPhraseBean.getPeriod())+ " "+ ((matchPhraseBean.getTime() == null) ? "" : (matchPhraseBean.getTime().split("\\.")[0]));
                textTime.setText(timeStr);
                textScoreCenter.setText(matchPhraseBean.getHostScore() + "-" + matchPhraseBean.getGuestScore());

                phraseText.setText(matchPhraseBean.getCnText());

                // Team 1 gets the blue indicator; any other value gets the red one.
                if (matchPhraseBean.getTeam() == 1) {
                    holder.getView(IdRes2.v_team_indicator).setBackgroundColor(Color.parseColor("#647aef"));
                } else {
                    holder.getView(IdRes2.v_team_indicator).setBackgroundColor(Color.parseColor("#ff4343"));
                }
                View line = holder.getView(IdRes2.v_top_line);
                // Only the item at position 1 shows the top line; the others keep its space as
                // INVISIBLE rather than GONE.
                if (position == 1) {
                   line.setVisibility(View.VISIBLE);
                } else {
                    line.setVisibility(View.INVISIBLE);
                }
                break;

            case 1:
                MatchPhraseBean matchPhraseBean2 = (MatchPhraseBean) item;

                LinearLayout qudeContainer = holder.getView(IdRes2.ll_period_tabs);

                // Every tab is hidden first because holders are reused, so tabs left over from an
                // earlier bind would otherwise stay visible.
                for (int i = 0; i < qudeContainer.getChildCount(); i++) {
                    qudeContainer.getChildAt(i).setVisibility(View.GONE);
                }

                // Tab i uses the i-th child, so selectItems must not outnumber the children of
                // ll_period_tabs; otherwise getChildAt returns null.
                for (int i = 0; i < matchPhraseBean2.getSelectItems().size(); i++) {

                    TextView textChild = (TextView) qudeContainer.getChildAt(i);
                    textChild.setVisibility(View.VISIBLE);

                    textChild.setText(getPhraseLabel(matchPhraseBean2.getSelectItems().get(i)));
                    int selectTextColor;

                    // The tab whose code equals the current selection gets the highlighted
                    // background and white text. The others get a transparent background and a
                    // muted text colour.
                    if (matchPhraseBean2.getSelectItems().get(i) == matchPhraseBean2.getSelectIndex()) {
                        textChild.setBackgroundResource(DrawableIds.bg_e3ac72_ffd1a1);
                        selectTextColor = Color.WHITE;
                    } else {
                        textChild.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        selectTextColor = ResourceUtils.getContext().getColor(ColorRes2.color_956A6A);
                    }

                    textChild.setTextColor(selectTextColor);
                    // The code is copied into a local for each iteration, so each tab's listener
                    // reports its own period.
                    int selectIndex = matchPhraseBean2.getSelectItems().get(i);

                    textChild.setOnClickListener(v -> {
                        BasketballMatchPhraseAdapter.this.onSelectItemClick(selectIndex, v);
                    });
                }
                break;

            case 2:
                View vHead = holder.getView(IdRes2.ll_statistics_head);

                BasketballMatchStatistics footballTeamStatBean = (BasketballMatchStatistics) item;

                MatchCompareView matchCompareView = holder.getView(IdRes2.match_compare_view);

                matchCompareView.setData(footballTeamStatBean.getData());
                // The statistics item at getItemCount() - 3 is treated as the last block: it shows
                // the bottom view and uses the bottom-rounded background. With 10 items that is
                // position 7, so exactly two items must follow the final block.
                holder.getView(IdRes2.v_statistics_bottom).setVisibility((position == getItemCount() - 3) ? View.VISIBLE : View.GONE);

                int bgId = (position == getItemCount() - 3) ? DrawableIds.football_match_live_event_item_solid_bg_bottom_radius : DrawableIds.football_match_live_event_item_solid_bg_4_radius;
                vHead.setBackground(ColorUtils.getDrawable(mContext, bgId));

                break;

            case 4:
                // Names and logo URLs are taken straight from the event bean, with no empty-value
                // handling.
                EventPhraseBean eventPhraseBean = (EventPhraseBean) item;
                ImageView ivIconHost = holder.getView(IdRes2.iv_host_logo);
                TextView tvNameHost = holder.getView(IdRes2.tv_host_name);
                ImageView ivIconGuest = holder.getView(IdRes2.iv_guest_logo);
                TextView tvNameGuest = holder.getView(IdRes2.tv_guest_name);

                String hostName = eventPhraseBean.getHostTeamName();
                String hostIcon = eventPhraseBean.getHostTeamLogo();
                String guestName = eventPhraseBean.getGuestTeamName();
                String guestIcon = eventPhraseBean.getGuestTeamLogo();

                ImageLoader.displayMdp(mContext, hostIcon, ivIconHost);
                ImageLoader.displayMdp(mContext, guestIcon, ivIconGuest);
                tvNameHost.setText(hostName);
                tvNameGuest.setText(guestName);
                break;
        }
    }
}
