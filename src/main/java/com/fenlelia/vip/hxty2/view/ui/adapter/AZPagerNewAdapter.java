/*
 * Feeds a ViewPager with match cards that loop without end: getCount reports Integer.MAX_VALUE
 * whenever there is data, and instantiateItem maps each page position back into the list with a
 * modulo. Each card is inflated fresh, kept in viewCache under its page position so destroyItem
 * can remove it, and filled with the kick-off time, league, team names and logos, an information
 * count and one odds figure. setData keeps at most six matches and notifies the pager, and
 * getItemPosition returns POSITION_NONE so every page is rebuilt at that point. The odds figure
 * comes from findOddsRow, which picks one odds entry by type and formats it through
 * buildOddsLines.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.hxty2.entity.OdsBean;
import com.fenlelia.vip.hxty2.model.entity.MatchItemWholeBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.state2.NumberFormats;

import app.util.ImageLoader;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.strings.StringConstants;

import app.link.MatchNavigator;

public class AZPagerNewAdapter extends PagerAdapter {
    /**
     * Page views keyed by pager position; only pages that have been instantiated and not yet
     * destroyed stay in it.
     */
    private Map<Integer,View> viewCache = new HashMap<>();
    private List<MatchItemWholeBean> matches = new ArrayList<>();
    /**
     * Pixel size of the dp_24 dimension, used as both the width and the height when loading team
     * logos.
     */
    private int logoSize;

    public AZPagerNewAdapter(){
        logoSize = (int)ResourceUtils.getDimension(DimenRes.dp_24);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try{
            // Errors while removing a page are printed and ignored, so the pager keeps running.
            container.removeView(viewCache.remove(position));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        // With no matches there are no pages; otherwise the count is effectively unbounded, so
        // swiping never reaches an end.
        return matches == null || matches.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(LayoutRes2.item_match_pager, container, false);
        try{
            // The view is cached and added before binding, so a failure while binding still leaves
            // an attached, partly filled page.
            viewCache.put(position,view);
            container.addView(view);
            MatchItemWholeBean vo = null;
            // Wraps the huge position into the list; for example, with 6 matches, position 13
            // shows match 1.
            int index = position % matches.size();
            if(index < matches.size()){
                vo = matches.get(index);
            }
            if(vo != null){
                final MatchItemWholeBean match = vo;
                view.findViewById(IdRes2.layout_match).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(match != null){
                            // Opens the match screen for this match's id, with tab argument 1 and
                            // the label 有料.
                            MatchNavigator.openMatchTabWithName(view.getContext(), match.getMatchId(), 1, "有料");
                        }
                    }
                });
                TextView tvMatchTime = view.findViewById(IdRes2.tv_match_time); //比赛时间
                TextView tvMatchName = view.findViewById(IdRes2.tv_league_name); //赛事名称


                TextView newsCount = view.findViewById(IdRes2.tv_info_count);
                View tvSpecial = view.findViewById(IdRes2.layout_match);
                TextView tvSpecialLabel = view.findViewById(IdRes2.tv_info_label);

                TextView tvLeft = view.findViewById(IdRes2.tv_host_name); //主队
                TextView tvRight = view.findViewById(IdRes2.tv_guest_name); //客队

                ImageView ivLeft = view.findViewById(IdRes2.iv_host_logo);;
                ImageView ivRight = view.findViewById(IdRes2.iv_guest_logo);

                TextView tvOdds = view.findViewById(IdRes2.tv_odds); //赔率


                // The match time is turned into a string, which formatTime parses back as a
                // millisecond timestamp.
                tvMatchTime.setText(formatTime(""+vo.getMatchTime()));
                tvMatchName.setText(vo.getLeagueName());

                int newsCountNum = vo.getInformationCount();

                // The count and its label are shown only when the count is positive.
                if(newsCountNum > 0){
                    newsCount.setVisibility(View.VISIBLE);
                    tvSpecialLabel.setVisibility(View.VISIBLE);
                    newsCount.setText(String.valueOf(newsCountNum));
                }else{
                    newsCount.setVisibility(View.GONE);
                    tvSpecialLabel.setVisibility(View.GONE);
                }


                // Team names are cut to 4 characters by StringUtils.truncate.
                tvLeft.setText(StringUtils.truncate(vo.getHostTeamName(),4));
                tvRight.setText(StringUtils.truncate(vo.getGuestTeamName(),4));

                ImageLoader.displayMdpResized(view.getContext(),vo.getHostTeamLogo(), ivLeft,logoSize,logoSize);
                ImageLoader.displayMdpResized(view.getContext(),vo.getGuestTeamLogo(), ivRight,logoSize,logoSize);;


                // activeTab 1 makes buildOddsLines use the current values rather than the *0
                // values.
                String[] odds = findOddsRow(vo,1);

                // Index 2 is the middle value: the formatted handicap for type 1, the X value for
                // type 2, the line value for type 3, or an empty string when no entry matched.
                tvOdds.setText(odds[2]); //盘口数据
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is dropped and recreated after notifyDataSetChanged, so new data replaces
        // each visible card.
        return POSITION_NONE;
    }


    public void setData(List<MatchItemWholeBean> data){
        if(data == null){
            data = new ArrayList<>();
        }

        try{
            // Lists longer than five are cut to their first six entries, so at most six matches
            // are shown; if cutting fails, the list is replaced by an empty one.
            if(data.size() > 5){
                data = data.subList(0,6);
            }
        }catch (Exception e){
            e.printStackTrace();
            data = new ArrayList<>();
        }

        matches = data;
        notifyDataSetChanged();
    }

    /**
     * Parses the string as epoch milliseconds and formats hours and minutes in the device's
     * default time zone; a non-numeric value yields an empty string.
     */
    private String formatTime(String mTimStamp){
        String tempTime = "";
        try {
            Date date = new Date(Long.valueOf(mTimStamp));
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            tempTime=sdf.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return tempTime;
    }

    //判断优先查找亚盘数据
    private String[] findOddsRow(MatchItemWholeBean data,int activeTab){
        // All four fields are empty when there is no match or no entry of type 1, 2 or 3.
        if (data == null){
            return new String[]{"","","",""};
        }
        OdsBean handicapOdds = null;

        List<OdsBean> odsList = data.getOds();

        // Searches by priority: the first non-null entry of type 1, then type 2, then type 3, so a
        // later type is used only when no earlier one exists.
        for (OdsBean livescore_ods:odsList){
            //亚盘
            if (livescore_ods != null && livescore_ods.getTypeId() == 1){
                handicapOdds = livescore_ods;
                break;
            }
        }

        if (handicapOdds == null){
            for (OdsBean livescore_ods:odsList){
                if (livescore_ods != null && livescore_ods.getTypeId() == 2){
                    handicapOdds = livescore_ods;
                    break;
                }
            }
        }

        if (handicapOdds == null){
            for (OdsBean livescore_ods:odsList){
                if (livescore_ods != null && livescore_ods.getTypeId() == 3){
                    handicapOdds = livescore_ods;
                    break;
                }
            }
        }

        if (handicapOdds == null){
            return new String[]{"","","",""};
        }

        return buildOddsLines(handicapOdds,activeTab);
    }

    private String[] buildOddsLines(OdsBean odsBean,int activeTab) {
        if (odsBean.getTypeId() == 1) { //亚盘

            float valueTemp = activeTab == 0 ? odsBean.getOvalue0Num() : odsBean.getOvalueNum();

            String value1 = activeTab == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value2 = activeTab == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();

            String pre = "";
            // The comparison is negated, so NaN is also treated as negative and gets the minus
            // sign.
            if(!(valueTemp >= 0)){
                pre = "-";
                valueTemp = Math.abs(valueTemp);
            }


            String hzvalue = "";
            int value = (int) valueTemp;

            // Quarter lines are written as split handicaps: 1.25 becomes 1/1.5, 2.75 becomes
            // 2.5/3, 0.5 stays 0.5 and a whole 2.0 becomes 2; any other fraction leaves only the
            // sign.
            if (value == valueTemp) {
                hzvalue = value + "";
            } else if (valueTemp - value != 0) {
                if (valueTemp - value == 0.5) {
                    hzvalue = value + 0.5 + "";
                } else if (valueTemp - value == 0.25) {
                    hzvalue = value + "/" + (value + 0.5);
                } else if (valueTemp - value == 0.75) {
                    hzvalue = (value + 0.5) + "/" + (value + 1);
                }
            }

            // For example, -1.25 gives pre "-" and 1/1.5, so "-1/1.5" is what gets passed to
            // NumberFormats.negate.
            hzvalue = pre + hzvalue;

            hzvalue = NumberFormats.negate(hzvalue);

            String type = "亚盘" + StringConstants.text32;



            return new String[]{type,value1,hzvalue,value2};
        } else if (odsBean.getTypeId() == 2) {
            // For type 2 the middle slot holds the X value, placed between value1 and value3.
            String value2 = activeTab == 0 ? odsBean.getValue0ForTypeX() : odsBean.getValueForTypeX();

            String value1 = activeTab == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value3 = activeTab == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();

            String type = StringConstants.text37;

            return new String[]{type,value1,value2,value3};

        } else if (odsBean.getTypeId() == 3) {
            String value = "";
            String value1 = activeTab == 0 ? odsBean.getValue0ForType1() : odsBean.getValueForType1();
            String value2 = activeTab == 0 ? odsBean.getValue0ForType2() : odsBean.getValueForType2();
            float valueTemp = activeTab == 0 ? odsBean.getOvalue0Num() : odsBean.getOvalueNum();

            // Type 3 shows the raw float as text; for example, 2.5f gives "2.5".
            value = String.valueOf(valueTemp);

            String type = StringConstants.getText1() + StringConstants.text32;

            return new String[]{type,value1,value,value2};
        }

        // 其他类型返回空数据
        return new String[]{"","","",""};
    }
}
