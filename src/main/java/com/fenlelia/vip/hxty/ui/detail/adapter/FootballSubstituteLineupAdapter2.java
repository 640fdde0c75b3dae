/*
 * Turns a FootballEventLineupSet into a flat, typed list of rows for one team at a time: a team
 * switcher, then starting, substitute, injury and event sections, each with a title row and
 * optional player rows. refreshItems rebuilds the whole list from lineupSet, isHostTeam and the
 * eight per-team section flags, then hands it to setNewData; convert binds each row by its item
 * type, and every header click flips a flag and calls refreshItems again. Player rows can open a
 * detail panel whose open state lives in expandStates by player ID. Panel data comes from two
 * caches, filled by network calls whose results are bound only while the captured views are still
 * tagged with the same player ID. setLineupData must run before any row binds, because
 * refreshItems and the switcher row read lineupSet without a null check.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.MatchHttpApi;
import com.fenlelia.vip.baselib.api.data.BasketBallPlayerInfo;
import com.fenlelia.vip.baselib.api.data.FootballEventLineupSet;
import com.fenlelia.vip.baselib.api.data.FootballPlayerAbility;
import com.fenlelia.vip.baselib.api.data.FootballSubstituteLineup2;
import com.fenlelia.vip.baselib.api.data.MatchLineupEventItem;
import com.fenlelia.vip.baselib.api.data.MatchLineupItemBean;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.widget.RadarView;
import com.fenlelia.vip.common.widget.STCircleImageView;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballEventBaseView;
import com.fenlelia.vip.hxty.ui.detail.widget.FootballEventLineupRightView2;

import analysis.ui.SubstituteLineupExpandAction;
import analysis.ui.SubstituteLineupHideAction;
import analysis.ui.SubstituteLineupShowAction;

import app.log.Logger;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.ImageLoader;

import skin.ColorUtils;

import toast.ToastUtils;

import density.DensityUtil;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 球员的替补名单
 */
public class FootballSubstituteLineupAdapter2 extends BaseMultiItemQuickAdapter<FootballSubstituteLineup2, BaseViewHolder> {
    /**
     * Used for Glide loads, color lookups and ImageLoader calls.
     */
    private Context context;
    /**
     * Builds the player-info and player-ability requests issued when a detail panel opens.
     */
    private MatchHttpApi api = new MatchHttpApi();

    /**
     * Player ID to View.VISIBLE or View.GONE. A missing key reads as GONE, so every player starts
     * collapsed. Because the key is the player ID and not the row position, the state survives
     * refreshItems and view recycling.
     */
    private SparseIntArray expandStates = new SparseIntArray();

    /**
     * Player ID to BasketBallPlayerInfo, written only by onPlayerInfoLoaded. The map is raw, so
     * readers cast the value.
     */
    private ArrayMap playerInfoCache = new ArrayMap<>();

    /**
     * Player ID to FootballPlayerAbility, written only by onAbilityLoaded and read with a cast.
     */
    private ArrayMap abilityCache = new ArrayMap<>();

    /**
     * Chooses which team's lists refreshItems emits and which switcher label is selected. Only the
     * switcher clicks change it.
     */
    private boolean isHostTeam = true;

    /**
     * Each flag decides whether that section's player rows follow its title row for the host team.
     * All of them start true, so every section opens expanded.
     */
    private boolean hostMainExpanded = true;
    private boolean hostBackupExpanded = true;
    private boolean hostHurtExpanded = true;
    private boolean hostEventExpanded = true;

    /**
     * The guest team has its own set of flags, so each team keeps its own collapsed sections
     * across team switches.
     */
    private boolean guestMainExpanded = true;
    private boolean guestBackupExpanded = true;
    private boolean guestHurtExpanded = true;
    private boolean guestEventExpanded = true;

    /**
     * Source of every list row and of the team names. It is read directly by refreshItems and by
     * the type -1 binding.
     */
    private FootballEventLineupSet lineupSet;

    /**
     * Keys read by refreshItems: hostCoachId, hostCoachName, hostCoachPic and the matching guest
     * keys. When this map is non-null, a coach row is inserted before the starting players.
     */
    private ArrayMap<String, String> coachInfo;

