/*
 * Shows a CS match log as a list of mixed rows, with eleven item types sharing six layouts.
 * convert uses each row's item type to call one of six binders, and each binder fills its layout's
 * views by findViewById. Side-dependent rows compare the row's player side with one decoded
 * string, case-insensitively, and choose the main or opposite side background from the result. An
 * item type outside 1 to 11 matches no case in convert and leaves the row unbound.
 */
package com.fenlelia.vip.hxty3.ui.adapter.cs;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.hxty3.model.cs.CsLogData;

import java.util.ArrayList;

import app.res2.ColorRes2;
import app.res2.DrawableRes2;
import res.ViewIds;
import app.res2.LayoutIds;

import codec.StringDecoder;

import skin.ColorUtils;

public class CsLogAdapter extends BaseMultiItemQuickAdapter<CsLogData, BaseViewHolder> {

    private Context context;
    public CsLogAdapter(Context context) {
        super(new ArrayList<>());
        // Paired types share a layout, and the binder tells them apart by the item's type.
        addItemType(1, LayoutIds.item_cs_log_player);
        addItemType(2, LayoutIds.item_cs_log_player);

        addItemType(3, LayoutIds.item_cs_log_type);
        addItemType(4, LayoutIds.item_cs_log_type);
        addItemType(5, LayoutIds.item_cs_log_type);

        addItemType(6, LayoutIds.item_cs_log_winner);

        addItemType(7, LayoutIds.item_cs_log_kill);
        addItemType(8, LayoutIds.item_cs_log_kill);

        addItemType(9, LayoutIds.item_cs_log_side);

        addItemType(10, LayoutIds.item_cs_log_event);
        addItemType(11, LayoutIds.item_cs_log_event);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CsLogData item, int position) {
        if (item == null) {
            return;
        }
        // This switch must stay in step with the addItemType registrations above; a type
        // registered there but missing here would show an unfilled layout.
        switch (item.getItemType()) {
            case 1:
            case 2:
                bindPlayerLog(helper, item);
                break;
            case 7:
            case 8:
                bindKillLog(helper, item);
                break;
            case 3:
            case 4:
            case 5:
                bindTypeLabel(helper, item);
                break;
            case 6:
                bindWinnerLog(helper, item);
                break;
            case 9:
                bindSideLog(helper, item);
                break;
            case 10:
            case 11:
                bindEventLog(helper, item);
                break;
        }
    }

    private void bindEventLog(BaseViewHolder holder, CsLogData item) {
        ImageView iv = holder.itemView.findViewById(ViewIds.iv_event_icon);
        TextView tvPlayerName = holder.itemView.findViewById(ViewIds.tv_event_player);
        tvPlayerName.setText(item.getPlayerNick());

        TextView eventTv = holder.itemView.findViewById(ViewIds.tv_event_desc);

        // This switch reads getTypeId rather than the item type used for dispatch, so the icon and
        // text are set only when the type id is 10 or 11.
        int itemType = item.getTypeId();
        switch (itemType) {
            case 10:
                iv.setImageResource(DrawableRes2.ic_event_main_side);
                tvPlayerName.setBackgroundResource(DrawableRes2.bg_side_main);
                eventTv.setText(StringDecoder.decode("", ""));
                break;
            case 11:
                iv.setImageResource(DrawableRes2.ic_event_opposite_side);
                tvPlayerName.setBackgroundResource(DrawableRes2.bg_side_opposite);
                eventTv.setText(StringDecoder.decode("", ""));
                break;
        }
    }

    private void bindPlayerLog(BaseViewHolder holder, CsLogData item) {
        TextView detail = holder.itemView.findViewById(ViewIds.tv_player_log_detail);
        // Type 1 and type 2 append different decoded suffixes to the nickname and use different
        // text colors.
        if (item.getItemType() == 1) {
            detail.setText(item.getPlayerNick() + StringDecoder.decode("", ""));
            detail.setTextColor(ColorUtils.getColor(mContext,ColorRes2.color_956A6A));
        } else if (item.getItemType() == 2) {
            detail.setText(item.getPlayerNick() + StringDecoder.decode("", ""));
            detail.setTextColor(ColorUtils.getColor(mContext,ColorRes2.color_BFA6A6));
        }
        holder.setImageResource(ViewIds.iv_player_log, DrawableRes2.ic_player_log);
    }

