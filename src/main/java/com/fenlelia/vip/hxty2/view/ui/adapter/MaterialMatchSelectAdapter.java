/*
 * Binds match rows for a selection list: kickoff time, round, league, information count, both team
 * names with ranks, one set of odds, and a checkbox shown only in edit mode. The constructor
 * measures a seven-character reference string once with a Paint at sp_14. The team binders compare
 * each name against that width, and when a name is too wide they cut it with ellipsizeText and
 * show a long-name marker image. setEditMode changes the shared flag and rebinds every row, and
 * checkbox taps are reported through the base adapter's child-click listener.
 */
package com.fenlelia.vip.hxty2.view.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.DensityUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.hxty2.entity.MaterialMatch;
import com.fenlelia.vip.hxty2.entity.OdsBean;

import app.resources.ColorIds;
import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.state2.NumberFormats;

import textformat.TextFormatUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class MaterialMatchSelectAdapter extends BaseQuickAdapter<MaterialMatch, BaseViewHolder> {

    /**
     * 是否为编辑模式
     */
    private boolean editMode;

    /**
     * One 24-hour formatter in the default locale, reused for every row's match time.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private float spacingPx;
    /**
     * Reference width in pixels for team names; it stays -1 until the constructor measures it, and
     * a value of zero or less turns off marking and cutting in the team binders.
     */
    private int maxNameWidth = -1;
    /**
     * Measures text for ellipsizeText and the team binders without being attached to any view, so
     * its widths match what is drawn only if the name TextViews also use sp_14.
     */
    private Paint textPaint; // text paint

    public MaterialMatchSelectAdapter() {
        super(LayoutRes2.item_material_match_select);
        spacingPx = DensityUtils.dpToPx(2.0F);

        textPaint = new Paint();
        textPaint.setTextSize(ResourceUtils.getDimension(DimenRes.sp_14));
        // 以 7 个汉字的宽度作为参考值
        String referText = "啊啊啊啊啊啊啊";
        // Example: if each reference character measured 42px, maxNameWidth would be 294.
        maxNameWidth = (int) textPaint.measureText(referText);
    }

    /**
     * 绑定投注选项
     */
    private void bindOdds(List<OdsBean> odsBeanList, View view) {
        // All three odds views are made INVISIBLE first, so a row with no usable odds keeps its
        // layout space and shows nothing left over from a recycled item.
        setViewVisible(view, IdRes2.tv_odds_type1, false);
        setViewVisible(view, IdRes2.tv_odds_center, false);
        setViewVisible(view, IdRes2.tv_odds_type2, false);
        if (odsBeanList == null || odsBeanList.isEmpty()) {
            return;
        }
        // Only the first non-null entry is shown; the break after filling it skips the rest of the
        // list.
        for (OdsBean odsBean : odsBeanList) {
            if (odsBean == null) {
                continue;
            }
            odsBean.getOvalueNum();
            String centerStr = "";
            // Type ids 1 and 13 get a center value, ovalueNum passed through NumberFormats.negate;
            // for any other type the center text is empty but the view is still made visible.
            if (odsBean.getTypeId() == 1 || odsBean.getTypeId() == 13) {
                centerStr = NumberFormats.negate(odsBean.getOvalueNum() + "");
            }

            // type1 & key & type2
            setTextView(view, IdRes2.tv_odds_type1, TextFormatUtils.formatValue(odsBean.getValueForType1()));
            setTextView(view, IdRes2.tv_odds_center, centerStr);
            setTextView(view, IdRes2.tv_odds_type2, TextFormatUtils.formatValue(odsBean.getValueForType2()));
            setViewVisible(view, IdRes2.tv_odds_type1, true);
            setViewVisible(view, IdRes2.tv_odds_center, true);
            setViewVisible(view, IdRes2.tv_odds_type2, true);

            break;
        }
    }

    /**
     * 按最大宽度截断长文本
     */
    private String ellipsizeText(Paint textPaint, int maxWidth, String text) {
        // The text comes back unchanged when there is no paint, when it is empty, or when it has
        // at most seven characters.
        if (textPaint == null || TextUtils.isEmpty(text)) {
            return text;
        }
        if (text.length() <= 7) {
            return text;
        }
        // Starts from the first seven characters, and the loop below resumes at index 7 on the
        // assumption that the fragment holds exactly those seven.
        String fragment = StringUtils.truncate(text, 7);
        StringBuilder builder = new StringBuilder(fragment);

        float hostNameWidth = textPaint.measureText(fragment);
        // A width within 5px of the limit counts as full, so the seven-character fragment is
        // returned as soon as it reaches or passes maxWidth.
        if (Math.abs(hostNameWidth - maxWidth) <= 5 || hostNameWidth > maxWidth) {
            return builder.toString();
        }
        try {
            // Adds one character at a time, measuring each one alone and summing, and stops before
            // the character that would bring the total within 5px of maxWidth or past it. Example
            // with maxWidth 294 and 20px characters: seven characters give 140, the total reaches
            // 280 after fourteen, and a fifteenth would make 300, so fourteen characters are
            // returned. No ellipsis character is added.
            for (int i = 7; i < text.length(); i++) {
                char c = text.charAt(i);
                String s = c + "";
                hostNameWidth += textPaint.measureText(s);
                if (Math.abs(hostNameWidth - maxWidth) <= 5 || hostNameWidth > maxWidth) {
                    return builder.toString();
                } else {
                    builder.append(s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when every character fits or an exception was printed; the full text is then
        // returned.
        return text;
    }

    /**
     * 格式化情报数量
     */
    private String formatInfoCount(int count) {
        // For example, a count of 3 gives the prefix followed by 3; a zero or negative count gives
        // an empty string, which convert uses to hide the count view.
        if (count > 0) {
            return "有料" + count;
        }
        return "";
    }

    /**
     * 设置文本
     */
    private void setTextView(View parent, int resId, String text) {
        if (parent == null) {
            return;
        }
        View v = parent.findViewById(resId);
        // Null text is shown as an empty string, and an id that is missing or is not a TextView is
        // ignored.
        if (v != null && v instanceof TextView) {
            ((TextView) v).setText(ValueUtils.nullToEmpty(text));
        }
    }

    /**
     * 客队
     */
    private void bindGuestTeam(MaterialMatch materialMatch, View parent) {
        if (materialMatch == null) {
            return;
        }
        // Mirrors bindHostTeam but uses the guest views and the guest name, which is still held in
        // a local named hostName.
        TextView titleTv = parent.findViewById(IdRes2.tv_guest_name);
        ImageView ivLong = parent.findViewById(IdRes2.iv_guest_long);
        TextView rankTv = parent.findViewById(IdRes2.tv_guest_rank);
        String hostName = TextFormatUtils.cleanName(materialMatch.getGuestTeamName());
        titleTv.setText(hostName);
        // A name of seven or fewer characters is never measured or cut, whatever its pixel width.
        if (TextUtils.isEmpty(hostName) || hostName.length() <= 7) {
            ivLong.setVisibility(View.GONE);
        } else {
            float hostNameWidth = textPaint.measureText(hostName);
            // The marker and cutting apply only when the full width exceeds the reference
            // width by more than 5px.
            if (maxNameWidth > 0 && hostNameWidth > 0 && hostNameWidth - maxNameWidth > 5) {
                // 长文本
                ivLong.setVisibility(View.VISIBLE);
                titleTv.setText(ellipsizeText(textPaint, maxNameWidth, hostName));
            } else {
                ivLong.setVisibility(View.GONE);
            }
        }

        // 排名
        String rank = ValueUtils.nullToEmpty(materialMatch.getGuestTeamRank());
        // A non-empty rank is wrapped in brackets, so 5 becomes [5]; an empty rank hides the rank
        // view with GONE.
        if (TextUtils.isEmpty(rank)) {
            rankTv.setVisibility(View.GONE);
            rank = "";
        } else {
            rankTv.setVisibility(View.VISIBLE);
            rank = "[" + rank + "]";
        }
        rankTv.setText(rank);
    }

    /**
     * 主队
     */
    private void bindHostTeam(MaterialMatch materialMatch, View parent) {
        if (materialMatch == null) {
            return;
        }
        TextView titleTv = parent.findViewById(IdRes2.tv_host_name);
        ImageView ivLong = parent.findViewById(IdRes2.iv_host_long);
        TextView rankTv = parent.findViewById(IdRes2.tv_host_rank);
        String hostName = TextFormatUtils.cleanName(materialMatch.getHostTeamName());
        titleTv.setText(hostName);
        // A name of seven or fewer characters skips measurement and always hides the marker.
        if (TextUtils.isEmpty(hostName) || hostName.length() <= 7) {
            ivLong.setVisibility(View.GONE);
        } else {
            float hostNameWidth = textPaint.measureText(hostName);
            // The marker and cutting apply only when the full width exceeds the reference
            // width by more than 5px.
            if (maxNameWidth > 0 && hostNameWidth > 0 && hostNameWidth - maxNameWidth > 5) {
                // 长文本
                ivLong.setVisibility(View.VISIBLE);
                // The cut text replaces the full name set above, so the TextView shows only the
                // part that fits the reference width.
                titleTv.setText(ellipsizeText(textPaint, maxNameWidth, hostName));
            } else {
                ivLong.setVisibility(View.GONE);
            }
        }

        // 排名
        String rank = ValueUtils.nullToEmpty(materialMatch.getHostTeamRank());
        // A rank of 12 is shown as [12]; a null or empty rank hides the view with GONE rather than
        // INVISIBLE.
        if (TextUtils.isEmpty(rank)) {
            rankTv.setVisibility(View.GONE);
            rank = "";
        } else {
            rankTv.setVisibility(View.VISIBLE);
            rank = "[" + rank + "]";
        }
        rankTv.setText(rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialMatch item, int pos) {
        // The checkbox appears only in edit mode, and its selected state follows the item; a null
        // item leaves that state unchanged.
        ImageView ivBox = helper.itemView.findViewById(IdRes2.iv_box);
        ivBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        if (item != null) {
            ivBox.setSelected(item.isSelected());
        }
        if (item != null) {
            setTextView(helper.itemView, IdRes2.tv_match_time, DateUtils2.formatTime(item.getMatchTime(), timeFormat));
            setTextView(helper.itemView, IdRes2.tv_jc_round, item.getJcRound());
            // The league name is cleaned and then passed to truncateName with a limit of 4; its
            // color is parsed from the item's color string, with color_956A6A as the fallback.
            setTextView(helper.itemView, IdRes2.tv_league_name, TextFormatUtils.truncateName(TextFormatUtils.cleanName(item.getLeagueName()), 4));
            ((TextView) helper.getView(IdRes2.tv_league_name)).setTextColor(TextFormatUtils.parseColor(item.getLeagueColor(), ColorIds.color_956A6A));

            String infoStr = formatInfoCount(item.getInformationCount());
            setTextView(helper.itemView, IdRes2.tv_info_count, infoStr);
            // When there is no count the view is made INVISIBLE rather than GONE, so it keeps its
            // space.
            setViewVisible(helper.itemView, IdRes2.tv_info_count, !TextUtils.isEmpty(infoStr));

            // 队名
            bindHostTeam(item, helper.itemView);
            // Both team binders use the measuring Paint and reference width set up in the
            // constructor.
            bindGuestTeam(item, helper.itemView);

            // odds
            bindOdds(item.getOds(), helper.itemView);
        }
        // addOnClickListener
        helper.addOnClickListener(IdRes2.iv_box);
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean editMode) {
        // convert reads this flag, so every visible row is rebound to show or hide its checkbox.
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Hides with INVISIBLE rather than GONE, so a hidden view still takes up its layout space.
     */
    public void setViewVisible(View parent, int resId, boolean visible) {
        View v = parent.findViewById(resId);
        if (v != null) {
            v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