    /**
     * Registers one layout per item type; the data list starts empty, so nothing shows until
     * setLineupData. The four section titles (0, 2, 4, 6) share one layout, and starting and
     * substitute players (1, 3) share another. That sharing is why the title cases all look up the
     * same view IDs.
     */
    public FootballSubstituteLineupAdapter2(Context context) {
        super(new ArrayList<>());
        this.context = context;
        addItemType(-1, LayoutRes2.msx);
        addItemType(0, LayoutRes2.msf);
        addItemType(1, LayoutRes2.msq);
        addItemType(2, LayoutRes2.msf);
        addItemType(3, LayoutRes2.msq);
        addItemType(4, LayoutRes2.msf);
        addItemType(5, LayoutRes2.ms3);
        addItemType(6, LayoutRes2.msf);
        addItemType(7, LayoutRes2.ms1);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootballSubstituteLineup2 item, int position) {
        switch (item.getItemType()) {
            // Team switcher row. Selected state marks the current team, and a click sets
            // isHostTeam and rebuilds so all section rows swap to the other team.
            case -1:
                TextView tv_host = helper.getView(IdRes2.uy);
                TextView tv_guest = helper.getView(IdRes2.u7);
                tv_host.setText(lineupSet.hostName);
                tv_guest.setText(lineupSet.guestName);

                if (isHostTeam) {
                    tv_host.setSelected(true);
                    tv_guest.setSelected(false);
                } else {
                    tv_host.setSelected(false);
                    tv_guest.setSelected(true);
                }

                tv_host.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isHostTeam = true;
                        refreshItems();
                    }
                });
                tv_guest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isHostTeam = false;
                        refreshItems();
                    }
                });
                break;
            case 0:
                TextView tv_title1 = helper.getView(IdRes2.mkg);
                ImageView iv_icon1 = helper.getView(IdRes2.l74);
                tv_title1.setText("首发名单");
                // Reads the flag of the team on screen. DrawableIds2.mg4 stands for expanded and
                // mna for collapsed, the same pair used for player detail arrows.
                boolean mainExpand = isHostTeam ? hostMainExpanded : guestMainExpanded;
                iv_icon1.setImageResource(mainExpand ? DrawableIds2.mg4 : DrawableIds2.mna);
                // Only the IdRes2.l7e area toggles, and the click flips the flag of whichever team
                // is current when the click happens.
                helper.getView(IdRes2.l7e).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isHostTeam) {
                            hostMainExpanded = !hostMainExpanded;
                        } else {
                            guestMainExpanded = !guestMainExpanded;
                        }
                        refreshItems();
                    }
                });
                break;
            case 1:
                bindMainPlayer(helper, item);
                break;
            case 2:
                // Same pattern as the starting title. refreshItems emits this row only when the
                // team's substitute list is non-empty.
                TextView tv_title2 = helper.getView(IdRes2.mkg);
                ImageView iv_icon2 = helper.getView(IdRes2.l74);
                tv_title2.setText("替补名单");
                boolean backupExpand = isHostTeam ? hostBackupExpanded : guestBackupExpanded;
                iv_icon2.setImageResource(backupExpand ? DrawableIds2.mg4 : DrawableIds2.mna);
                helper.getView(IdRes2.l7e).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isHostTeam) {
                            hostBackupExpanded = !hostBackupExpanded;
                        } else {
                            guestBackupExpanded = !guestBackupExpanded;
                        }
                        refreshItems();
                    }
                });
                break;
            case 3:
                bindBackupPlayer(helper, item);
                break;
            case 4:
                // Same title pattern for the injury section, emitted only when the team's hurt
                // list is non-empty.
                TextView tv_title3 = helper.getView(IdRes2.mkg);
                ImageView iv_icon3 = helper.getView(IdRes2.l74);
                tv_title3.setText("赛前伤停");
                boolean hurtExpand = isHostTeam ? hostHurtExpanded : guestHurtExpanded;
                iv_icon3.setImageResource(hurtExpand ? DrawableIds2.mg4 : DrawableIds2.mna);
                helper.getView(IdRes2.l7e).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isHostTeam) {
                            hostHurtExpanded = !hostHurtExpanded;
                        } else {
                            guestHurtExpanded = !guestHurtExpanded;
                        }
                        refreshItems();
                    }
                });
                break;
            case 5:
                bindInjuryItem(helper, item);
                break;
            case 6:
                // Same title pattern for the event section, emitted only when the team's event
                // list is non-empty.
                TextView tv_title4 = helper.getView(IdRes2.mkg);
                ImageView iv_icon4 = helper.getView(IdRes2.l74);
                tv_title4.setText("事件记录");
                boolean evetExpand = isHostTeam ? hostEventExpanded : guestEventExpanded;
                iv_icon4.setImageResource(evetExpand ? DrawableIds2.mg4 : DrawableIds2.mna);
                helper.getView(IdRes2.l7e).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isHostTeam) {
                            hostEventExpanded = !hostEventExpanded;
                        } else {
                            guestEventExpanded = !guestEventExpanded;
                        }
                        refreshItems();
                    }
                });
                break;
            // Event row for one MatchLineupEventItem. Number, name, reason and photo come from its
            // nested MatchLineupItemBean when present, and otherwise from the event's own fields.
            case 7:{
                TextView tv_number = helper.getView(IdRes2.moy);
                STCircleImageView iv_image = helper.getView(IdRes2.l7k);
                TextView tv_name = helper.getView(IdRes2.l78);
                TextView tvReason = helper.getView(IdRes2.lsn);
                ImageView iv_injury = helper.getView(IdRes2.lsg);
                TextView tv_time = helper.getView(IdRes2.lsd);

                if(item.getMatchLineupEventItem()!= null) {
                    MatchLineupItemBean playerItem = item.getMatchLineupEventItem().getMatchLineupItemBean();
                    if(playerItem != null) {
                        tv_number.setText(String.valueOf(playerItem.getShirtNumber()));
                        tv_name.setText(String.valueOf(playerItem.getPlayerName()));
                        tvReason.setText(playerItem.getReason());
                        Glide.with(context).load(playerItem.getPicUrl())
                                .placeholder(DrawableIds.ic_user_default).into(iv_image);
                    }else {
                        // Cleared here because a recycled view would otherwise keep the reason
                        // from the row it showed before.
                        tvReason.setText("");
                        tv_number.setText(String.valueOf(item.getMatchLineupEventItem().getShirtNumber()));
                        tv_name.setText(String.valueOf(item.getMatchLineupEventItem().getPlayerName()));
                        Glide.with(context).load(item.getMatchLineupEventItem().getPicUrl())
                                .placeholder(DrawableIds.ic_user_default).into(iv_image);
                    }
                    // An event with a type ID replaces the reason text with the type name. The
                    // minute is shown only when time is above 0; for example, time 3720 gives
                    // "62'" via formatEventTime.
                    if(item.getMatchLineupEventItem().getResetTypeId() != null) {
                        tvReason.setText(item.getMatchLineupEventItem().getResetTypeName());
                        if(item.getMatchLineupEventItem().getTime() > 0) {
                            tv_time.setText(formatEventTime(item.getMatchLineupEventItem()));
                        } else {
                            tv_time.setText("");
                        }

                        // IDs 8 and 9 pick the substitution icons, and all other IDs go through
                        // getEventIcon. An unmapped ID yields 0, which clears the image.
                        int resId = (item.getMatchLineupEventItem().getResetTypeId() == 8) ? DrawableIds.m8v :(item.getMatchLineupEventItem().getResetTypeId() ==9 ? DrawableIds.m8b : getEventIcon(item.getMatchLineupEventItem().getResetTypeId()));
                        iv_injury.setImageResource(resId);
                    } else {
                        tv_time.setText("");
                        // Resource 0 removes any icon left over from a recycled row.
                        iv_injury.setImageResource(0);
                    }

                } else {
                    // No event item at all: every field is blanked and the placeholder is shown by
                    // loading an empty path.
                    tv_number.setText("");
                    tv_name.setText("");
                    tv_time.setText("");
                    iv_injury.setImageResource(0);
                    Glide.with(context).load("")
                            .placeholder(DrawableIds.ic_user_default).into(iv_image);
                }
                break;
            }
            default:
                break;
        }


    }

    /**
     * 绑定后补球员数据
     */
    private void bindBackupPlayer(BaseViewHolder helper, final FootballSubstituteLineup2 item) {
        try {
            LinearLayout mll_event_layout = helper.getView(IdRes2.ls6);
            TextView tv_number = helper.getView(IdRes2.moy);
            TextView tv_value = helper.getView(IdRes2.yg);
            STCircleImageView iv_image = helper.getView(IdRes2.l7k);
            TextView tv_name = helper.getView(IdRes2.l78);
            TextView tv_position = helper.getView(IdRes2.l7i);
            TextView tvScore = helper.getView(IdRes2.l7l);
            TextView tvReason = helper.getView(IdRes2.lsn);
            TextView tvTime = helper.getView(IdRes2.lsd);
            ImageView iv_icon = helper.getView(IdRes2.lsg);
            tvTime.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);

            // With no data item, the texts are blanked and the event strip is emptied, but the
            // photo and score are left as they were.
            MatchLineupItemBean playerItem = item.getDataItem();
            if (playerItem != null) {
                setMarketValue(tv_value, playerItem.getMarketValue());
                bindPlayerItem(playerItem, helper);
                tv_number.setText(String.valueOf(playerItem.getShirtNumber()));
                tv_name.setText(String.valueOf(playerItem.getPlayerName()));
                tv_position.setText(playerItem.getPositionOften());
                tvReason.setText(playerItem.getReason());
                // A null or non-numeric rating is caught and leaves score at 0, which hides the
                // score badge below.
                String sc = playerItem.getRating();
                float score = 0;
                try{
                    score = Float.parseFloat(sc);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Badge tiers: 9 and above lza, 8 and above lzt, 7 and above lzo, anything lower
                // but positive lzz. For example, rating "8.5" gives lzt. This row prints the
                // parsed float, so "7" shows as "7.0".
                if (score > 0) {
                    tvScore.setText(String.valueOf(score));
                    int resId;
                    if(score >= 9) {
                        resId = DrawableIds.lza;
                    } else if(score >= 8) {
                        resId = DrawableIds.lzt;
                    } else if(score >= 7) {
                        resId = DrawableIds.lzo;
                    } else {
                        resId = DrawableIds.lzz;
                    }
                    tvScore.setBackgroundResource(resId);
                    tvScore.setVisibility(View.VISIBLE);
                } else {
                    tvScore.setText("");
                    tvScore.setVisibility(View.GONE);
                }

                Glide.with(context).load(playerItem.getPicUrl())
                        .placeholder(DrawableIds.ic_user_default)
                        .into(iv_image);
                // Fills the icon strip and, for substitution events, the time and icon views
                // hidden above.
                bindEventIcons(mll_event_layout, playerItem, tvTime, iv_icon);
            } else {
                tv_number.setText("");
                tv_name.setText("");
                tv_position.setText("");
                mll_event_layout.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定主力球员数据
     */
    private void bindMainPlayer(BaseViewHolder helper, final FootballSubstituteLineup2 item) {
        try {
            TextView tv_value = helper.getView(IdRes2.yg);
            TextView tv_number = helper.getView(IdRes2.moy);
            TextView tv_position = helper.getView(IdRes2.l7i);
            TextView tvScore = helper.getView(IdRes2.l7l);
            STCircleImageView iv_image = helper.getView(IdRes2.l7k);
            TextView tv_name = helper.getView(IdRes2.l78);
            TextView tvReason = helper.getView(IdRes2.lsn);
            LinearLayout mll_event_layout = helper.getView(IdRes2.ls6);
            TextView tvTime = helper.getView(IdRes2.lsd);
            ImageView iv_icon = helper.getView(IdRes2.lsg);
            tvTime.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);

            MatchLineupItemBean playerItem = item.getDataItem();
            if (playerItem != null) {
                setMarketValue(tv_value, playerItem.getMarketValue());
                bindPlayerItem(playerItem, helper);
                tv_number.setText(String.valueOf(playerItem.getShirtNumber()));
                tv_name.setText(String.valueOf(playerItem.getPlayerName()));
                tv_position.setText(playerItem.getPositionOften());
                String sc = playerItem.getRating();
                float score = 0;
                try{
                    score = Float.parseFloat(sc);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (score > 0) {
                    tvScore.setText(sc);
                    int resId;
                    if(score >= 9) {
                        resId = DrawableIds.lza;
                    } else if(score >= 8) {
                        resId = DrawableIds.lzt;
                    } else if(score >= 7) {
                        resId = DrawableIds.lzo;
                    } else {
                        resId = DrawableIds.lzz;
                    }
                    tvScore.setBackgroundResource(resId);
                    tvScore.setVisibility(View.VISIBLE);
                } else {
                    tvScore.setText("");
                    tvScore.setVisibility(View.GONE);
                }
                Glide.with(context).load(playerItem.getPicUrl())
                        .placeholder(DrawableIds.ic_user_default)
                        .into(iv_image);
                // INVISIBLE rather than GONE keeps the reason view's space, so starting rows line
                // up with substitute rows that share the layout.
                tvReason.setVisibility(View.INVISIBLE);
                bindEventIcons(mll_event_layout, playerItem, tvTime, iv_icon);
            } else {
                tv_number.setText("");
                tv_name.setText("");
                tv_position.setText("");
                mll_event_layout.removeAllViews();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定阵容的伤停和停赛
     */
    private void bindInjuryItem(BaseViewHolder helper, final FootballSubstituteLineup2 item) {
        try {
            TextView tv_number = helper.getView(IdRes2.moy);
            TextView tv_value = helper.getView(IdRes2.yg);
            STCircleImageView iv_image = helper.getView(IdRes2.l7k);
            TextView tv_name = helper.getView(IdRes2.l78);
            TextView tvReason = helper.getView(IdRes2.lsn);
            TextView tv_position = helper.getView(IdRes2.l7i);

            TextView tvTime = helper.getView(IdRes2.lsd);
            ImageView iv_injury = helper.getView(IdRes2.lsg);

            if (item.getDataItem() != null) {
                setMarketValue(tv_value, item.getDataItem().getMarketValue());
                tv_number.setText(String.valueOf(item.getDataItem().getShirtNumber()));
                tv_name.setText(String.valueOf(item.getDataItem().getPlayerName()));
                tv_position.setText(String.valueOf(item.getDataItem().getPositionOften()));
                tvReason.setText(item.getDataItem().getReason());
                Glide.with(context).load(item.getDataItem().getPicUrl())
                        .placeholder(DrawableIds.ic_user_default).into(iv_image);
            } else {
                tv_number.setText("");
                tv_name.setText("");
                tv_position.setText("");
                Glide.with(context).load("")
                        .placeholder(DrawableIds.ic_user_default).into(iv_image);
            }
            // 伤停
            if (item.getDataItem() != null && item.getDataItem().getInjury() == 1 && item.getDataItem().getReason() != null) {
                int res = DrawableIds2.mgl;
                if(item.getDataItem().getReason() == null) {
                    res = DrawableIds2.mgl;
                } else if(item.getDataItem().getReason().contains("疑")) {
                    res = DrawableIds2.mjn;
                } else if(item.getDataItem().getReason().contains("禁") || item.getDataItem().getReason().contains("停")){
                    res = DrawableIds2.mcs;
                } else {
                    res = DrawableIds2.mgl;
                }
                helper.setImageResource(IdRes2.lsg, res);
                tvReason.setText(item.getDataItem().getReason());
                helper.getView(IdRes2.lsg).setVisibility(View.VISIBLE);
            } else {
                tvReason.setText("");
                helper.getView(IdRes2.lsg).setVisibility(View.GONE);
            }

            // iv_injury is the same IdRes2.lsg view as the status icon, so an attached event
            // replaces the injury icon. Type 8 needs the nested bean for its up time, type 9 reads
            // the first down time, and every other ID gets a blank time and the getEventIcon
            // drawable.
            if (item.getMatchLineupEventItem() != null && item.getMatchLineupEventItem().getResetTypeId() != null) {
                int resourceId = -1;
                if(item.getMatchLineupEventItem().getResetTypeId() == 8 && item.getMatchLineupEventItem().getMatchLineupItemBean() != null){
                    tvTime.setText(formatUpTime(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    resourceId = DrawableIds.m8v;
                } else if(item.getMatchLineupEventItem().getResetTypeId() == 9) {
                    tvTime.setText(formatDownTime(item.getMatchLineupEventItem().getMatchLineupItemBean()));
                    resourceId = DrawableIds.m8b;
                } else {
                    tvTime.setText("");
                    resourceId = getEventIcon(item.getMatchLineupEventItem().getResetTypeId());
                }
                iv_injury.setImageResource(resourceId);
            } else {
                tvTime.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The failing row's item is logged so the bad data can be found.
            Logger.error(item);
        }
    }

    /**
     * Maps an event type ID to its icon. Unlisted IDs return 0, which callers pass to
     * setImageResource to show no image.
     */
    private int getEventIcon(int resetTypeId) {
        int resId;
        switch (resetTypeId) {
            case 1:
                resId = DrawableIds.miq;
                break;
            case 2:
                resId = DrawableIds.m4e;
                break;
            case 3:
                resId = DrawableIds.m44;
                break;
            case 4:
                resId = DrawableIds.ldc;
                break;
            case 5:
                resId = DrawableIds.ldx;
                break;
            case 6:
                resId = DrawableIds.m8u;
                break;
            case 7:
                resId = DrawableIds.m8n;
                break;
            case 8: // 替补
                resId = DrawableIds.m8v;
                break;
            case 9: // 被替补
                resId = DrawableIds.m8b;
                break;
            case 10:
                resId = DrawableIds.mie;
                break;
            case 11:
                resId = DrawableIds.miw;
                break;
            case 26:
                resId = DrawableIds.lnq;
                break;
            case 29:
                resId = DrawableIds.lda;
                break;
            case 34:
                resId = DrawableIds.ln0;
                break;
            default:
                resId = 0;
                break;
        }
        return resId;
    }

    /*
     * 事件图标，替补及被替补时显示时间
     */
    public void bindEventIcons(LinearLayout layout, MatchLineupItemBean dataItem, TextView tvTime, ImageView iv_icon) {
        Logger.warnInTag2(dataItem.getPlayerName() + ", " + dataItem.getEvents());

        dataItem.getEvents();
        List<FootballEventBaseView> eventViews = new ArrayList<>();
        layout.removeAllViews();
        if(dataItem.getEventList() != null && dataItem.getEventList() != null) {
            List<MatchLineupItemBean.EventItem> eventList = dataItem.getEventList();
            for (int num = 0; num < eventList.size(); num++) {
                int value = eventList.get(num).getResetTypeId();
                if (value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 ||
                        value == 7 || value == 10) {
                    // The loop body runs once: the test sees 1, then count becomes 0, so bindEvent
                    // receives 0.
                    int count = 1;
                    while (count-- > 0) {
                        FootballEventBaseView v = new FootballEventLineupRightView2(mContext);
                        v.bindEvent(value, count);
                        eventViews.add(v);

                    }

                } else if (value == 8) { // 替补
                    tvTime.setVisibility(View.VISIBLE);
                    iv_icon.setVisibility(View.VISIBLE);
                    // Event time is in seconds; for example, 2700 becomes "45'".
                    tvTime.setText(formatEventItemTime(eventList.get(num)));
                    iv_icon.setImageResource(DrawableIds.m8v);
                } else if (value == 9) { // 被替补
                    tvTime.setVisibility(View.VISIBLE);
                    iv_icon.setVisibility(View.VISIBLE);
                    tvTime.setText(formatEventItemTime(eventList.get(num)));
                    iv_icon.setImageResource(DrawableIds.m8b);
                }
            }

            // Icons are 16dp squares. Every icon after the first gets a 2dp left margin, so the
            // strip starts flush with its layout.
            int size = eventViews.size();
            for (int i = 0; i < size; i++) {
                // 每个图标使用独立的布局参数
                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dp2px(16), DensityUtil.dp2px(16));
                if (i == 0) {
                    params.setMargins(0, 0, 0, 0);
                } else {
                    params.setMargins(DensityUtil.dp2px(2), 0, 0, 0);
                }

                FootballEventBaseView v = eventViews.get(i);
                v.setLayoutParams(params);
                layout.addView(v);
            }
        }
    }

    /**
     * Integer division drops the seconds; for example, 5430 gives "90'" and 59 gives "0'". A null
     * item gives an empty string.
     */
    private String formatEventItemTime(MatchLineupItemBean.EventItem item) {
        return item != null ? (item.getTime() / 60) + "'" : "";
    }

    /**
     * Same seconds-to-minutes rule for a MatchLineupEventItem; 3720 gives "62'".
     */
    private String formatEventTime(MatchLineupEventItem matchLineupEventItem) {
        return matchLineupEventItem != null ? (matchLineupEventItem.getTime() / 60) + "'" : "";
    }

    /**
     * 被替换下时间
     */
    private String formatDownTime(MatchLineupItemBean matchLineupItemBean) {
        if(matchLineupItemBean != null) {
            List<Integer> downTimes = matchLineupItemBean.getDownTimeList();
            if(downTimes != null && !downTimes.isEmpty()) {
                return (downTimes.get(0) / 60)+"\'";
            }
        }
        return "";
    }

    /**
     * 替换上时间
     */
    private String formatUpTime(MatchLineupItemBean matchLineupItemBean) {
        if(matchLineupItemBean != null) {
            List<Integer> downTimes = matchLineupItemBean.getUpTimeList();
            if(downTimes != null && !downTimes.isEmpty()) {
                return (downTimes.get(0) / 60)+"\'";
            }
        }
        return "";
    }

    /**
     * Binds the expandable detail panel of a player row. Coach rows, marked by position "教练", hide
     * the arrow and disable the row. Both async targets are tagged with the player ID so late
     * network results can tell whether the view now shows someone else. An expanded panel is
     * filled only from the caches; fetching happens in toggleExpand. A fresh click listener is set
     * on each bind so it captures this row's current views.
     */
    private void bindPlayerItem(MatchLineupItemBean item, BaseViewHolder helper) {
        final View detailView = helper.getView(IdRes2.c4);
        TextView tvTeam = detailView.findViewById(IdRes2.an);
        ImageView correctView = detailView.findViewById(IdRes2.g3);
        TextView tvBirthday = detailView.findViewById(IdRes2.c0);
        TextView tvHeight = detailView.findViewById(IdRes2.c8);
        TextView tvSalary = detailView.findViewById(IdRes2.ci);
        RadarView radarView = detailView.findViewById(IdRes2.a6);
        TextView tvAdvantage = detailView.findViewById(IdRes2.ap);
        TextView tvWeaknesses = detailView.findViewById(IdRes2.au);
        TextView tvPosition = detailView.findViewById(IdRes2.ao);
        TextView tvAtt = detailView.findViewById(IdRes2.ad);
        TextView tvTec = detailView.findViewById(IdRes2.ag);
        TextView tvTac = detailView.findViewById(IdRes2.ac);
        TextView tvDef = detailView.findViewById(IdRes2.aj);
        TextView tvCre = detailView.findViewById(IdRes2.ah);
        ImageView mss_expand = helper.getView(IdRes2.lsc);
        if ("教练".equals(item.getPositionOften())) {
            mss_expand.setVisibility(View.GONE);
            // A disabled view does not perform clicks, so the listener set at the end of this
            // method stays inert for coach rows.
            helper.itemView.setEnabled(false);
        } else {
            mss_expand.setVisibility(View.VISIBLE);
            helper.itemView.setEnabled(true);
        }
        int playerId = item.getPlayerId();
        // Retagging on every bind is what lets onPlayerInfoLoaded and onAbilityLoaded skip binding
        // into a row recycled for another player.
        tvTeam.setTag(playerId);
        radarView.setTag(playerId);
        // Missing IDs default to GONE, so a player never toggled shows collapsed.
        boolean expand = expandStates.get(playerId, View.GONE) == View.VISIBLE;
        if (expand) {
            mss_expand.setImageResource(DrawableIds2.mg4);
            detailView.setVisibility(View.VISIBLE);
            //player info
            BasketBallPlayerInfo infoCached = (BasketBallPlayerInfo)playerInfoCache.get(playerId);
            // A cache miss passes null, which bindPlayerInfo ignores, leaving whatever text the
            // views already hold.
            bindPlayerInfo(infoCached, tvTeam, correctView, tvBirthday, tvHeight, tvSalary);
            //ability
            FootballPlayerAbility abilityCached = (FootballPlayerAbility)abilityCache.get(playerId);
            bindAbility(abilityCached, radarView, tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec,
                    tvTac, tvDef, tvCre);
        } else {
            mss_expand.setImageResource(DrawableIds2.mna);
            detailView.setVisibility(View.GONE);

        }

        helper.itemView.setOnClickListener(
                new SubstituteLineupExpandAction(this, playerId, mss_expand, detailView, tvTeam, correctView, tvBirthday, tvHeight, tvSalary, radarView,
                        tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec, tvTac,
                        tvDef, tvCre));
    }

    /**
     * Formats a raw euro amount, first divided by 10000 into units of 万. Amounts of 10000 万 and up
     * are divided again and shown in 亿. For example, "35000000" gives v = 3500.0, the string
     * "3500.0万欧元", and after the ".0" strip "3500万欧元" colored color_79afff. "1500000000" gives v =
     * 150000 and "15亿欧元". An empty value shows "-".
     */
    private void setMarketValue(TextView tv_value, String marketValue) {
        if (TextUtils.isEmpty(marketValue)) {
            tv_value.setText("-");

        } else {
            float v = Float.parseFloat(marketValue);
            v = v / 10000;
            String unit = v >= 10000 ? "亿欧元" : "万欧元";

            // Color bands on v in 万: (0, 3000) color_956A6A, [3000, 5000) color_79afff, [5000,
            // 8000) colorFFA03B, [8000, 10000) colorFF6D6A, 10000 and up the theme color. Zero or
            // negative values fall to color_ffFAFAFA.
            int colorResId = v > 0 && v < 3000 ? ColorRes2.color_956A6A :
                    (v >= 3000 && v < 5000 ? ColorRes2.color_79afff :
                            (v >= 5000 && v < 8000 ? ColorRes2.colorFFA03B :
                                    (v >= 8000 && v < 10000 ? ColorRes2.colorFF6D6A :
                                            (v >= 10000 ? ColorRes2.color_theme_color : ColorRes2.color_ffFAFAFA))));
            String finalstr = "";
            if (v < 10000) {
                // Checks whether v has a fractional part. For "35000000", v = 3500.0 has none and
                // is treated as a whole number. For "12345000", v =
                // 1234.5 has one, so it is rounded HALF_UP to "1235".
                if (v % 1 != 0) {
                    DecimalFormat df = new DecimalFormat("0");
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    String newstr = df.format(v);
                    finalstr = newstr + unit;
                } else {
                    finalstr = v + unit;
                }
            } else {
                // "#.#" keeps at most one decimal and HALF_UP rounds; for example, v = 123456
                // gives 12.3456, shown as "12.3".
                DecimalFormat df = new DecimalFormat("#.#");
                df.setRoundingMode(RoundingMode.HALF_UP);
                String newstr = df.format(v / 10000);
                finalstr = newstr + unit;
            }
            // Only the whole-number branch can produce ".0", because both DecimalFormat patterns
            // drop trailing zeros.
            finalstr = finalstr.replace(".0", "");
            SpannableString spanString = new SpannableString(finalstr);
            ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, colorResId));
            // Both units are three characters, so the span colors the number only and leaves the
            // unit in the default text color.
            spanString.setSpan(span, 0, spanString.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_value.setText(spanString);
        }
    }

    /**
     * Rebuilds the entire row list from lineupSet and the current team and flags. The row order is
     * switcher, starting title, optional coach and starters, then substitutes, injuries and
     * events. The substitute, injury and event sections are each emitted only when non-empty. The
     * host starting and substitute lists are sorted in place, which reorders the lists held by
     * lineupSet.
     */
    private void refreshItems() {
        List<FootballSubstituteLineup2> data = new ArrayList<>();
        data.add(new FootballSubstituteLineup2(-1));

        if(lineupSet.hostMainList != null) {
            // Orders by position, then by shirt number within a position. For example, two players
            // at position 2 with shirts 10 and 7 compare as 3, so 7 comes first. Any exception
            // makes the pair compare equal.
            Collections.sort(lineupSet.hostMainList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    int rtn = 0;
                    try{
                        int result1 = o1.getPosition() - o2.getPosition();
                        if(result1 == 0){
                            rtn = o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        } else {
                            rtn = result1;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    return rtn;
                }
            });
        }

        if(lineupSet.hostBackupList != null) {
            Collections.sort(lineupSet.hostBackupList, new Comparator<MatchLineupItemBean>() {
                @Override
                public int compare(MatchLineupItemBean o1, MatchLineupItemBean o2) {
                    int rtn = 0;
                    try{
                        int result1 = o1.getPosition() - o2.getPosition();
                        if(result1 == 0){
                            rtn = o1.getShirtNumberInt() - o2.getShirtNumberInt();
                        } else {
                            rtn = result1;
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    return rtn;
                }
            });
        }

        if(isHostTeam) {
            // The starting title is added even when the starting list is null, so the section
            // header always shows.
            data.add(new FootballSubstituteLineup2(0));
            if (lineupSet.hostMainList != null && hostMainExpanded) {
                // The coach row is built from coachInfo strings and uses item type 1 so it binds
                // like a starter. A missing or non-numeric hostCoachId makes Integer.parseInt
                // throw before setNewData runs.
                if(coachInfo != null) {
                    FootballSubstituteLineup2 item = new FootballSubstituteLineup2(1);
                    MatchLineupItemBean matchLineupItemBean = new MatchLineupItemBean();
                    matchLineupItemBean.setPlayerId(Integer.parseInt(coachInfo.get("hostCoachId")));
                    matchLineupItemBean.setPlayerName(coachInfo.get("hostCoachName"));
                    matchLineupItemBean.setPicUrl(coachInfo.get("hostCoachPic"));
                    matchLineupItemBean.setPositionOften("教练");
                    item.setDataItem(matchLineupItemBean);
                    data.add(item);
                }
                for (MatchLineupItemBean item : lineupSet.hostMainList) {
                    FootballSubstituteLineup2 lineupItem = new FootballSubstituteLineup2(1);
                    lineupItem.setDataItem(item);
                    data.add(lineupItem);
                }
            }

            // The title is added before the expanded check, so a collapsed section keeps its
            // header and arrow.
            List<MatchLineupItemBean> list2 = lineupSet.hostBackupList;
            if (list2 != null && list2.size() > 0) {
                FootballSubstituteLineup2 backupItem = new FootballSubstituteLineup2(2);
                data.add(backupItem);
                if (hostBackupExpanded) {
                    for (MatchLineupItemBean item : list2) {
                        FootballSubstituteLineup2 lineupItem = new FootballSubstituteLineup2(3);
                        lineupItem.setDataItem(item);
                        data.add(lineupItem);
                    }
                }
            }

            List<MatchLineupItemBean> list3 = lineupSet.hostHurtList;
            if (list3 != null && list3.size() > 0) {
                FootballSubstituteLineup2 item = new FootballSubstituteLineup2(4);
                data.add(item);

                if (hostHurtExpanded) {
                    for (MatchLineupItemBean v : list3) {
                        FootballSubstituteLineup2 injuryItem = new FootballSubstituteLineup2(5);
                        injuryItem.setDataItem(v);
                        data.add(injuryItem);
                    }
                }
            }


            // Event rows carry a MatchLineupEventItem instead of a data item and are bound by case
            // 7.
            List<MatchLineupEventItem> eventList = lineupSet.hostEventList;
            if (eventList != null && eventList.size() > 0) {
                FootballSubstituteLineup2 eventTitleItem = new FootballSubstituteLineup2(6);
                data.add(eventTitleItem);
                if (hostEventExpanded) {
                    for (MatchLineupEventItem v : eventList) {
                        FootballSubstituteLineup2 eventItem = new FootballSubstituteLineup2(7);
                        eventItem.setMatchLineupEventItem(v);
                        data.add(eventItem);
                    }
                }
            }
        } else {
            data.add(new FootballSubstituteLineup2(0));
            // Guest sections follow the same rules as the host sections, reading the guest lists
            // and guest flags.
            if (lineupSet.guestMainList != null && guestMainExpanded) {
                if(coachInfo != null) {
                    FootballSubstituteLineup2 item = new FootballSubstituteLineup2(1);
                    MatchLineupItemBean matchLineupItemBean = new MatchLineupItemBean();
                    // Guest coach values are read with toString(), so a missing key throws instead
                    // of passing null along.
                    matchLineupItemBean.setPlayerId(Integer.parseInt(coachInfo.get("guestCoachId").toString()));
                    matchLineupItemBean.setPlayerName(coachInfo.get("guestCoachName").toString());
                    matchLineupItemBean.setPicUrl(coachInfo.get("guestCoachPic").toString());
                    matchLineupItemBean.setPositionOften("教练");
                    item.setDataItem(matchLineupItemBean);
                    data.add(item);
                }

                for (MatchLineupItemBean item : lineupSet.guestMainList) {
                    FootballSubstituteLineup2 lineupItem = new FootballSubstituteLineup2(1);
                    lineupItem.setDataItem(item);
                    data.add(lineupItem);
                }
            }
            List<MatchLineupItemBean> list2 = lineupSet.guestBackupList;
            if (list2 != null && list2.size() > 0) {
                data.add(new FootballSubstituteLineup2(2));
                if (guestBackupExpanded) {
                    for (MatchLineupItemBean item : list2) {
                        FootballSubstituteLineup2 lineupItem = new FootballSubstituteLineup2(3);
                        lineupItem.setDataItem(item);
                        data.add(lineupItem);
                    }
                }
            }
            List<MatchLineupItemBean> list3 = lineupSet.guestHurtList;
            if (list3 != null && list3.size() > 0) {
                data.add(new FootballSubstituteLineup2(4));
                if (guestHurtExpanded) {
                    for (MatchLineupItemBean v : list3) {
                        FootballSubstituteLineup2 injuryItem = new FootballSubstituteLineup2(5);
                        injuryItem.setDataItem(v);
                        data.add(injuryItem);
                    }
                }
            }
            List<MatchLineupEventItem> eventList = lineupSet.guestEventList;
            if (eventList != null && eventList.size() > 0) {
                FootballSubstituteLineup2 eventTitleItem = new FootballSubstituteLineup2(6);
                data.add(eventTitleItem);
                if (guestEventExpanded) {
                    for (MatchLineupEventItem v : eventList) {
                        FootballSubstituteLineup2 eventItem = new FootballSubstituteLineup2(7);
                        eventItem.setMatchLineupEventItem(v);
                        data.add(eventItem);
                    }
                }
            }
        }

        // Replaces the whole data set, so every row rebinds. Expanded player panels reopen because
        // their state is keyed by player ID.
        setNewData(data);

    }

    /**
     * Entry point for new data: both references are stored before refreshItems reads them. A null
     * coachInfo omits the coach row.
     */
    public void setLineupData(FootballEventLineupSet lineupSet, ArrayMap<String, String> coachInfo) {
        this.coachInfo = coachInfo;
        this.lineupSet = lineupSet;
        refreshItems();
    }

    /**
     * The success callback caches the response and binds it into the views captured when the row
     * was tapped, while they still show this player.
     */
    public void loadPlayerInfo(int playerId, TextView tvTeam, ImageView correctView, TextView tvBirthday, TextView tvHeight, TextView tvSalary) {
        // GET to the base URL plus playerInfoUrl with playerId as a parameter. The result is
        // observed on the Android main thread so the callback can touch views, and errors go to a
        // SubstituteLineupShowAction.
        api.getApi(rxhttp.RxHttp.get(ApiRepository.getBaseUrl() + MatchHttpApi.playerInfoUrl))
                .add("playerId", String.valueOf(playerId))
                .asResponse(BasketBallPlayerInfo.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> onPlayerInfoLoaded(playerId, tvTeam, correctView, tvBirthday, tvHeight, tvSalary, v),
                        new SubstituteLineupShowAction()
                );

    }

    /**
     * Requests the player's ability data the same way, on the main thread, with a
     * SubstituteLineupHideAction handling errors. Successful results go through onAbilityLoaded.
     */
    public void loadPlayerAbility(int playerId, RadarView radarView, TextView tvAdvantage, TextView tvWeaknesses,
                                   TextView tvPosition, TextView tvAtt, TextView tvTec, TextView tvTac, TextView tvDef, TextView tvCre) {
        api.getApi(rxhttp.RxHttp.get(ApiRepository.getBaseUrl() + MatchHttpApi.playerAbilityUrl))
                .add("playerId", String.valueOf(playerId))
                .asResponse(FootballPlayerAbility.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        v -> onAbilityLoaded(playerId, radarView, tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec, tvTac, tvDef, tvCre, v),
                        new SubstituteLineupHideAction()
                );
    }

    /**
     * Fills the ability section. The radar gets five values in the fixed order attack, technique,
     * tactics, defence, creativity, matching the five labelled texts below. Empty strengths,
     * weaknesses or positions show "-". A null ability leaves all views untouched.
     */
    public void bindAbility(FootballPlayerAbility v, RadarView radarView, TextView tvAdvantage, TextView tvWeaknesses,
                             TextView tvPosition, TextView tvAtt, TextView tvTec, TextView tvTac, TextView tvDef, TextView tvCre) {
        if (v != null) {
            radarView.setRegionData(new Double[]{v.getDoubleData(v.att), v.getDoubleData(v.tec), v.getDoubleData(v.tac), v.getDoubleData(v.def), v.getDoubleData(v.cre)});

            // Html.fromHtml renders the font tags, so the label and the value get different colors
            // in one TextView.
            tvAdvantage.setText(Html.fromHtml(
                    "<font color=" + "#E43232" + "> 优点: </font>"
                            + "<font color=" + "#301313" + ">" + (TextUtils.isEmpty(v.advantages) ? "-" : v.advantages) + "</font>"));

            tvWeaknesses.setText(Html.fromHtml(
                    "<font color=" + "#1D9C45" + "> 弱点: </font>"
                            + "<font color=" + "#301313" + ">" + (TextUtils.isEmpty(v.weaknesses) ? "-" : v.weaknesses) + "</font>"));

            tvPosition.setText(Html.fromHtml(
                    "<font color=" + "#F26161" + "> 位置: </font>"
                            + "<font color=" + "#301313" + ">" + (TextUtils.isEmpty(v.positions) ? "-" : v.positions) + "</font>"));

            tvAtt.setText(Html.fromHtml("进攻" + "<" + "font color=" + "#F26161" + ">[" + v.getDefaultData(v.att) + "]</font>"));
            tvTec.setText(Html.fromHtml("技术" + "<" + "font color=" + "#F26161" + ">[" + v.getDefaultData(v.tec) + "]</font>"));
            tvTac.setText(Html.fromHtml("战术" + "<" + "font color=" + "#F26161" + ">[" + v.getDefaultData(v.tac) + "]</font>"));
            tvDef.setText(Html.fromHtml("防守" + "<" + "font color=" + "#F26161" + ">[" + v.getDefaultData(v.def) + "]</font>"));
            tvCre.setText(Html.fromHtml("创造力" + "<" + "font color=" + "#F26161" + ">[" + v.getDefaultData(v.cre) + "]</font>"));

        }
    }

    /**
     * Fills the info section: team and position joined by "-", the country logo, birthdate or "-",
     * and the formatted height/weight and salary. A null info leaves the views as they are.
     */
    public void bindPlayerInfo(BasketBallPlayerInfo v, TextView tvTeam, ImageView correctView, TextView tvBirthday, TextView tvHeight, TextView tvSalary) {
        if (v != null) {
            tvTeam.setText(v.cnTeamName + "-" + v.position);
            ImageLoader.displayNoPlaceholder(context, v.countryLogo, correctView);
            tvBirthday.setText(!TextUtils.isEmpty(v.birthdate) ? v.birthdate : "-");
            tvHeight.setText(v.getBodyHeightOrBodyWeight());
            tvSalary.setText(v.getSalary());
        }
    }

    /**
     * Static route into the private toggleExpand for code outside this adapter that holds an
     * adapter reference and the row's views.
     */
    public static void toggleExpandFromHolder(FootballSubstituteLineupAdapter2 adapter,
                                              int playerId, ImageView expandView, View detailView, TextView tvTeam, ImageView correctView, TextView tvBirthday,
                                              TextView tvHeight, TextView tvSalary, RadarView radarView, TextView tvAdvantage, TextView tvWeaknesses,
                                              TextView tvPosition, TextView tvAtt, TextView tvTec, TextView tvTac, TextView tvDef, TextView tvCre, View divider) {
        adapter.toggleExpand(playerId, expandView, detailView, tvTeam, correctView, tvBirthday, tvHeight, tvSalary, radarView,
                tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec, tvTac, tvDef, tvCre, divider);
    }

    /**
     * Flips a player's panel. On opening, each of the two data kinds is bound from its cache or
     * fetched when missing, independently of the other. Closing only hides the panel and swaps the
     * arrow; requests already in flight still complete and fill the caches.
     */
    private void toggleExpand(int playerId, ImageView expandView, View detailView, TextView tvTeam, ImageView correctView, TextView tvBirthday,
                              TextView tvHeight, TextView tvSalary, RadarView radarView, TextView tvAdvantage, TextView tvWeaknesses,
                              TextView tvPosition, TextView tvAtt, TextView tvTec, TextView tvTac, TextView tvDef, TextView tvCre, View divider) {

        // Missing entries count as GONE, so the first toggle for any player opens the panel.
        int currInt = expandStates.get(playerId, View.GONE);
        if (currInt == View.GONE) {
            expandStates.put(playerId, View.VISIBLE);
            expandView.setImageResource(DrawableIds2.mg4);
            detailView.setVisibility(View.VISIBLE);

            //player info
            BasketBallPlayerInfo infoCached = (BasketBallPlayerInfo) playerInfoCache.get(playerId);
            if (infoCached != null) {
                bindPlayerInfo(infoCached, tvTeam, correctView, tvBirthday, tvHeight, tvSalary);
            } else {
                loadPlayerInfo(playerId, tvTeam, correctView, tvBirthday, tvHeight, tvSalary);
            }

            //ability
            FootballPlayerAbility abilityCached = (FootballPlayerAbility) abilityCache.get(playerId);
            if (abilityCached != null) {
                bindAbility(abilityCached, radarView, tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec,
                        tvTac, tvDef, tvCre);
            } else {
                loadPlayerAbility(playerId, radarView, tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec,
                        tvTac, tvDef, tvCre);
            }
        } else {
            expandStates.put(playerId, View.GONE);
            expandView.setImageResource(DrawableIds2.mna);
            detailView.setVisibility(View.GONE);
        }
    }

    /**
     * Caches a non-null result even if the row has since been recycled, so a later expand binds
     * without refetching. It binds only when tvTeam is still tagged with this ID; setTag received
     * a boxed Integer, so equals compares by value.
     */
    private void onPlayerInfoLoaded(int playerId, TextView tvTeam, ImageView correctView, TextView tvBirthday,
                                     TextView tvHeight, TextView tvSalary, BasketBallPlayerInfo v) throws Exception {
        if (v != null) {
            playerInfoCache.put(playerId, v);
            if (Integer.valueOf(playerId).equals(tvTeam.getTag())) {
                bindPlayerInfo(v, tvTeam, correctView, tvBirthday, tvHeight, tvSalary);
            }
        }
    }

    /**
     * Shows a toast with the failure text followed by the API error message.
     */
    private static void reportPlayerInfoError(ApiError e) throws Exception {
        ToastUtils.show("获取球员信息失败" + e.getErrorMsg());
    }

    /**
     * Wraps the method that declares throws Exception so it can be called where checked exceptions
     * cannot be declared. Anything thrown is rethrown unchanged through sneakyThrow.
     */
    public static void reportPlayerInfoErrorSafe(ApiError e) {
        try {
            reportPlayerInfoError(e);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same flow as onPlayerInfoLoaded for ability data. The radar view's tag decides whether the
     * result still belongs to the visible row.
     */
    private void onAbilityLoaded(int playerId, RadarView radarView, TextView tvAdvantage, TextView tvWeaknesses,
                                  TextView tvPosition, TextView tvAtt, TextView tvTec, TextView tvTac, TextView tvDef, TextView tvCre, FootballPlayerAbility v) throws Exception {
        if (v != null) {
            abilityCache.put(playerId, v);
            if (Integer.valueOf(playerId).equals(radarView.getTag())) {
                bindAbility(v, radarView, tvAdvantage, tvWeaknesses, tvPosition, tvAtt, tvTec,
                        tvTac, tvDef, tvCre);
            }
        }
    }

    /**
     * Shows a toast with the ability failure text followed by the API error message.
     */
    private static void reportAbilityError(ApiError e) throws Exception {
        ToastUtils.show("获取球员能力特点失败" + e.getErrorMsg());
    }

    /**
     * Same checked-exception wrapper as reportPlayerInfoErrorSafe, for ability errors.
     */
    public static void reportAbilityErrorSafe(ApiError e) {
        try {
            reportAbilityError(e);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // as is. The RuntimeException return type lets callers write "throw sneakyThrow(...)" so
        // the compiler sees the branch end.
        throw (T) thrown;
    }
}
