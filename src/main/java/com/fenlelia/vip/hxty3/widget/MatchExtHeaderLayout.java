/*
 * Fills a two-team match header from a MatchInfo and turns vertical swipes on it into listener
 * callbacks. setData stores the MatchInfo, then fills the logos, names, side labels and icons, a
 * gold-lead badge, the battle scores and two horizontal achievement strips. getMatchStatusStr and
 * refreshAchieveLists read that stored field, so they must run only after setData has set it to a
 * non-null value. The achievement strips use two lists owned by this view that are refilled in
 * place, so their adapters are created once and afterwards only notified. onTouchEvent consumes
 * every touch and reports a mostly vertical gesture to an ExtHeaderScrollListener as a swipe up or
 * down.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.common.data.bean.MatchInfo;
import com.fenlelia.vip.hxty3.model.MatchStatus;
import com.fenlelia.vip.hxty3.model.MatchStatusCode;
import com.fenlelia.vip.hxty3.ui.adapter.MatchAchieveRcvAdapter;

import app.common2.TextFormatUtils;
import app.drawable.MatchResources;
import res.LayoutIds;
import app.res2.ViewIds;
import codec.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class MatchExtHeaderLayout extends RelativeLayout {

    /**
     * Value from the last setData call. It is null before the first call and after setData(null);
     * in either case no view is refreshed.
     */
    private MatchInfo matchInfo;

    private ImageView hostLogoView;

    private ImageView awayLogoView;

    private TextView statusText;

    private TextView hostNameText;

    private TextView awayNameText;

    private TextView hostBattleScoreText;

    private TextView awayBattleScoreText;

    private TextView hostSideText;

    private TextView awaySideText;

    private TextView awayGoldLeadText;

    private TextView hostGoldLeadText;

    private LinearLayout awayGoldLeadContainer;

    private LinearLayout hostGoldLeadContainer;

    private RecyclerView hostAchieveRecycler;

    private RecyclerView awayAchieveRecycler;

    private MatchAchieveRcvAdapter hostAchieveAdapter;

    private MatchAchieveRcvAdapter awayAchieveAdapter;

    /**
     * Backing list handed to hostAchieveAdapter. The instance never changes, so clearing and
     * refilling it and then calling notifyDataSetChanged is enough to update the strip.
     */
    private final List<Integer> hostAchieveList = new ArrayList<>();

    private final List<Integer> awayAchieveList = new ArrayList<>();

    private ExtHeaderScrollListener scrollListener;

    public MatchExtHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MatchExtHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Every constructor calls this, so the inflated children are cached in the fields before
     * setData can use them.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_match_ext_header, this);
        hostLogoView = findViewById(ViewIds.iv_host_logo);
        awayLogoView = findViewById(ViewIds.iv_away_logo);
        statusText = findViewById(ViewIds.tv_match_status);
        hostNameText = findViewById(ViewIds.tv_host_name);
        awayNameText = findViewById(ViewIds.tv_away_name);
        hostBattleScoreText = findViewById(ViewIds.tv_host_battle_score);
        awayBattleScoreText = findViewById(ViewIds.tv_away_battle_score);
        hostSideText = findViewById(ViewIds.tv_host_side);
        awaySideText = findViewById(ViewIds.tv_away_side);
        awayGoldLeadContainer = findViewById(ViewIds.ll_away_gold_lead);
        hostGoldLeadContainer = findViewById(ViewIds.ll_host_gold_lead);
        awayGoldLeadText = findViewById(ViewIds.tv_away_gold_lead);
        hostGoldLeadText = findViewById(ViewIds.tv_host_gold_lead);
        hostAchieveRecycler = findViewById(ViewIds.rv_host_achieve);
        awayAchieveRecycler = findViewById(ViewIds.rv_away_achieve);
    }


    /**
     * Copies matchInfo's achievement ids into the owned lists and then binds or refreshes both
     * recyclers. A null list from matchInfo leaves the previous contents in place instead of
     * clearing them. Each adapter gets its match type only when it is created on the first call;
     * later calls just notify.
     */
    private void refreshAchieveLists() {
        List<Integer> mAchieveHost = matchInfo.getHostAchieveList();
        List<Integer> mAchieveAway = matchInfo.getAwayAchieveList();
        if (mAchieveHost != null) {
            hostAchieveList.clear();
            hostAchieveList.addAll(mAchieveHost);
        }

        if (mAchieveAway != null) {
            awayAchieveList.clear();
            awayAchieveList.addAll(mAchieveAway);
        }

        if (hostAchieveAdapter == null) {
            hostAchieveAdapter = new MatchAchieveRcvAdapter(matchInfo.getMatchType(), hostAchieveList);
            hostAchieveRecycler.setAdapter(hostAchieveAdapter);
            // reverseLayout true lays the host items out from the end edge, so the host strip
            // mirrors the away strip, which uses false.
            hostAchieveRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true));
        } else {
            hostAchieveAdapter.notifyDataSetChanged();
        }

        if (awayAchieveAdapter == null) {
            awayAchieveAdapter = new MatchAchieveRcvAdapter(matchInfo.getMatchType(), awayAchieveList);
            awayAchieveRecycler.setAdapter(awayAchieveAdapter);
            awayAchieveRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            awayAchieveAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns an empty string when there is no data or when the status is neither MATCHING nor
     * UN_START. UN_START gets one fixed text, and MATCHING joins an optional round label with a
     * minute count.
     */
    private String getMatchStatusStr() {
        if (matchInfo == null) {
            return "";
        }
        String stateStr = "";
        if (matchInfo.getStatus() == MatchStatus.MATCHING.code) {
            MatchStatusCode statusCode = MatchStatusCode.typeOfValue(matchInfo.getStatusCode());
            String roundStr = "";
            // Any code outside the five round cases leaves roundStr empty, so no round part or
            // trailing space is added.
            switch (statusCode) {
                case FIRST_ROUND:
                    roundStr = StringDecoder.decode("", "");
                    break;
                case SECOND_ROUND:
                    roundStr = StringDecoder.decode("", "");
                    break;
                case THIRD_ROUND:
                    roundStr = StringDecoder.decode("", "");
                    break;
                case FORTH_ROUND:
                    roundStr = StringDecoder.decode("", "");
                    break;
                case FIFTH_ROUND:
                    roundStr = StringDecoder.decode("", "");
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(roundStr)) {
                stateStr = stateStr + roundStr + " ";
            }

            // The count is getTimePlayed divided by 60 with integer division. A value of 125
            // appends "2" plus a fixed suffix, and a value of 60 or less appends nothing.
            if (matchInfo.getTimePlayed() > 60) {
                stateStr = stateStr + String.valueOf(matchInfo.getTimePlayed() / 60).concat(StringDecoder.decode("", ""));
            }

        } else if (matchInfo.getStatus() == MatchStatus.UN_START.code) {
            stateStr = StringDecoder.decode("", "");
        }
        return stateStr;
    }

    /**
     * One-element arrays keep the ACTION_DOWN position so the later ACTION_UP can be compared
     * against it.
     */
    final float[] downX = {0};
    final float[] downY = {0};

    /**
     * Returns true for every event, which keeps the rest of the gesture coming to this view after
     * ACTION_DOWN. On ACTION_UP the gesture counts as horizontal and is ignored when |dx| >= |dy|.
     * Otherwise a downward or zero dy calls onSwipeDown and an upward dy calls onSwipeUp. Example:
     * down at (10,100) and up at (15,40) gives |dx| 5 < |dy| 60 with a smaller y, so onSwipeUp is
     * called.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX[0] = event.getX();
                downY[0] = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                final float moveX = event.getX();
                final float moveY = event.getY();
                if (abs(moveX - downX[0]) >= abs(moveY - downY[0])) {
                    // 横向滑动，不处理
                } else {
                    if (moveY >= downY[0]) {
                        if (scrollListener != null) {
                            scrollListener.onSwipeDown();
                        }
                    } else {
                        if (scrollListener != null) {
                            scrollListener.onSwipeUp();
                        }
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private float abs(float f) {
        if (f < 0)
            return -f;
        return f;
    }

    /**
     * The field is assigned before anything else because getMatchStatusStr and refreshAchieveLists
     * read it. A null argument clears the field and returns, leaving every view with its previous
     * content.
     */
    public void setData(MatchInfo matchInfo) {
        this.matchInfo = matchInfo;
        if (matchInfo == null) {
            return;
        }

        statusText.setText(getMatchStatusStr());
        Glide.with(getContext()).load(this.matchInfo.getHostLogo()).into(hostLogoView);
        Glide.with(getContext()).load(this.matchInfo.getAwayLogo()).into(awayLogoView);

        final int matchType = this.matchInfo.getMatchType();

        final int hostSide = this.matchInfo.getHostSide();
        final int awaySide = this.matchInfo.getAwaySide();

        hostSideText.setText(MatchResources.getTeamLabel(matchType, hostSide));
        int hostSideRes = MatchResources.getTeamIcon(matchType, hostSide, true);
        // getTeamIcon returns a non-positive id when there is no icon, so the background is set
        // only for a positive id.
        if (hostSideRes > 0) {
            hostSideText.setBackgroundResource(hostSideRes);
        }

        awaySideText.setText(MatchResources.getTeamLabel(matchType, awaySide));
        int awaySideRes = MatchResources.getTeamIcon(matchType, awaySide, false);
        if (awaySideRes > 0) {
            awaySideText.setBackgroundResource(awaySideRes);
        }

        awaySideText.setBackgroundResource(awaySideRes);

        // String.valueOf shows a null name as the text "null" instead of failing.
        hostNameText.setText(String.valueOf(this.matchInfo.getHostName()));
        awayNameText.setText(String.valueOf(this.matchInfo.getAwayName()));

        // The badge is updated only for non-CS match types. For CS both containers keep whatever
        // visibility they already had.
        if (matchType != MatchEnum.CS.code) {
            int hostGoldLead = NumberUtils.parseInt(this.matchInfo.getHostGoldLead());
            int awayGoldLead = NumberUtils.parseInt(this.matchInfo.getAwayGoldLead());

            // At most one badge is shown: a positive host lead wins, then a positive away lead,
            // and otherwise both are hidden. INVISIBLE keeps their space, so the layout does not
            // shift. Example: host 0 and away 1500 shows only the away badge, with 1500 formatted.
            if (hostGoldLead > 0) {
                hostGoldLeadText.setText(TextFormatUtils.formatCount(hostGoldLead));
                hostGoldLeadContainer.setVisibility(VISIBLE);
                awayGoldLeadContainer.setVisibility(INVISIBLE);
            } else {
                if (awayGoldLead > 0) {
                    awayGoldLeadText.setText(TextFormatUtils.formatCount(Math.abs(awayGoldLead)));
                    hostGoldLeadContainer.setVisibility(INVISIBLE);
                    awayGoldLeadContainer.setVisibility(VISIBLE);
                } else {
                    hostGoldLeadContainer.setVisibility(INVISIBLE);
                    awayGoldLeadContainer.setVisibility(INVISIBLE);
                }
            }
        }

        hostBattleScoreText.setText(this.matchInfo.getHostBattleScore());
        awayBattleScoreText.setText(this.matchInfo.getAwayBattleScore());

        // Runs last so that adapters created on the first call see matchInfo and the already-set
        // views.
        refreshAchieveLists();
    }

    /**
     * Replaces any earlier listener. Passing null turns the swipe callbacks off, because
     * onTouchEvent checks for null before each call.
     */
    public void setExtHeaderScrollListener(ExtHeaderScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Gets at most one call per ACTION_UP, and only when the vertical movement is larger than the
     * horizontal one.
     */
    public interface ExtHeaderScrollListener {

        void onSwipeUp();

        void onSwipeDown();

    }

}