    private void bindKillLog(BaseViewHolder holder, CsLogData item) {
        TextView player = holder.itemView.findViewById(ViewIds.tv_kill_player);
        TextView victim = holder.itemView.findViewById(ViewIds.tv_kill_victim);
        TextView helper = holder.itemView.findViewById(ViewIds.tv_kill_assist);
        player.setText(item.getPlayerNick());
        victim.setText(item.getVictimNick());
        // A side that does not match, including a null side, gives the player the opposite
        // background, and the victim always gets the other side's background.
        if (StringDecoder.decode("", "").equalsIgnoreCase(item.getPlayerSide())) {
            player.setBackgroundResource(DrawableRes2.bg_side_main);
            victim.setBackgroundResource(DrawableRes2.bg_side_opposite);
            // The assist name always takes the same background as the killer.
            helper.setBackgroundResource(DrawableRes2.bg_side_main);
        } else {
            player.setBackgroundResource(DrawableRes2.bg_side_opposite);
            victim.setBackgroundResource(DrawableRes2.bg_side_main);
            helper.setBackgroundResource(DrawableRes2.bg_side_opposite);
        }
        // An empty or null assist nickname hides both the assist marker and its text, and both are
        // shown again on rebinding because rows are recycled.
        if (TextUtils.isEmpty(item.getAssistsNick())) {
            holder.itemView.findViewById(ViewIds.view_assist_mark).setVisibility(View.GONE);
            helper.setVisibility(View.GONE);
        } else {
            holder.itemView.findViewById(ViewIds.view_assist_mark).setVisibility(View.VISIBLE);
            helper.setVisibility(View.VISIBLE);
            helper.setText(item.getAssistsNick());
        }
    }

    private void bindWinnerLog(BaseViewHolder holder, CsLogData item) {
        TextView tv = holder.itemView.findViewById(ViewIds.tv_winner);
        tv.setText(item.getWinner());
        if (StringDecoder.decode("", "").equalsIgnoreCase(item.getPlayerSide())) {
            tv.setBackgroundResource(DrawableRes2.bg_side_main);
        } else {
            tv.setBackgroundResource(DrawableRes2.bg_side_opposite);
        }
        TextView tvScore = holder.itemView.findViewById(ViewIds.tv_score);

        // The scores are turned into text so their lengths can position the color spans below.
        String ctScore = item.getCtScore() + "";
        String tScore = item.getTscore() + "";

        String scoreString = StringDecoder.decode("", "")
                + ctScore
                + StringDecoder.decode("", "")
                + tScore
                + StringDecoder.decode("", "");

        SpannableString spannableString = new SpannableString(scoreString);

        ForegroundColorSpan ctScoreColor = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")));
        ForegroundColorSpan tScoreColor = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", "")));

        // The first span begins at fixed offset 5 and covers the CT score plus one more character,
        // so it depends on the length of the decoded prefix.
        int ctStartIndex = 5;
        int ctEndIndex = ctStartIndex + ctScore.length() + 1;

        // The second span is measured from the end and leaves out exactly one final character;
        // example: a 10-character string with tScore "7" gives start 8 and end 9.
        int tStartIndex = (scoreString.length() - 1) - tScore.length();
        int tEndIndex = tStartIndex + tScore.length();

        // setSpan throws IndexOutOfBoundsException if either range falls outside the string.
        spannableString.setSpan(ctScoreColor, ctStartIndex, ctEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(tScoreColor, tStartIndex, tEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        tvScore.setText(spannableString);
    }

    private void bindTypeLabel(BaseViewHolder holder, CsLogData item) {
        TextView detail = holder.itemView.findViewById(ViewIds.tv_type_label);
        // Each of types 3, 4 and 5 sets its own decoded label, and any other type id leaves the
        // previous text in place.
        switch (item.getTypeId()) {
            case 3:
                detail.setText(StringDecoder.decode("", ""));
                break;
            case 4:
                detail.setText(StringDecoder.decode("", ""));
                break;
            case 5:
                detail.setText(StringDecoder.decode("", ""));
                break;
        }

    }

    private void bindSideLog(BaseViewHolder holder, CsLogData item) {
        TextView player = holder.itemView.findViewById(ViewIds.tv_side_player);
        player.setText(item.getPlayerNick());
        // As in the kill and winner rows, a side that does not match, including a null side, falls
        // through to the opposite background.
        if (StringDecoder.decode("", "").equalsIgnoreCase(item.getPlayerSide())) {
            player.setBackgroundResource(DrawableRes2.bg_side_main);
        } else {
            player.setBackgroundResource(DrawableRes2.bg_side_opposite);
        }
    }
}
