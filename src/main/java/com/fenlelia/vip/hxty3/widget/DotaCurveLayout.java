/*
 * Shows a header with a logo and name for each team above a CurveView that draws a list of
 * EconomicXp points. Every constructor inflates the same layout and caches its children.
 * setMatchInfo fills the header and hands both team names to the curve as labels. setCurveData
 * passes the list on to the curve, and resetCurve clears the curve's selection.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import app.util.ImageLoader;

import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.model.dota.EconomicXp;

import java.util.List;

/**
 * DOTA比赛-经济经验曲线
 */
public class DotaCurveLayout extends LinearLayout {

    private ImageView hostLogo;
    private TextView hostName;
    private ImageView awayLogo;
    private TextView awayName;
    private CurveView curveView;

    public DotaCurveLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaCurveLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor right after super(), so the cached fields are set before any
     * public setter can be called; a child that is not found in the inflated layout leaves its
     * field null.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.mtk, this);
        hostLogo = findViewById(ViewIds.m2k);
        hostName = findViewById(ViewIds.m20);
        awayLogo = findViewById(ViewIds.m76);
        awayName = findViewById(ViewIds.m3g);
        curveView = findViewById(ViewIds.meq);
    }

    /**
     * Only the curve's selection is cleared here; its data and labels stay as they were.
     */
    public void resetCurve() {
        if (curveView != null) {
            curveView.clearSelection();
        }
    }

    public void setCurveData(List<EconomicXp> list) {
        if (curveView != null) {
            curveView.setDataList(list);
        }
    }

    /**
     * A null match is ignored and the previous header stays. Only the curve is null-checked, so
     * the logo and name views must exist in the inflated layout.
     */
    public void setMatchInfo(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        ImageLoader.displayPlaceholderTeam(getContext(), matchInfo.getHostLogo(), hostLogo);
        hostName.setText(matchInfo.getHostName());
        ImageLoader.displayPlaceholderTeam(getContext(), matchInfo.getAwayLogo(), awayLogo);
        awayName.setText(matchInfo.getAwayName());
        if (curveView != null) {
            curveView.setLabels(matchInfo.getHostName(), matchInfo.getAwayName());
        }
    }

}
