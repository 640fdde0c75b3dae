/*
 * Shows a match's two teams: logos, names, scores, a time, ban and pick rows, and achievement
 * tags. setMatchInfo must run first, because it stores the match that bindPicks needs to tell host
 * from away and it creates the four adapters. Without the stored match bindPicks returns early,
 * and without the adapters it skips the list updates. bindPicks clears and refills the same list
 * instances the adapters hold, then notifies them. Background and tag colours come from the match
 * type combined with each side's camp.
 */
package com.fenlelia.vip.hxty3.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.fenlelia.vip.baselib.data.AchieveEnum;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.model.dota.DotaBanPick;
import com.fenlelia.vip.hxty3.ui.adapter.dota.DotaBanPickRcvAdapter;

import app.common2.ClickThrottle;
import app.common2.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.ImageLoader;

import app.drawable.DrawableFactory;
import app.drawable.MatchResources;

import util.IdUtil;

public class DotaBanPickLayout extends LinearLayout {

    /**
     * Created in setMatchInfo. While null, bindPicks leaves the matching list unchanged.
     */
    private DotaBanPickRcvAdapter hostBanAdapter;
    private DotaBanPickRcvAdapter awayBanAdapter;
    private DotaBanPickRcvAdapter hostPickAdapter;
    private DotaBanPickRcvAdapter awayPickAdapter;

    private ImageView hostLogo;
    private ImageView awayLogo;
    private TextView hostBg;
    private TextView awayBg;

    private TextView hostScore;
    private TextView awayScore;

    private RecyclerView hostBanRecycler;
    private RecyclerView awayBanRecycler;

    private RecyclerView hostPickRecycler;
    private RecyclerView awayPickRecycler;

    private TextView timeText;


    /**
     * Handed to the adapters and only ever cleared and refilled, never replaced, so the adapters
     * keep seeing the current contents.
     */
    private final List<String> hostBanList = new ArrayList<>();
    private final List<String> awayBanList = new ArrayList<>();
    private final List<String> hostPickList = new ArrayList<>();
    private final List<String> awayPickList = new ArrayList<>();
    private MatchInfo matchInfo;

    /**
     * Set by setMatchInfo and used for team colours and ban counts; it is 0 before any match is
     * set.
     */
    private int matchType = 0;

    private FlexboxLayout hostAchieveLayout;
    private FlexboxLayout awayAchieveLayout;

    public DotaBanPickLayout(Context context) {
        super(context);
        initViews();
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DotaBanPickLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates a tag item without a parent and returns only its text view. The background is a
     * radius-2 shape in the camp's team colour; if the factory returns null, the inflated
     * background stays.
     */
    private TextView createAchieveTag(String text, int camp) {
        @SuppressLint("InflateParams") var layout = View.inflate(getContext(), LayoutIds.item_achieve_tag, null);
        TextView textView = layout.findViewById(ViewIds.tv_achieve);
        textView.setText(text);
        ClickThrottle.removeFromParent(textView);
        var gg = DrawableFactory.createSolidWithRadius(MatchResources.getTeamColor(matchType, camp), 2);
        if (gg != null) {
            textView.setBackground(gg);
        }
        return textView;
    }


    /**
     * 初始化界面
     */
    private void initViews() {
        // Inflates into this layout itself, so every lookup below searches the inflated children.
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_dota_ban_pick, this);
        hostLogo = findViewById(ViewIds.iv_host_logo);
        hostBg = findViewById(ViewIds.tv_host_name);
        awayLogo = findViewById(ViewIds.iv_away_logo);
        awayBg = findViewById(ViewIds.tv_away_name);
        hostScore = findViewById(ViewIds.tv_host_score);
        awayScore = findViewById(ViewIds.tv_away_score);
        timeText = findViewById(ViewIds.tv_time);
        hostBanRecycler = findViewById(ViewIds.rv_host_ban);
        awayBanRecycler = findViewById(ViewIds.rv_away_ban);
        hostPickRecycler = findViewById(ViewIds.rv_host_pick);
        awayPickRecycler = findViewById(ViewIds.rv_away_pick);
        hostAchieveLayout = findViewById(ViewIds.fl_host_achieve);
        awayAchieveLayout = findViewById(ViewIds.fl_away_achieve);
    }


