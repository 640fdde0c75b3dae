/*
 * Binds a mixed basketball score list in which each row's item type picks a layout. Header and
 * time rows only set text. Started, not-started and hot match rows hand the match to two custom
 * views, a top line and a detail line, and all of them share one OddsColorizer. Started and
 * not-started rows also paint a league colour strip with rounded bottom corners. Full binds go
 * through the three-argument convert, while the payload overload only refreshes the clock of
 * started-match rows notified with changeTimePayload.
 */
package com.fenlelia.vip.hxty.ui.match.scorelist.ui.basketball;

import androidx.core.content.ContextCompat;

import app.format.DisplayTextHelper;
import app.log.Logger;
import odds.OddsColorizer;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.widget.ShapeBuilder;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.hxty.data.MatchScheduleScoreBean;
import com.fenlelia.vip.hxty.data.MatchScoreRootBean;
import com.fenlelia.vip.hxty.data.MatchTimeBean;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreBasketHadStartView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreBasketHotItemView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreBasketNotStartView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreBasketTopHotView;
import com.fenlelia.vip.hxty.ui.match.widget.ScoreBasketTopView;

import java.util.List;

import adapter.ListItem;

public class ScoreBasketballAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

    /**
     * Payload key compared case-insensitively against each payload's toString() in the payload
     * convert; a type 1 row notified with it redraws only its time.
     */
    public static String changeTimePayload = "ChangeTime";
    /**
     * One colorizer instance is passed to every detail view this adapter binds, so any state it
     * keeps is shared across rows.
     */
    private OddsColorizer helper = new OddsColorizer();
    private int sportType;

    /**
     * Read at bind time and forwarded to the top views, so a change shows only on rows bound
     * afterwards.
     */
    private boolean showTime;
    private float cornerRadius = 0f;

    public ScoreBasketballAdapter(int sportType, List<ListItem> listItems) {
        super(listItems);
        this.sportType = sportType;
        // Item type codes are 0 root header, 3 time header, 1 started match, 2 not-started match
        // and 4 hot match, each with its own layout.
        addItemType(1, LayoutRes2.item_score_basket_had_start);
        addItemType(4, LayoutRes2.item_score_basket_hot);
        addItemType(2, LayoutRes2.item_score_basket_not_start);
        addItemType(0, LayoutRes2.item_score_root);
        addItemType(3, LayoutRes2.item_score_time);

        // Converted to pixels once here, so styleLeagueLogo reuses the same value for every row.
        cornerRadius = DensityUtils.INSTANCE.dpToPx(8.5f);
    }

    /**
     * Only the bottom corners are rounded. When the match's league colour string can't be parsed,
     * the grey_99 resource colour is used instead.
     */
    private void styleLeagueLogo(BaseViewHolder view, MatchScheduleScoreBean item) {
        new ShapeBuilder().setShape(0).setTopLeftRadius(0.0F).setTopRightRadius(0.0F).setBottomLeftRadius(cornerRadius).setBottomRightRadius(cornerRadius)
                .setSolidColor(DisplayTextHelper.parseColorOr(item.match.getLeagueColor(),
                        ContextCompat.getColor(mContext, ColorRes2.grey_99))
                ).applyTo(view.getView(IdRes2.league_color));
    }

    @Override
    protected void convert(BaseViewHolder holder, ListItem item, int position) {
        switch (item.getItemType()) {
            case 0:
                // A row whose item is not the expected class is left unbound rather than cast, so
                // a recycled view keeps what it showed before.
                if (!(item instanceof MatchScoreRootBean)) return;
                holder.setText(IdRes2.tv_value, ((MatchScoreRootBean) item).getValue());
                break;
            case 1:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                // Registers click_area with the adapter's child-click listener, so taps on it are
                // reported with this row's position.
                holder.addOnClickListener(IdRes2.click_area);
                MatchScheduleScoreBean firstStartData = (MatchScheduleScoreBean) item;
                //第一行
                ScoreBasketTopView topView = holder.getView(IdRes2.score_top);
                topView.bind(firstStartData.match, holder, sportType, showTime, 1);
                //第二行
                ScoreBasketHadStartView hadStart = holder.getView(IdRes2.score_had_start);
                hadStart.bind(firstStartData.match, holder, sportType, 1, helper);

                // Started and not-started rows paint the league strip; hot rows (type 4) never do.
                styleLeagueLogo(holder, firstStartData);
                break;
            case 2:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                holder.addOnClickListener(IdRes2.click_area);
                MatchScheduleScoreBean firstNotStartData = (MatchScheduleScoreBean) item;
                //第一行
                ScoreBasketTopView top2View = holder.getView(IdRes2.score_top);
                top2View.bind(firstNotStartData.match, holder, sportType, showTime, 2);
                //第二行
                ScoreBasketNotStartView notStart = holder.getView(IdRes2.score_not_start);
                notStart.bind(firstNotStartData.match, holder, sportType, 2, helper);

                styleLeagueLogo(holder, firstNotStartData);
                break;
            case 4:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                holder.addOnClickListener(IdRes2.click_area);
                MatchScheduleScoreBean mScoreBean = (MatchScheduleScoreBean) item;
                //第一行
                ScoreBasketTopHotView topHotView = holder.getView(IdRes2.score_top);
                // Hot rows pass status 1 to both views, the same value that started-match rows
                // use.
                topHotView.bind(mScoreBean.match, holder, sportType, showTime, 1);
                //第二行
                ScoreBasketHotItemView hotItemView = holder.getView(IdRes2.score_hot_item);
                hotItemView.bind(mScoreBean.match, holder, sportType, 1, helper);
                break;
            case 3:
                if (!(item instanceof MatchTimeBean)) return;
                holder.setText(IdRes2.tv_value, ((MatchTimeBean) item).getValue());
                break;
        }
    }

    /**
     * Does not notify the adapter, so existing rows keep the old setting until they are refreshed.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    @Override
    public void convert(BaseViewHolder holder, ListItem item, int position, List<Object> payloads) {
        // With no payloads this overload does nothing; the full bind happens in the three-argument
        // convert.
        if (ListUtils.isEmpty(payloads)) {
            return;
        }
        Logger.debug(payloads + "");
        // Only started-match rows (type 1) react to payloads; every other type ignores them.
        switch (item.getItemType()) {
            case 1:
                if (!(item instanceof MatchScheduleScoreBean)) return;
                for (Object payload : payloads) {
                    // Each payload must be non-null because toString() is called on it. Duplicate
                    // ChangeTime payloads simply update the time again.
                    if (changeTimePayload.equalsIgnoreCase(payload.toString())) {
                        MatchScheduleScoreBean firstStartData = (MatchScheduleScoreBean) item;

                        ScoreBasketTopView topView = holder.getView(IdRes2.score_top);
                        topView.updateTime(firstStartData.match, 1);
                    }
                }
                break;
        }
    }
}
