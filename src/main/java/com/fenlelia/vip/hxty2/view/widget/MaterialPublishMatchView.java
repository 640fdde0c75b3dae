/*
 * Shows one MatchInfoBean title above a MaterialOddView, filled by updateMatch from the match's
 * odds. The picks reach the bound view model in two ways: the odd view's select listener pushes a
 * copy on every change, and getData pulls the current list again before returning it. bindMatch
 * also stores the team ranks, which later updateMatch calls keep reusing.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty2.model.entity.MatchInfoBean;
import com.fenlelia.vip.hxty2.model.entity.MaterialOddViewModel;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishMatchViewModel;
import com.fenlelia.vip.hxty2.model.entity.OddInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One match of a tip being published: league and teams (with their ranks) and the win / draw /
 * lose odds to pick from. With one match two picks are allowed, with two matches one each; the
 * picks are read back through getData().
 */
public class MaterialPublishMatchView extends LinearLayout {
    private final TextView titleView;
    private final MaterialOddView oddView;
    /**
     * The view model being edited; picks are written into it, and it is null until a match is
     * bound.
     */
    private MaterialPublishMatchViewModel data;
    private String hostRank;
    private String guestRank;

    public MaterialPublishMatchView(Context context) {
        this(context, null);
    }

    public MaterialPublishMatchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        oddView = new MaterialOddView(context);
        addView(oddView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The copy keeps later changes to the odd view's list out of the stored picks; picks made
        // with no match bound are dropped.
        oddView.setOnSelectListener(models -> {
            if (data != null) {
                data.setSelectOdd(new ArrayList<>(models));
            }
        });
    }

    public MaterialPublishMatchViewModel getData() {
        if (data != null) {
            // Refreshed from the odd view so the caller gets the current picks; returns null when
            // no match is bound.
            data.setSelectOdd(oddView.getSelectList());
        }
        return data;
    }

    public void bindMatch(MaterialPublishMatchViewModel match, boolean twoMatches, String hostRank, String guestRank) {
        // The ranks are kept so that updateMatch alone can redraw the title with them.
        this.hostRank = hostRank;
        this.guestRank = guestRank;
        updateMatch(match, twoMatches);
    }

    public void updateMatch(MaterialPublishMatchViewModel match, boolean twoMatches) {
        this.data = match;
        if (match == null) {
            // A null match clears data but leaves the old title and odds on screen.
            return;
        }
        MatchInfoBean info = match.getMatch();
        if (info != null) {
            // League "L", host "A" with rank "3", guest "B" without a rank gives "L  A[3] VS B".
            titleView.setText(info.getLeagueName() + "  " + info.getHostTeamName() + rank(hostRank)
                    + " VS " + info.getGuestTeamName() + rank(guestRank));
        }
        OddInfoBean odd = match.getPlayOdd();
        // Without a chosen play odd, the first entry of the odds list is used.
        if (odd == null && match.getOds() != null && !match.getOds().isEmpty()) {
            odd = match.getOds().get(0);
        }
        List<MaterialOddViewModel> odds = new ArrayList<>();
        if (odd != null) {
            // The labels pair with the values by index: type 1, type X, then type 2.
            String[] titles = {"\u80dc", "\u5e73", "\u8d1f"};
            String[] values = {odd.getValueForType1(), odd.getValueForTypeX(), odd.getValueForType2()};
            for (int i = 0; i < titles.length; i++) {
                // The index serves as the option's id, and an option can be picked only when its
                // value is non-empty.
                odds.add(new MaterialOddViewModel(i, titles[i], values[i], !TextUtils.isEmpty(values[i]), false, true));
            }
        }
        // With no odds an empty list is still passed, which clears the options shown before.
        oddView.updateOdds(odds, twoMatches ? 1 : 2);
    }

    private static String rank(String rank) {
        // A null or empty rank adds nothing to the title.
        return TextUtils.isEmpty(rank) ? "" : "[" + rank + "]";
    }
}
