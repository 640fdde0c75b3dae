/*
 * Shows a titled list of maps as an expandable tree, with map rows as parents and detail rows as
 * children. setDataList first collapses every parent, so each new list starts folded, and then
 * hands the list to a BaseNodeAdapter. The adapter sends each node type to its own provider. A
 * parent row shows the logo, win rate, name, use count and a strip of win or loss icons built from
 * the recent-records text. A child row shows colored two-part labels and a CT/T split bar. Tapping
 * either kind of row toggles expansion at that position.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapternew.base.BaseNodeAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fenlelia.vip.baselib.data.CompetetionDataBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.widget.RateProgress;

import java.util.List;

import res.DrawableIds;
import app.res2.ViewIds;
import app.res2.LayoutIds;

import app.util.ImageLoader;

import app.strings.StringConstants;

import density.DensityUtil;

import text.SpanUtils;

import codec.StringDecoder;

import com.chad.library.adapternew.base.entity.node.BaseNode;

import provider.NodeProvider;

/**
 * 描述:比赛数据地图头
 */
public class CompetetionTeamDataMapHeadLayout extends LinearLayout {


    private TextView tv_title;
    //数据列表
    private RecyclerView rl_data;

    /**
     * Created in initAdapter, which runs during construction, so it is non-null once any
     * constructor returns.
     */
    private CompetetionTeamMapAdapter adapter;

    public CompetetionTeamDataMapHeadLayout(Context context) {
        super(context);
        initViews();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CompetetionTeamDataMapHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    /**
     * Needs rl_data to be looked up first, which is why it runs last in initViews.
     */
    private void initAdapter() {
        rl_data.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CompetetionTeamMapAdapter();
        rl_data.setAdapter(adapter);
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.LAYOUT_INCLUDE_TEAM_MAP_HEADER, this, true);
        rl_data = findViewById(ViewIds.VIEW_RL_DATA);
        tv_title = findViewById(ViewIds.VIEW_TV_HEADER);
        tv_title.setText(StringDecoder.decode("", ""));
        initAdapter();
    }


    /**
     * Every element is cast to MapData, so the top-level list must hold only parent nodes. Any
     * other type throws ClassCastException. A null or empty list skips the loop and goes straight
     * to setList.
     */
    public void setDataList(List<? extends BaseNode> f) {
        if (null != f && f.size() > 0) {
            //收起所有节点
            for (int i = 0; i < f.size(); i++) {
                ((CompetetionDataBean.MapData) f.get(i)).setExpanded(false);
            }
        }
        adapter.setList(f);
    }

    /**
     * The two providers registered here report view types 1 and 2. getItemType must return those
     * same numbers for each node class so that rows reach the right provider.
     */
    public static class CompetetionTeamMapAdapter extends BaseNodeAdapter {

        public CompetetionTeamMapAdapter() {
            super();
            addItemProvider(new MapNodeProvider());
            addItemProvider(new MapChildProvider());
        }

        @Override
        protected int getItemType(List<? extends BaseNode> data, int position) {
            BaseNode node = data.get(position);
            if (node instanceof CompetetionDataBean.MapData) {
                return 1;
            } else if (node instanceof CompetetionDataBean.MapDataChild) {
                return 2;
            }
            // Any other node class gets -1, which no registered provider claims.
            return -1;
        }


        static class MapNodeProvider extends NodeProvider {

            private ImageView createIconView(boolean isDefeat) {
                // 创建胜负图标
                ImageView icon = new ImageView(getContext());
                // Each icon wraps its content and sits 5dp after the item before it.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = DensityUtil.dp2px(5);
                icon.setImageResource(isDefeat ? DrawableIds.DRAWABLE_RECORD_DEFEAT : DrawableIds.DRAWABLE_RECORD_VICTORY);
                icon.setLayoutParams(lp);
                return icon;
            }

            private void fillRecentRecords(ViewGroup layout, String records) {
                // RecyclerView reuses row views, so old icons are removed first. Without this
                // step, icons would pile up across binds.
                layout.removeAllViews();
                if (TextUtils.isEmpty(records) || records.length() <= 0) {
                    return; // 如果 records 为空或长度为0，直接返回
                }
                // The background and label are added only when there is at least one record. Empty
                // or null text leaves the strip with no children.
                layout.setBackgroundResource(DrawableIds.DRAWABLE_RECENT_RECORDS_BG); // 设置背景
                layout.addView(createLabelView()); // 添加标签
                // Text containing the separator is split into one icon per token. A token that
                // parses to 0 gives a defeat icon and any other value gives a victory icon. For
                // example, tokens 1, 0, 1 give the label followed by victory, defeat and victory
                // icons.
                if (records.contains(StringDecoder.decode("", ""))) {
                    String[] records2 = records.split(StringDecoder.decode("", ""));
                    for (int i = 0; i < records2.length; i++) {
                        boolean isDefeat = NumberUtils.parseInt(records2[i]) == 0;
                        layout.addView(createIconView(isDefeat)); // 创建并添加每个战绩图标
                    }
                } else {
                    // Without a separator, the whole text is treated as a single record and gets
                    // one icon.
                    boolean isDefeat = NumberUtils.parseInt(records) == 0;
                    layout.addView(createIconView(isDefeat));
                }
            }

