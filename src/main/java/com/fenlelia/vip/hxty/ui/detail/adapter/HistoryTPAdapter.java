/*
 * Binds one row per historical match: a league and date header, host and guest names around the
 * score, and three value columns. filterType picks which value fills the middle column and which
 * formula gives the result; the sign of that result decides which column is highlighted. plainMode
 * drops the HTML header and shows only the date.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.entity.HistoryMatchBean;
import com.fenlelia.vip.baselib.utils.DateUtils2;
import com.fenlelia.vip.baselib.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.format.TextTruncator;
import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.state2.StringUtils;

public class HistoryTPAdapter extends BaseQuickAdapter<HistoryMatchBean, BaseViewHolder> {
    private String filterType;
    private boolean plainMode;

    protected HistoryTPAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryMatchBean item, int pos) {

        if (item == null) {
            return;
        }

        // If the match time doesn't parse as a long, the exception is caught and the date stays an
        // empty string.
        String matchTime = item.getMatchTime();
        String timeStr = "";
        try {
            timeStr = DateUtils2.formatTime(Long.parseLong(StringUtils.orEmpty(matchTime)), new SimpleDateFormat("yy/MM/dd", Locale.getDefault()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView tv = helper.getView(IdRes2.jpt);

        // `handled` records whether the HTML header was set; if building it throws, the header
        // falls back to league and date on two lines and is set as plain text below.
        boolean handled = false;
        if (!plainMode) {
            try {

                Spanned sp = Html.fromHtml(String.format("%s<br><font color='#999999'>%s</font>", item.getLeagueName(), timeStr));
                tv.setText(sp);
                handled = true;
            } catch (Exception e) {
                e.printStackTrace();
                timeStr = String.format("%s\n%s", item.getLeagueName(), timeStr);
            }
        }

        if (!handled) {
            tv.setText(timeStr);
        }

        tv = helper.getView(IdRes2.l7l);

        String hostName = item.getHostTeamName();
        String guestName = item.getGuestTeamName();
        hostName = TextTruncator.truncateToThree(hostName);
        guestName = TextTruncator.truncateToThree(guestName);


        // Names and score are joined with no spaces, e.g. host "ABC", scores 2 and 1, guest "DEF"
        // give "ABC2-1DEF".
        tv.setText(new StringBuffer().append(hostName).append(item.getHostTeamScore()).append("-").append(item.getGuestTeamScore()).append(guestName).toString());

        tv = helper.getView(IdRes2.lhn);
        tv.setText(item.getOvalueForType1());

        tv = helper.getView(IdRes2.lhj);
        // Filter types "1" and "3" use `getOvalue()` and "2" uses `getOvalueForTypeX()`; any other
        // filterType leaves whatever text the recycled view already had.
        if ("1".equals(filterType) || "3".equals(filterType)) {
            tv.setText(item.getOvalue());
        } else if ("2".equals(filterType)) {
            tv.setText(item.getOvalueForTypeX());
        }

        tv = helper.getView(IdRes2.lhb);
        tv.setText(item.getOvalueForType2());

        // Type "1" computes host minus guest plus the value: a 2-1 score with -0.5 gives 0.5, so
        // the left column is highlighted. Other filter types leave the colours as they were.
        if ("1".equals(filterType)) {
            try {
                String v1 = item.getHostTeamScore();
                String v2 = item.getGuestTeamScore();
                String ov = item.getOvalue();
                float res = NumberUtils.parseFloat(v1) - NumberUtils.parseFloat(v2) + NumberUtils.parseFloat(ov);
                applyScoreColors(helper.getView(IdRes2.lhn), helper.getView(IdRes2.lhj), helper.getView(IdRes2.lhb), res);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("2".equals(filterType)) {

            try {

                String v1 = item.getHostTeamScore();
                String v2 = item.getGuestTeamScore();

                // Type "2" uses only the goal difference: 1-1 gives 0 and highlights the middle
                // column.
                float result = NumberUtils.parseFloat(v1) - NumberUtils.parseFloat(v2);
                applyScoreColors(helper.getView(IdRes2.lhn), helper.getView(IdRes2.lhj), helper.getView(IdRes2.lhb), result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("3".equals(filterType)) {

            try {
                String v1 = item.getHostTeamScore();
                String v2 = item.getGuestTeamScore();
                String ov = item.getOvalue();

                // Type "3" compares total goals with the value: 1+1 against 2.5 gives -0.5, so the
                // right column is highlighted.
                float result = NumberUtils.parseFloat(v1) + NumberUtils.parseFloat(v2) - NumberUtils.parseFloat(ov);
                applyScoreColors(helper.getView(IdRes2.lhn), helper.getView(IdRes2.lhj), helper.getView(IdRes2.lhb), result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The bottom view shows only on the last row.
        helper.getView(IdRes2.jpf).setVisibility(pos == getItemCount() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * A positive result gives the left view the color_e75959 background, zero gives the middle
     * view color_559b05, and a negative result gives the right view color_61a0e6. The highlighted
     * view gets white text and the other two get a white background with color_4a4a4a text.
     */
    private void applyScoreColors(TextView left, TextView middle, TextView right, float result) {


        if (result > 0) {
            left.setBackgroundColor(mContext.getResources().getColor(ColorRes2.color_e75959));
            left.setTextColor(mContext.getResources().getColor(ColorRes2.white));

            middle.setBackgroundColor(mContext.getResources().getColor(ColorRes2.white));
            middle.setTextColor(mContext.getResources().getColor(ColorRes2.color_4a4a4a));

            right.setBackgroundColor(mContext.getResources().getColor(ColorRes2.white));
            right.setTextColor(mContext.getResources().getColor(ColorRes2.color_4a4a4a));

        } else if (result == 0) {
            left.setBackgroundColor(mContext.getResources().getColor(ColorRes2.white));
            left.setTextColor(mContext.getResources().getColor(ColorRes2.color_4a4a4a));

            middle.setBackgroundColor(mContext.getResources().getColor(ColorRes2.color_559b05));
            middle.setTextColor(mContext.getResources().getColor(ColorRes2.white));

            right.setBackgroundColor(mContext.getResources().getColor(ColorRes2.white));
            right.setTextColor(mContext.getResources().getColor(ColorRes2.color_4a4a4a));

        } else {
            left.setBackgroundColor(mContext.getResources().getColor(ColorRes2.white));
            left.setTextColor(mContext.getResources().getColor(ColorRes2.color_4a4a4a));

            middle.setBackgroundColor(mContext.getResources().getColor(ColorRes2.white));
            middle.setTextColor(mContext.getResources().getColor(ColorRes2.color_4a4a4a));

            right.setBackgroundColor(mContext.getResources().getColor(ColorRes2.color_61a0e6));
            right.setTextColor(mContext.getResources().getColor(ColorRes2.white));

        }
    }

}
