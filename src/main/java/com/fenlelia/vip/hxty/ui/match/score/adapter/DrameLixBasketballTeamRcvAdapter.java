/*
 * Binds ranked leaderboard rows of DrameLixBest for basketball data, showing a 1-based rank, a
 * name and one or three totals. The column count given at construction picks both the row layout
 * and which convert branch fills it. The type decides how a row is bound: as a team entry (logo,
 * tap opens the team detail route) or as a player entry (team logo and name plus player logo, tap
 * opens PlayerDetailActivity). Both branches handle type the same way and differ only in which
 * total fields they write.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import router.Router;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.DrameLixBest;
import com.fenlelia.vip.hxty.ui.match.score.basketball.PlayerDetailActivity;

import java.util.List;

import app.util.ImageLoader;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class DrameLixBasketballTeamRcvAdapter extends BaseQuickAdapter<DrameLixBest, BaseViewHolder> {
    /**
     * type is compared against 1 and 2 only; any other value leaves logos unset and attaches no
     * click listener. A column of 3 selects the three-total layout and branch, and every other
     * value selects the single-value ones.
     */
    private int type, column;
    private Context context;

    /**
     * The layout is fixed here from cl, so it is decided once for the adapter's lifetime.
     */
    public DrameLixBasketballTeamRcvAdapter(Context C, @Nullable List<DrameLixBest> data, int tp, int cl) {
        super(cl == 3 ? LayoutRes2.item_match_lib_best_three : LayoutRes2.item_match_lib_best, data);
        type = tp;
        column = cl;
        context = C;
    }

    @Override
    protected void convert(BaseViewHolder holder, DrameLixBest item, int position) {
        if (column == 3) {
            holder.setText(IdRes2.tv_best_rank, String.valueOf((position + 1)));
            holder.setText(IdRes2.tv_best_name, item.getName());
            holder.setText(IdRes2.tv_best_total, item.getTotal());
            holder.setText(IdRes2.tv_best_extra_total, item.getExtraTotal());
            float v1 = 0.0f;
            float v2 = 0.0f;
            // A total that is null or not numeric falls back to 0. For example, "12.5" gives 12.5
            // and the third total is shown, while "", null or "0" makes v1 0, so the third total
            // shows "-".
            try {
                v1 = Float.parseFloat(item.getTotal());
            } catch (Exception e) {
                v1 = 0;
                e.printStackTrace();
            }
            try {
                v2 = Float.parseFloat(item.getExtraTotal());
            } catch (Exception e) {
                v2 = 0;
                e.printStackTrace();
            }
            holder.setText(IdRes2.tv_best_third_total, (v1 > 0) ? item.getThirdTotal() : "-");
            // Team rows hide the team block and put the tap on layout_best_item rather than on the
            // whole row.
            if (type == 0x01) {
                ImageLoader.displayNoPlaceholder(context, item.getLogo(), (ImageView) holder.getView(IdRes2.iv_best_logo));
                holder.setGone(IdRes2.layout_best_team, false);
                holder.getView(IdRes2.layout_best_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id string is parsed to int at tap time, not at bind time, and is
                        // sent with a fixed sportId of 2.
                        Router.getInstance()
                                .build("/SCORE/DrameLixDetailTeamActivity")
                                .withSerializable("sportId", 2)
                                .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                                .navigation(mContext);
                    }
                });
            } else if (type == 0x02) {
                // Player rows show the owning team's logo and name beside the player's own logo,
                // and the whole row opens the player detail screen.
                ImageLoader.displayNoPlaceholder(context, item.getTeamLogo(), (ImageView) holder.getView(IdRes2.iv_best_team_logo));
                holder.setText(IdRes2.tv_best_team_name, item.getTeamName());
                holder.setGone(IdRes2.layout_best_team, true);
                ImageLoader.displayNoPlaceholder(context, item.getLogo(), (ImageView) holder.getView(IdRes2.iv_best_logo));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerDetailActivity.start(mContext, item.getTeamOrPlayerId(), true);
                    }
                });
            }
        } else {
            // In the single-value layout only the total is shown, in tv_best_value, while the type
            // handling matches the three-column branch.
            holder.setText(IdRes2.tv_best_rank, String.valueOf((position + 1)));
            holder.setText(IdRes2.tv_best_name, item.getName());
            holder.setText(IdRes2.tv_best_value, item.getTotal());
            if (type == 0x01) {
                ImageLoader.displayNoPlaceholder(context, item.getLogo(), (ImageView) holder.getView(IdRes2.iv_best_logo));
                holder.setGone(IdRes2.layout_best_team, false);
                holder.getView(IdRes2.layout_best_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.getInstance()
                                .build("/SCORE/DrameLixDetailTeamActivity")
                                .withSerializable("sportId", 2)
                                .withSerializable("teamId", Integer.parseInt(item.getTeamOrPlayerId()))
                                .navigation(mContext);
                    }
                });
            } else if (type == 0x02) {
                ImageLoader.displayNoPlaceholder(context, item.getTeamLogo(), (ImageView) holder.getView(IdRes2.iv_best_team_logo));
                holder.setText(IdRes2.tv_best_team_name, item.getTeamName());
                holder.setGone(IdRes2.layout_best_team, true);
                ImageLoader.displayNoPlaceholder(context, item.getLogo(), (ImageView) holder.getView(IdRes2.iv_best_logo));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlayerDetailActivity.start(mContext, item.getTeamOrPlayerId(), true);
                    }
                });
            }
        }
    }

    /**
     * Changes only which branch convert takes on the next bind; this call does not change the row
     * layout chosen in the constructor.
     */
    public void setColumn(int cl) {
        column = cl;
    }
}
