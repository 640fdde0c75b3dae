/*
 * Drives a multi-type RecyclerView list of football scores made of time bars, league headers, root
 * rows and match rows, with a different layout for started, not-started, hot and hot not-started
 * matches. The constructor maps each item type number to a layout, and convert switches on the
 * same numbers, checks the item's class and hands the match to custom row views. A league header
 * expands or collapses by inserting or removing its matches in the shared data list right after
 * the header, sorted by status and then by match time. The fixedTop flag and the follow listener
 * are set from outside and only reach rows bound after they are set.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.football;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.LeagueListItem;
import com.fenlelia.vip.baselib.data.match.MatchEventBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.DisplayHelper;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchScoreRootBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreFootHadStartItemView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreFootHotItemView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreFootHotNotStartView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreFootNotStartView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreFootTopView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreListEventLayout;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreModelItemDataView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import app.match.score.MatchEventCache;
import app.match.scoreview.ScheduleViewUtils;
import app.resources4.DimenRes;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import adapter.ListItem;

import app.util.ImageLoader;
import app.util.MmkvUtils;

public class ScoreFootballAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * Width handed to every row view's bind or bindData call so the columns of all rows line up.
     */
    private int columnWidth;
    private Paint textPaint;
    /**
     * Stays -1 unless the four-argument constructor is given another value, which also turns
     * fixedTop on.
     */
    private int matchMode = -1;
    /**
     * Given only to started-match rows (type 1) at bind time, so rows bound before this is set
     * keep the old listener.
     */
    private ScoreModelItemDataView.OnFollowedClickListener followedClickListener;
    /**
     * Passed to each ScoreFootTopView.bind; it has no other effect in this class.
     */
    private boolean fixedTop;

    /**
     * Passes -1 as matchMode, so fixedTop stays false unless setFixedTop is called later.
     */
    public ScoreFootballAdapter(int columnWidth, List<ListItem> data, Context context) {
        this(columnWidth, data, context, -1);
    }


    public ScoreFootballAdapter(int columnWidth, List<ListItem> data, Context context, int matchMode) {
        super(data);
        this.columnWidth = columnWidth;
        this.matchMode = matchMode;
        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenRes.sp_14));
        // These type numbers must match the cases in convert; a type registered here without a
        // case there binds nothing.
        addItemType(10, LayoutRes2.mre);//联赛列表
        addItemType(1, LayoutRes2.mr4);//已开赛
        addItemType(4, LayoutRes2.mrr);//热门比赛
        addItemType(2, LayoutRes2.mr7);//未开赛
        addItemType(5, LayoutRes2.mrs);//热门未开赛
        addItemType(0, LayoutRes2.mli);
        addItemType(3, LayoutRes2.mhf);//时间条
        if (matchMode != -1) {
            setFixedTop(true);
        }
    }

    /**
     * 展开或者关闭联赛
     */
    private void toggleLeague(LeagueListItem item) {
        // Collapsing removes each child match from the data list by equality, then reports one
        // removed block of itemList.size() rows starting just below the header, so the children
        // must sit in one contiguous run after it.
        if (item.isOpen) {
            //关闭
            item.isOpen = false;
            for (Map.Entry<Integer, MatchScheduleScoreBean> map : item.itemList.entrySet()) {
                getData().remove(map.getValue());
            }
            // The header is looked up after the removal; the children came after it, so its index
            // is unchanged.
            int position = getData().indexOf(item);
            if (position != -1) {
                notifyItemChanged(position);
                notifyItemRangeRemoved(position + 1, item.itemList.size());
            }
        } else {
            //展开
            item.isOpen = true;
            List<MatchScheduleScoreBean> list = new ArrayList<>();
            for (Map.Entry<Integer, MatchScheduleScoreBean> map : item.itemList.entrySet()) {
                list.add(map.getValue());
            }
            // Orders by status: 2 first, then 1, then 3, then any other value; equal statuses go
            // by ascending matchTime. For statuses 3, 1, 2 the result is 2, 1, 3; for two status-1
            // matches at times 100 and 50, compare returns 50, so the one at 50 comes first.
            Collections.sort(list, new Comparator<MatchScheduleScoreBean>() {
                @Override
                public int compare(MatchScheduleScoreBean o1, MatchScheduleScoreBean o2) {
                    if (o1.getMatch().getStatus() == o2.getMatch().getStatus()) {
                        return (int) (o1.match.matchTime - o2.match.matchTime);
                    }
                    if (o1.getMatch().getStatus() == 2) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 2) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 1) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 1) {
                        return 1;
                    } else if (o1.getMatch().getStatus() == 3) {
                        return -1;
                    } else if (o2.getMatch().getStatus() == 3) {
                        return 1;
                    }
                    return 0;
                }
            });

            // The sorted matches go in directly after the header, and the inserted range has the
            // same size as the list that was added.
            int position = getData().indexOf(item);
            if (position != -1) {
                // Rebinding the header flips its arrow icon, which convert picks from isOpen.
                notifyItemChanged(position);
                getData().addAll(1 + position, list);
                notifyItemRangeInserted(position + 1, item.itemList.size());
            }
        }
    }//折叠或展开联赛

    private void onLeagueClick(LeagueListItem item, View v) {
        toggleLeague(item);
    }

    @Override
    public void convert(final BaseViewHolder holder, ListItem item, int position) {
        // Each case checks the item's class before casting and returns early on a mismatch,
        // leaving the recycled row as it was last bound.
        int viewType = item.getItemType();
        switch (viewType) {
            case 3://时间条
                if (!(item instanceof MatchTimeBean)) {
                    return;
                }
                MatchTimeBean matchTimeBean = (MatchTimeBean) item;
                holder.setText(IdRes2.rw, matchTimeBean.getValue());
                break;
            case 10://联赛
                if (!(item instanceof LeagueListItem)) {
                    return;
                }
                final LeagueListItem league = (LeagueListItem) item;
                holder.setText(IdRes2.u1, league.getAllLeagueName());
                TextView tv_match_amount = holder.getView(IdRes2.jgl);
                // Shows the match count only when the league has more than one match: 3 matches
                // gives "3场", 1 gives empty text.
                tv_match_amount.setText(league.itemList.size() > 1 ? league.itemList.size() + "场" : "");
                ImageView imgLeague = holder.getView(IdRes2.mx2);
                ImageLoader.displayMdp(mContext, league.getLeagueLogo(), imgLeague);
                ImageView openView = holder.getView(IdRes2.jcn);
                openView.setImageResource(league.isOpen ? DrawableIds2.mna : DrawableIds2.mg4);
                // The listener is set again on every bind so a recycled header toggles the league
                // it now shows, not the one it showed before.
                holder.getView(IdRes2.jgi).setOnClickListener(v -> onLeagueClick(league, v));
                break;
            case 0:
                if (!(item instanceof MatchScoreRootBean)) {
                    return;
                }
                MatchScoreRootBean matchScoreRootBean = (MatchScoreRootBean) item;
                holder.setText(IdRes2.rw, matchScoreRootBean.getValue());
                break;
            case 2://未开赛
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean match = ((MatchScheduleScoreBean) item).getMatch();
                ScoreFootTopView scoreFootTopView = holder.getView(IdRes2.jg2);
                scoreFootTopView.bind(match, holder, columnWidth, matchMode, fixedTop, 1);
                ScoreFootNotStartView scoreFootNotStartView = holder.getView(IdRes2.jg7);
                ScoreModelItemDataView itemDataTeamInfoView7 = holder.getView(IdRes2.jg8);

                // For not-started rows the dedicated view is hidden and the shared data view at
                // jg8 is used instead.
                DisplayHelper.INSTANCE.setVisible(scoreFootNotStartView, false);
                DisplayHelper.INSTANCE.setVisible(itemDataTeamInfoView7, true);
                ScoreModelItemDataView itemDataTeamInfoView3 = holder.getView(IdRes2.jg8);
                // The layout may lack this view, so binding is skipped when it is absent.
                if (itemDataTeamInfoView3 != null) {
                    itemDataTeamInfoView3.bindData(match, columnWidth);
                }
                // Clicks on these two child views are delivered through the adapter's child click
                // listener, not handled here.
                holder.addOnClickListener(IdRes2.l1d, IdRes2.ml3);
                ScheduleViewUtils.bindPeriodInfo(match, holder, mContext);
                break;
            case 5://热门未开赛
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean match2 = ((MatchScheduleScoreBean) item).getMatch();
                ScoreFootTopView scoreFootTopView2 = holder.getView(IdRes2.jg2);
                scoreFootTopView2.bind(match2, holder, columnWidth, matchMode, fixedTop, 1);
                ScoreFootHotNotStartView scoreFootHotNotStartView = holder.getView(IdRes2.jg7);
                // The trailing number differs from the 1 used for hot started rows; it is passed
                // through as is.
                scoreFootHotNotStartView.bind(match2, holder, columnWidth, 2);
                holder.addOnClickListener(IdRes2.l1d, IdRes2.ml3);
                ScheduleViewUtils.bindPeriodInfo(match2, holder, mContext);
                break;
            case 4://热门比赛
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean match3 = ((MatchScheduleScoreBean) item).getMatch();
                ScoreFootTopView scoreFootTopView3 = holder.getView(IdRes2.jg2);
                scoreFootTopView3.bind(match3, holder, columnWidth, matchMode, fixedTop, 1);
                ScoreFootHotItemView scoreFootHotItemView = holder.getView(IdRes2.jgm);
                scoreFootHotItemView.bind(match3, holder, columnWidth, 1);
                holder.addOnClickListener(IdRes2.l1d, IdRes2.ml3);
                ScheduleViewUtils.bindPeriodInfo(match3, holder, mContext);
                break;
            case 1://已开赛
                if (!(item instanceof MatchScheduleScoreBean)) {
                    return;
                }
                MatchScheduleListItemBean match5 = ((MatchScheduleScoreBean) item).getMatch();
                ScoreFootTopView scoreFootTopView5 = holder.getView(IdRes2.jg2);
                scoreFootTopView5.bind(match5, holder, columnWidth, matchMode, fixedTop, 1);
                ScoreFootHadStartItemView scoreFootHadStartItemView = holder.getView(IdRes2.jgm);
                ScoreModelItemDataView itemDataTeamInfoView8 = holder.getView(IdRes2.jg8);

                // Started rows also hide their dedicated view and use the shared data view, which
                // alone gets the follow listener.
                DisplayHelper.INSTANCE.setVisible(scoreFootHadStartItemView, false);
                DisplayHelper.INSTANCE.setVisible(itemDataTeamInfoView8, true);
                ScoreModelItemDataView itemDataTeamInfoView4 = holder.getView(IdRes2.jg8);
                if (itemDataTeamInfoView4 != null) {
                    itemDataTeamInfoView4.bindData(match5, columnWidth);
                    itemDataTeamInfoView4.setOnFollowedClickListener(followedClickListener);
                }
                holder.addOnClickListener(IdRes2.l1d, IdRes2.ml3);

                final ScoreListEventLayout boardItemEventtLayout = holder.getView(IdRes2.jd2);
                if (null != boardItemEventtLayout) {

                    // The timeline setting is read from MMKV under "f_Axis" and counts as on when
                    // never stored.
                    boolean axisFlag = MmkvUtils.getBoolOrDefault("f_Axis", true);
                    // The event timeline is shown only for a playing match whose focus is 1 while
                    // the setting is on; the cached event is also stored on the match.
                    if (match5.isPlaying() && match5.focus == 1 && axisFlag) {
                        MatchEventBean eventBean = MatchEventCache.getInstance().getEvent(match5.matchId);
                        match5.matchEventBean = eventBean;
                        boardItemEventtLayout.setVisibility(View.VISIBLE);
                        boardItemEventtLayout.bind(match5.hostTeamLogo, match5.guestTeamLogo,
                                match5.matchId, match5.timePlayed, eventBean);
                        // 没有事件数据时隐藏时间轴
                        if (null == eventBean
                                || ListUtils.isEmpty(eventBean.guestEvents)
                                && ListUtils.isEmpty(eventBean.hostEvents)) {
                            boardItemEventtLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Hiding it explicitly matters because rows are recycled: a row that last
                        // showed a timeline would keep showing it.
                        boardItemEventtLayout.setVisibility(View.GONE);
                    }
                }
                ScheduleViewUtils.bindPeriodInfo(match5, holder, mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Takes effect only on rows bound afterwards; rows already on screen keep the old value until
     * they are rebound.
     */
    public void setFixedTop(boolean fixedTop) {
        this.fixedTop = fixedTop;
    }

    private View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

    public void setOnFollowedClickListener(ScoreModelItemDataView.OnFollowedClickListener followedClickListener) {
        this.followedClickListener = followedClickListener;
    }


}
