/*
 * Schedule row variant that shows odds and team logos. bindSpecific hands off to bindOdds, which
 * exits early unless a remote feature switch and a live flag are both on. pickOdds chooses an odds
 * entry by result type, and the live status, 2, disables the fallback entries. Left and right odds
 * are written only in one case: list type 1 with status 2, 3 or 4, or when no type-1 entry exists.
 * Otherwise the method either fills the promote spread and total fields or returns without
 * touching them. The OddsColorizer is shared per call, computing colors against its recorded odds
 * and then recording the new ones.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;
import com.fenlelia.vip.baselib.data.match.MatchScheduleListItemBean;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import odds.OddsColorizer;

import config.AppCodes;
import app.config.FeatureSwitch;

import app.state2.NumberFormats;
import app.sport.flags.LiveFeatureFlags;
import app.log.Logger;
import resources.R;
import app.util.ImageLoader;

public class ScoreBasketNotStartView extends ScoreBasketHostStartView {

    /**
     * Assigned after super returns, so it is still null while the layout inflates. It is read only
     * later, when logos are loaded.
     */
    private Context context;

    public ScoreBasketNotStartView(Context context) {
        super(context);
        this.context = context;
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ScoreBasketNotStartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    int getLayoutId() {
        return R.layout.item_schedule_basket_not_start;
    }

    //region ===============    赔率展示    ===============

    /**
     * @param ods        1、2、3的赔率
     * @param resultType 赔率类型 1、2、3
     * @param status     比赛状态
     */
    private MatchOdsItemBean pickOdds(MatchOdsBean ods, int resultType, int status) {
        // Result types 1, 2 and 3 each have a primary entry and a fallback entry. Any other type,
        // or a null odds bean, gives null.
        if (null == ods) {
            return null;
        }
        if (resultType == 1) {
            // While status is 2 only the primary entry is used, so a missing primary gives null
            // instead of the fallback.
            if (status == 2) {
                return ods.get_121();
            } else {
                return ods.get_121() != null ? ods.get_121() : ods.get_1();   //赛前取121，若121未开，则取1
            }
        } else if (resultType == 2) {
            if (status == 2) {
                return ods.get_128();
            } else {
                return ods.get_128() != null ? ods.get_128() : ods.get_2();   //赛前取128，若128未开，则取2
            }
        } else if (resultType == 3) {
            if (status == 2) {
                return ods.get_122();
            } else {
                return ods.get_122() != null ? ods.get_122() : ods.get_3();    //赛前取122，若122未开，则取3
            }
        } else {
            return null;
        }

    }


    private void bindOdds(MatchScheduleListItemBean bean, int hxtyMatchListType, OddsColorizer colorizer) {
        // Three early exits (feature switch off, null bean, live flag off) leave every odds view
        // exactly as the previous bind left it.
        if (!FeatureSwitch.isEnabled(AppCodes.getFeatureBasketballOdds())) {
            return;
        }
        if (null == bean) {
            return;
        }
        if (!LiveFeatureFlags.isLiveFeature6()) {
            return;
        }
        // Without a supplied colorizer, a fresh one is used for this call only.
        if (colorizer == null) {
            colorizer = new OddsColorizer();
        }
        TextView txtWinPromoteSpreadTitle = findViewById(R.id.txtWinPromoteSpreadTitle);
        TextView txtWinPromoteEventTitle = findViewById(R.id.txtWinPromoteEventTitle);
        TextView txtWinPromoteSpreadOdds = findViewById(R.id.txtWinPromoteSpreadOdds);
        TextView txtWinPromoteEventOdds = findViewById(R.id.txtWinPromoteEventOdds);
        TextView txtTeamHomeName = findViewById(R.id.txtLeftOddsTitle);
        TextView txtTeamAwayName = findViewById(R.id.txtRightOddsTitle);
        TextView tvLeftStatus = findViewById(R.id.tvLeftStatus);
        TextView tvRightStatus = findViewById(R.id.tvRightStatus);
        TextView txtLeftOdds = findViewById(R.id.tvLeftOdds);
        TextView txtRightOdds = findViewById(R.id.tvRightOdds);
        ImageFilterView hostIcon = findViewById(R.id.host_team_icon);
        ImageFilterView awayIcon = findViewById(R.id.leftGroup);


        // Both logos fall back to the default placeholder image.
        ImageLoader.displayWithPlaceholder(context, bean.hostTeamLogo, hostIcon, R.mipmap.img_default_basket_ic);
        ImageLoader.displayWithPlaceholder(context, bean.guestTeamLogo, awayIcon, R.mipmap.img_default_basket_ic);

        OddsColorizer finalColorizer = colorizer;
        // A new listener is added on each call. On detach it resets the colorizer's styling of
        // both odds views.
        this.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                Logger.infoTagged("0xmatchhPush","onViewAttachedToWindow");
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                Logger.infoTagged("0xmatchhPush","onViewDetachedFromWindow");
                if(finalColorizer != null){
                    finalColorizer.reset(txtLeftOdds);
                    finalColorizer.reset(txtRightOdds);
                }
            }
        });
        // List type 2 clears all promote and over/under fields first, so a bind that sets nothing
        // shows blanks.
        if (hxtyMatchListType == 2) {
            txtWinPromoteSpreadTitle.setText("");
            txtWinPromoteEventTitle.setText("");
            txtWinPromoteSpreadOdds.setText("");
            txtWinPromoteEventOdds.setText("");
            tvLeftStatus.setText("");
            tvRightStatus.setText("");
            txtTeamHomeName.setText("");
            txtTeamAwayName.setText("");
        }

        int status = bean.getStatus();
        String leftText = "";
        String rightText = "";
        MatchOdsItemBean matchOdsItemBean = pickOdds(bean.getOds(), 1, status);

        if (matchOdsItemBean != null) {
            // An active value of "0" puts "封" on both sides, which later renders in black.
            if (!"0".equals(matchOdsItemBean.getActive())) {
                //其他状态不更新左右赔率
                if ((status != 2 && status != 3 && status != 4) || hxtyMatchListType != 1) {
                    // A non-negative spread goes to the spread title and a negative one to the
                    // event title, each shown as an absolute value.
                    if (status == 1 && hxtyMatchListType == 2) {//获取让分
                        if (NumberFormats.isNonNegative(matchOdsItemBean.getOvalue())) {
                            txtWinPromoteSpreadTitle.setText(NumberFormats.absoluteValue(matchOdsItemBean.getOvalue()));
                            txtWinPromoteEventTitle.setText("");
                        } else {
                            txtWinPromoteSpreadTitle.setText("");
                            txtWinPromoteEventTitle.setText(NumberFormats.absoluteValue(matchOdsItemBean.getOvalue()));
                        }

                        txtWinPromoteSpreadOdds.setText(matchOdsItemBean.getValueForType1());
                        txtWinPromoteEventOdds.setText(matchOdsItemBean.getValueForType2());
                        // The type-3 entry supplies the over/under line, shown as "大" plus the
                        // value and "小" plus the value.
                        matchOdsItemBean = pickOdds(bean.getOds(), 3, status);

                        if (matchOdsItemBean != null) {
                            String odeOValue = matchOdsItemBean.getOvalue();
                            txtTeamHomeName.setText("大" + odeOValue);
                            txtTeamAwayName.setText("小" + odeOValue);

                            tvLeftStatus.setText(matchOdsItemBean.getValueForType1());
                            tvRightStatus.setText(matchOdsItemBean.getValueForType2());
                        }
                    }
                    return;
                }
                // Sign picks the side: a non-negative value goes left and a negative one right.
                // Live status 2 uses ovalue and other statuses use ovalue0Slash. For example,
                // "-3.5" while live becomes rightText and displays as "3.5".
                if (NumberFormats.isNonNegative(matchOdsItemBean.getOvalue())) {
                    if (status == 2) {
                        leftText = matchOdsItemBean.getOvalue();
                    } else {
                        leftText = matchOdsItemBean.ovalue0Slash;
                    }
                } else {
                    if (status == 2) {
                        rightText = matchOdsItemBean.getOvalue();
                    } else {
                        rightText = matchOdsItemBean.ovalue0Slash;
                    }
                }
            } else {
                leftText = "封";
                rightText = "封";
            }
        }

        if (txtLeftOdds != null && txtRightOdds != null) {
            // "封" shows in black; any other text, including empty, uses color_fe9100.
            txtLeftOdds.setTextColor(ResourceUtils.getColor(("封".equals(leftText) ? R.color.black : R.color.color_fe9100)));
            txtRightOdds.setTextColor("封".equals(rightText) ? ResourceUtils.getColor(R.color.black) : ResourceUtils.getColor(R.color.color_fe9100));
            txtLeftOdds.setText(NumberFormats.absoluteValue(leftText));
            txtRightOdds.setText(NumberFormats.absoluteValue(rightText));
            // Colors are computed before recordOdds runs, so they compare against what was
            // recorded by earlier calls. Index 0 styles the left view and index 2 the right; the
            // middle value is fixed at "0".
            int[] colors = colorizer.computeColors(bean.getMatchId(), 1, leftText, "0", rightText);
            colorizer.applyColor(txtLeftOdds, colors[0]);
            colorizer.applyColor(txtRightOdds, colors[2]);
            Logger.infoTagged("0xmatchhPush","/gName="+ValueUtils.nullToEmpty(bean.getGuestTeamName()) +"/hName="+ValueUtils.nullToEmpty(bean.getHostTeamName())+"/color1="+colors[0]+"/color2="+colors[1]+"/color3="+colors[2]);
            colorizer.recordOdds(bean.getMatchId(), 1, leftText, "0", rightText);

        }
    }


    @Override
    protected void bindSpecific(MatchScheduleListItemBean bean, BaseViewHolder helper, int hxtyMatchListType, int matchStatus, OddsColorizer oddsColorizer) {
        // The matchStatus argument is what bindOdds receives as its list-type parameter.
        bindOdds(bean, matchStatus, oddsColorizer);
    }

    //endregion
}