    /**
     * 绑定设置ban pick
     *
     * @param banPicks DotaBanPick
     */
    public void bindPicks(List<DotaBanPick> banPicks) {
        // Nothing is bound without data or before setMatchInfo, so the earlier content stays on
        // screen.
        if (banPicks == null || banPicks.isEmpty() || matchInfo == null) {
            return;
        }
        DotaBanPick hostBanPick = null;
        DotaBanPick awayBanPick = null;
        @SuppressLint("DefaultLocale") String timeStr;
        // An entry whose team id matches the host id goes to host, and every other entry goes to
        // away; when several entries map to one side, the last one wins.
        for (DotaBanPick banPick : banPicks) {
            if (IdUtil.isEqual(banPick.getTeamId(), matchInfo.getHostId())) {
                hostBanPick = banPick;
            } else {
                awayBanPick = banPick;
            }
        }
        // A missing side gets an empty DotaBanPick, so the score, camp and list reads below still
        // have an object to use.
        if (hostBanPick == null) {
            hostBanPick = new DotaBanPick();
        } else {
            timeStr = TextFormatUtils.formatClock(hostBanPick.getTimePlayed());
            timeText.setText(timeStr);
        }
        if (awayBanPick == null) {
            awayBanPick = new DotaBanPick();
        } else {
            // When both sides are present, the away time is written last and is the one shown.
            timeStr = TextFormatUtils.formatClock(awayBanPick.getTimePlayed());
            timeText.setText(timeStr);
        }
        hostScore.setText(String.valueOf(hostBanPick.getScore()));
        awayScore.setText(String.valueOf(awayBanPick.getScore()));

        var hostCamp = hostBanPick.getCamp();
        var awayCamp = awayBanPick.getCamp();
        // Radius-3 backgrounds in each camp's colour; a null drawable leaves the current
        // background.
        var hostBgD = DrawableFactory.createSolidWithRadius(MatchResources.getTeamColor(matchType, hostCamp), 3);
        var awayBgD = DrawableFactory.createSolidWithRadius(MatchResources.getTeamColor(matchType, awayCamp), 3);

        if (hostBgD != null) {
            hostBg.setBackground(hostBgD);
        }
        if (awayBgD != null) {
            awayBg.setBackground(awayBgD);
        }

        var banPick1 = hostBanPick.getBanPick();
        // Each list is replaced only when its adapter exists and the incoming list is non-null;
        // otherwise the previous entries stay.
        if (banPick1 != null) {
            //host ban
            if (hostBanAdapter != null && banPick1.getTeamSmallBanList() != null) {
                hostBanList.clear();
                hostBanList.addAll(banPick1.getTeamSmallBanList());
                hostBanAdapter.notifyDataSetChanged();
            }

            //host pick
            if (hostPickAdapter != null && banPick1.getTeamSmallPickList() != null) {
                hostPickList.clear();
                hostPickList.addAll(banPick1.getTeamSmallPickList());
                hostPickAdapter.notifyDataSetChanged();
            }

        }

        var banPick2 = awayBanPick.getBanPick();
        if(banPick2 !=null){

            //away ban
            if (awayBanAdapter != null && banPick2.getTeamSmallBanList() != null) {
                awayBanList.clear();
                awayBanList.addAll(banPick2.getTeamSmallBanList());
                awayBanAdapter.notifyDataSetChanged();
            }

            //away pick
            if (awayPickAdapter != null && banPick2.getTeamSmallPickList() != null) {
                awayPickList.clear();
                awayPickList.addAll(banPick2.getTeamSmallPickList());
                awayPickAdapter.notifyDataSetChanged();
            }
        }

        // Tags are removed on every bind so repeated calls do not stack them, even when the new
        // list is empty; the away side is handled the same way below.
        hostAchieveLayout.removeAllViews();
        //成就
        var hostachieveList = hostBanPick.getAchieveList();
        if(hostachieveList!=null && !hostachieveList.isEmpty()) {
            //成就id
            for (Integer id : hostachieveList) {
                // Each achievement id becomes one tag whose text comes from AchieveEnum, coloured
                // by that side's camp.
                var desc = AchieveEnum.getDesc(id);
                var textView = createAchieveTag(desc,hostCamp);
                hostAchieveLayout.addView(textView);
            }
        }

        //成就
        awayAchieveLayout.removeAllViews();
        var awayachieveList = awayBanPick.getAchieveList();
        if(awayachieveList!=null && !awayachieveList.isEmpty()){
            //成就id
            for (Integer id : awayachieveList) {
                var desc = AchieveEnum.getDesc(id);
                var textView = createAchieveTag(desc,awayCamp);
                awayAchieveLayout.addView(textView);
            }
        }

    }

    /**
     * 设置隊信息
     *
     * @param info MatchInfo
     */
    public void setMatchInfo(MatchInfo info) {
        // A null match is ignored, and the previous match and adapters stay.
        if (info == null) {
            return;
        }
        matchInfo = info;
        matchType = info.getMatchType();
        //host logo名字设置
        ImageLoader.displayPlaceholderTeam(getContext(),info.getHostLogo(), hostLogo);
        hostBg.setText(info.getHostName());

        //away logo名字设置
        ImageLoader.displayPlaceholderTeam(getContext(),info.getAwayLogo(), awayLogo);
        awayBg.setText(info.getAwayName());

        int banCount;

        // The count passed to the ban adapters is 7 for DOTA, 4 for KOG and 5 for any other type;
        // the pick adapters always get 5.
        if (matchType == MatchEnum.DOTA.code) {
            banCount = 7;
        } else {
            if (matchType == MatchEnum.KOG.code) {
                banCount = 4;
            } else {
                banCount = 5;
            }
        }
        //ban
        hostBanAdapter = new DotaBanPickRcvAdapter(getContext(), hostBanList, true, banCount);
        // Each call builds fresh adapters over the same lists, so data already bound is shown
        // again with the new count.
        hostBanRecycler.setAdapter(hostBanAdapter);
        // Host rows use reverseLayout, so their items are laid out from the end side, mirroring
        // the away rows, which run in normal order.
        hostBanRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        awayBanAdapter = new DotaBanPickRcvAdapter(getContext(), awayBanList, true, banCount);
        awayBanRecycler.setAdapter(awayBanAdapter);
        awayBanRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        //pick
        hostPickAdapter = new DotaBanPickRcvAdapter(getContext(), hostPickList, false,5);
        hostPickRecycler.setAdapter(hostPickAdapter);
        hostPickRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        awayPickAdapter = new DotaBanPickRcvAdapter(getContext(), awayPickList, false,5);
        awayPickRecycler.setAdapter(awayPickAdapter);
        awayPickRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    }

}
