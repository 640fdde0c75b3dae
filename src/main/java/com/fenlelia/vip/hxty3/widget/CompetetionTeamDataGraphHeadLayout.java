/*
 * Fills a head view with a title and six comparison rows, and plots the same six home/away pairs
 * on the radar view. bindData walks the items in order and writes each row's name, home value and
 * away value into one child of the row container. For each row it also adds one point to a list
 * that it hands to the radar view at the end. Row index 3 is scaled differently from the others
 * before it is plotted.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlelia.vip.baselib.data.CompetetionDataBean;

import java.util.ArrayList;
import java.util.List;

import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.util.DateUtils;

import codec.StringDecoder;

/**
 * 描述:比赛数据对比图表
 */
public class CompetetionTeamDataGraphHeadLayout extends LinearLayout implements View.OnClickListener {


    //数据对比行的容器
    private ConstraintLayout csl_group;
    //赛事名称
    private TextView tv_title;
    private TextView tv_filter;
    //图表试图
    private MatchRadarView view_radar;

    public CompetetionTeamDataGraphHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompetetionTeamDataGraphHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.LAYOUT_TEAM_COMP_GRAPH, this, true);
        csl_group = findViewById(ViewIds.VIEW_CSL_GROUP);
        tv_filter = findViewById(ViewIds.VIEW_TV_HEADER);
        tv_title = findViewById(ViewIds.VIEW_TV_TITLE);
        view_radar = findViewById(ViewIds.VIEW_RADAR);

        tv_filter.setText(StringDecoder.decode("", ""));
    }


    public void bindData(String sesName, List<CompetetionDataBean.DataItem> f) {
        tv_title.setText(sesName);
        List<MatchRadarView.DataPoint> dataList = new ArrayList<>();
        // The loop reads exactly six items, so f must hold at least six. It also needs csl_group
        // to have at least seven children, because child 0 is skipped and rows are children 1 to
        // 6.
        for (int i = 0; i < 6; i++) {
            CompetetionDataBean.DataItem item = f.get(i);
            ConstraintLayout cl = (ConstraintLayout) csl_group.getChildAt(i + 1);
            ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_NAME)).setText(item.firstValue);
            if (i == 3) {
                // When the row name differs from the fixed text, both values are taken as seconds.
                // They are shown through DateUtils after multiplying by 1000 to get milliseconds.
                // They are plotted as a percentage of one hour, so 1800 seconds plots as 50.
                if (!item.firstValue.equals(StringDecoder.decode("", ""))) {
                    float mySeconds = Float.valueOf(item.secondValue);
                    String myTime = DateUtils.formatTimestamp((long) (mySeconds * 1000), StringDecoder.decode("", ""));
                    // An empty formatted result falls back to fixed text so the home cell is never
                    // blank.
                    if (TextUtils.isEmpty(myTime)) {
                        myTime = StringDecoder.decode("", "");
                    }
                    ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_HOME_VALUE)).setText(myTime);
                    float enemySeconds = Float.valueOf(item.thirdValue);
                    String enemyTime = DateUtils.formatTimestamp((long) (enemySeconds * 1000), StringDecoder.decode("", ""));
                    ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_AWAY_VALUE)).setText(TextUtils.isEmpty(enemyTime) ? StringDecoder.decode("", "") : StringDecoder.decode("", "") + enemyTime);
                    dataList.add(new MatchRadarView.DataPoint(mySeconds * 1.0 / 3600 * 100, enemySeconds * 1.0 / 3600 * 100));
                } else {
                    // Otherwise both values are plotted as a percentage of 60, so 30 plots as 50.
                    // The raw values are shown unformatted.
                    dataList.add(new MatchRadarView.DataPoint(Double.valueOf(item.secondValue) / 60 * 100, Double.valueOf(item.thirdValue) / 60 * 100));
                    ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_HOME_VALUE)).setText(item.secondValue);
                    ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_AWAY_VALUE)).setText(StringDecoder.decode("", "") + item.thirdValue);

                }
            } else {
                ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_HOME_VALUE)).setText(item.secondValue + StringDecoder.decode("", ""));
                ((TextView) cl.findViewById(ViewIds.VIEW_ITEM_AWAY_VALUE)).setText(StringDecoder.decode("", "") + item.thirdValue + StringDecoder.decode("", ""));
                // The remaining rows are plotted without scaling.
                dataList.add(new MatchRadarView.DataPoint(Double.valueOf(item.secondValue), Double.valueOf(item.thirdValue)));
            }
        }
        view_radar.setDataList(dataList);
    }


    @Override
    public void onClick(View v) {

    }
}