            /**
             * Builds the small 10sp label that leads the icon strip.
             */
            private TextView createLabelView() {
                TextView label = new TextView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10); // 设置文本大小
                label.setTextColor(Color.parseColor(StringDecoder.decode("", ""))); // 设置文本颜色
                label.setText(StringDecoder.decode("", ""));
                label.setLayoutParams(lp);

                return label;
            }

            @Override
            public int itemViewType() {
                return 1;
            }

            @Override
            public int layoutId() {
                return LayoutIds.LAYOUT_ADAPTER_ITEM_TEAM_MAP;
            }

            @Override
            public void convert(BaseViewHolder helper, BaseNode data) {
                CompetetionDataBean.MapData item = (CompetetionDataBean.MapData) data;
                ImageLoader.displayCropped(getContext(), item.mapLogo, helper.getView(ViewIds.VIEW_MAP_LOGO), 0, 12, false);
                helper.setText(ViewIds.VIEW_MAP_WIN_RATE, StringDecoder.decode("", "") + StringConstants.WIN_RATE_LABEL + StringDecoder.decode("", "") + item.adMapWR + StringDecoder.decode("", ""));
                helper.setText(ViewIds.VIEW_MAP_NAME, item.mapName);
                // The use count is written through a format pattern rather than shown raw.
                helper.setText(ViewIds.VIEW_MAP_USE_COUNT, String.format(StringDecoder.decode("", ""), item.mapUseCount));
                // 填充最近战绩
                fillRecentRecords(helper.getView(ViewIds.VIEW_RECENT_RECORDS), item.recentRecords);
            }

            @Override
            public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
                // Toggles the children of the tapped map row at its adapter position.
                getAdapter().expandOrCollapse(position);
            }
        }


        static class MapChildProvider extends NodeProvider {

            public MapChildProvider() {
            }

            /**
             * 创建 SpannableStringBuilder
             *
             * @param text1  第一个文本
             * @param color1 第一个文本的颜色
             * @param text2  第二个文本
             * @param color2 第二个文本的颜色
             * @return 包含两个颜色不同文本的 SpannableStringBuilder
             */
            private SpannableStringBuilder buildColoredText(String text1, int color1, String text2, int color2) {
                // The two colored spans are appended in argument order. The builder is returned,
                // not a String, so callers can append more spans, as the CT/T label does.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(SpanUtils.createColorSpan(text1, color1))
                        .append(SpanUtils.createColorSpan(text2, color2));
                return builder;
            }


            @Override
            public int itemViewType() {
                return 2;
            }

            @Override
            public int layoutId() {
                return LayoutIds.LAYOUT_ADAPTER_ITEM_TEAM_MAP_CHILD;
            }

            @Override
            public void convert(BaseViewHolder helper, BaseNode data) {
                CompetetionDataBean.MapDataChild item = (CompetetionDataBean.MapDataChild) data;
                helper.setText(ViewIds.VIEW_PISTOL_ROUND, buildColoredText(
                        StringDecoder.decode("", ""), Color.parseColor(StringDecoder.decode("", "")),
                        item.pround, Color.parseColor(StringDecoder.decode("", ""))

                ));
                helper.setText(ViewIds.VIEW_PISTOL_WIN_RATE,
                        buildColoredText(
                                StringDecoder.decode("", "") + StringConstants.WIN_RATE_LABEL + StringDecoder.decode("", ""),
                                Color.parseColor(StringDecoder.decode("", "")), item.pistolWR + StringDecoder.decode("", ""),
                                Color.parseColor(StringDecoder.decode("", ""))

                        )
                );
                helper.setText(ViewIds.VIEW_WIN5_RATE,
                        buildColoredText(
                                StringDecoder.decode("", ""),
                                Color.parseColor(StringDecoder.decode("", "")), item.win5Rate + StringDecoder.decode("", ""),
                                Color.parseColor(StringDecoder.decode("", ""))
                        )
                );
                RateProgress pb_ct = helper.getView(ViewIds.VIEW_CT_PROGRESS);
                // When both rates are zero the bar gets the same color in both slots. Otherwise it
                // gets two distinct colors for the CT and T sides.
                if (item.ctRate == 0 && item.trate == 0) {
                    pb_ct.setColors(-591879, -591879);
                } else {
                    pb_ct.setColors(-341915, -12483073);
                }
                // The bar fill is the CT share of the combined rates as a percentage. For example,
                // ctRate 3 and trate 1 give 3 / 4 * 100 = 75. Float division is used because sum
                // is a float.
                float sum = item.ctRate + item.trate;
                pb_ct.setRatePress(item.ctRate / sum * 100);
                // The label is built from three spans: the CT rate, fixed text between them, and
                // the T rate appended onto the returned builder.
                helper.setText(ViewIds.VIEW_CT_T_RATE, buildColoredText(
                        item.ctRate + StringDecoder.decode("", ""),
                        Color.parseColor(StringDecoder.decode("", "")), StringDecoder.decode("", ""),
                        Color.parseColor(StringDecoder.decode("", ""))
                ).append(
                        SpanUtils.createColorSpan(
                                item.trate + StringDecoder.decode("", ""),
                                Color.parseColor(StringDecoder.decode("", ""))
                        )
                ));


            }

            @Override
            public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
                // Tapping a child row also calls expandOrCollapse at its own position.
                getAdapter().expandOrCollapse(position);
            }
        }

    }
}
