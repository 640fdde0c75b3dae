/*
 * Click listener for one substitute's row in a lineup list. It holds the adapter, the player id
 * and every view of the row's expandable detail panel, all fixed when the listener is built. On
 * each click it passes them unchanged to the adapter's static toggleExpandFromHolder, which does
 * the expanding or collapsing. The clicked view itself is never read, so a listener acts only on
 * the player and views it was built with, whatever view it is attached to.
 */
package analysis.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.common.widget.RadarView;
import com.fenlelia.vip.hxty.ui.detail.adapter.FootballSubstituteLineupAdapter2;

/**
 * Click on a substitute's row: expands or collapses the player's detail through
 * FootballSubstituteLineupAdapter2.toggleExpandFromHolder, with the row's player and views captured
 * at bind time.
 */
public final class SubstituteLineupExpandAction implements View.OnClickListener {
    /**
     * Adapter whose static toggle method does the work; it is passed back to that method as the
     * first argument.
     */
    private final FootballSubstituteLineupAdapter2 adapter;
    /**
     * Player the row was bound to, captured once; if the row is later rebound to another player,
     * this listener still acts on this id.
     */
    private final int playerId;
    private final ImageView expandView;
    private final View detailView;
    /**
     * The remaining views are handed on in field order. Many share the type TextView, so this
     * order must match toggleExpandFromHolder's parameter list, because a swap would still
     * compile.
     */
    private final TextView tvTeam;
    private final ImageView correctView;
    private final TextView tvBirthday;
    private final TextView tvHeight;
    private final TextView tvSalary;
    private final RadarView radarView;
    private final TextView tvAdvantage;
    private final TextView tvWeaknesses;
    private final TextView tvPosition;
    private final TextView tvAtt;
    private final TextView tvTec;
    private final TextView tvTac;
    private final TextView tvDef;
    private final TextView tvCre;

    /**
     * Stores every argument as given; none is checked for null here.
     */
    public SubstituteLineupExpandAction(FootballSubstituteLineupAdapter2 adapter, int playerId, ImageView expandView,
                                        View detailView, TextView tvTeam, ImageView correctView, TextView tvBirthday,
                                        TextView tvHeight, TextView tvSalary, RadarView radarView, TextView tvAdvantage,
                                        TextView tvWeaknesses, TextView tvPosition, TextView tvAtt, TextView tvTec,
                                        TextView tvTac, TextView tvDef, TextView tvCre) {
        this.adapter = adapter;
        this.playerId = playerId;
        this.expandView = expandView;
        this.detailView = detailView;
        this.tvTeam = tvTeam;
        this.correctView = correctView;
        this.tvBirthday = tvBirthday;
        this.tvHeight = tvHeight;
        this.tvSalary = tvSalary;
        this.radarView = radarView;
        this.tvAdvantage = tvAdvantage;
        this.tvWeaknesses = tvWeaknesses;
        this.tvPosition = tvPosition;
        this.tvAtt = tvAtt;
        this.tvTec = tvTec;
        this.tvTac = tvTac;
        this.tvDef = tvDef;
        this.tvCre = tvCre;
    }

    @Override
    public void onClick(View v) {
        // The arguments after the adapter follow the field order, and the last one is always null
        // from this listener.
        FootballSubstituteLineupAdapter2.toggleExpandFromHolder(adapter, playerId, expandView, detailView, tvTeam,
                correctView, tvBirthday, tvHeight, tvSalary, radarView, tvAdvantage, tvWeaknesses, tvPosition, tvAtt,
                tvTec, tvTac, tvDef, tvCre, null);
    }
}
