/*
 * Binds AnchorAppointment entries into match rows with a title, kick-off time, both teams and a
 * reservation button. The button state is set in layers. The first layer comes from whether the
 * user has already booked and how many minutes remain before the match. Interruption or
 * cancellation statuses then override it with a disabled look. Button taps reach the host through
 * the base adapter's child-click mechanism, and row margins come last, from night mode and
 * position.
 */
package com.fenlelia.vip.main.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.data.live.data.entity.AnchorAppointment;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.StringUtils;
import com.fenlelia.vip.baselib.utils.ValueUtils;

import app.res.DrawableIds;
import res.ViewIds;
import res.LayoutIds;

import java.util.List;

import app.util.DateUtils;
import app.util.DisplayUtils;
import app.util.ImageLoader;

import app.config3.SkinManager;

public class AnchorReservationAdapter extends BaseQuickAdapter<AnchorAppointment, BaseViewHolder> {
    public AnchorReservationAdapter(List<AnchorAppointment> data) {
        super(LayoutIds.item_anchor_reservation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AnchorAppointment bean, int position) {
        TextView tvMatchTitle = helper.getView(ViewIds.match_name_id);
        TextView tvMatchTime2 = helper.getView(ViewIds.tv_match_time);
        TextView tvMatchStatus = helper.getView(ViewIds.btn_appointment);
        TextView tvHostTeamName2 = helper.getView(ViewIds.team1_name);
        ImageView ivHostTeamLogo2 = helper.getView(ViewIds.iv_logoLeft);
        TextView tvGuestTeamName2 = helper.getView(ViewIds.team2_name);
        ImageView ivGuestTeamLogo2 = helper.getView(ViewIds.iv_logoRight);

        tvHostTeamName2.getPaint().setFakeBoldText(true);
        tvGuestTeamName2.getPaint().setFakeBoldText(true);

        // setGone with false hides this view on every row.
        helper.setGone(ViewIds.fbuilt_view, false);

        // Registers the button as a child-click id; what a tap does is left to the host's
        // child-click listener.
        helper.addOnClickListener(ViewIds.btn_appointment);


        tvMatchTitle.setText(bean.getTournamentName());

        // Reset first so that a row with no match time shows blank text instead of a recycled
        // row's time.
        tvMatchTime2.setText("");
        if (!TextUtils.isEmpty(bean.getMatchTime())){
            // matchTime is parsed as epoch milliseconds and formatted as HH:mm, with the raw
            // string passed as the fallback value.
            tvMatchTime2.setText(ValueUtils.nullToDefault(DateUtils.formatMillis(NumberUtils.parseLong(bean.getMatchTime()), "HH:mm"), bean.getMatchTime()));
            tvMatchTime2.setTextColor(0xff333333);
        }


        //预约状态
        tvMatchStatus.setBackgroundResource(DrawableIds.bg_appointment_red);
        // The red background is set before branching so every branch starts from it. Booked rows
        // become disabled and selected.
        if (bean.isUserIsAppointment()){
            tvMatchStatus.setText("已预约");
            tvMatchStatus.setEnabled(false);
            tvMatchStatus.setSelected(true);
        }else {
            // Integer division truncates: a match 5 min 59 s away gives 5 and is not bookable,
            // while 6 minutes gives 6 and is. A match time already past gives a negative value and
            // also lands in the else branch.
            long diffMillisec = NumberUtils.parseLong(bean.getMatchTime()) - System.currentTimeMillis();
            long diffMinute  = diffMillisec / (1000 * 60);
            if (diffMinute > 5) {
                tvMatchStatus.setText("预约");
                tvMatchStatus.setEnabled(true);
                tvMatchStatus.setSelected(false);
            } else {
                tvMatchStatus.setText("未开赛");
                tvMatchStatus.setEnabled(false);
                tvMatchStatus.setSelected(true);
            }

        }

        // 比赛状态
        String status = bean.getStatus();
        // Only status "1" checks the code. Codes 40 to 43 replace the time text in red and reset
        // the button to a disabled label on the disabled background. Any other code leaves the
        // earlier button state as it was.
        if ("1".equals(status)) {
            //状态码 (40取消，41延期，42推迟，43中断)
            String splendid_status = bean.getStatusCode();
            boolean interrupted = true;
            if ("40".equals(splendid_status)){
                tvMatchTime2.setTextColor(0xffF26161);
                tvMatchTime2.setText("取消");
            }else if ("41".equals(splendid_status)){
                tvMatchTime2.setTextColor(0xffF26161);
                tvMatchTime2.setText("延期");
            }else if ("42".equals(splendid_status)){
                tvMatchTime2.setTextColor(0xffF26161);
                tvMatchTime2.setText("推迟");
            }else if ("43".equals(splendid_status)){
                tvMatchTime2.setTextColor(0xffF26161);
                tvMatchTime2.setText("中断");
            }else {
                interrupted = false;
            }

            if (interrupted) {
                tvMatchStatus.setText("预约");
                tvMatchStatus.setTextColor(0xffffffff);
                tvMatchStatus.setBackgroundResource(DrawableIds.bg_appointment_disabled);
                tvMatchStatus.setEnabled(false);
            }
        }
            //取消
        if ("4".equals(status)) {
            // Status "4" applies the same override as code 40, whatever the status code holds.
            tvMatchTime2.setTextColor(0xffF26161);
            tvMatchTime2.setText("取消");

            tvMatchStatus.setText("预约");
            tvMatchStatus.setTextColor(0xffffffff);
            tvMatchStatus.setBackgroundResource(DrawableIds.bg_appointment_disabled);
            tvMatchStatus.setEnabled(false);
        }

        bean.getSportId();

            String hostTeamLogo2 = bean.getHostTeamLogo();
            ImageLoader.displayPlaceholderTeam(mContext, hostTeamLogo2, ivHostTeamLogo2);
            // Both team names pass through truncate with a limit of 7.
            tvHostTeamName2.setText(StringUtils.truncate(bean.getHostTeamName(), 7));

            String guestTeamLogo2 = bean.getGuestTeamLogo();
            ImageLoader.displayPlaceholderTeam(mContext, guestTeamLogo2, ivGuestTeamLogo2);
            tvGuestTeamName2.setText(StringUtils.truncate(bean.getGuestTeamName(), 7));

        // 处理间隔
        View itemView = helper.itemView;
        // The cast expects RecyclerView.LayoutParams, which holds for an item view inside a
        // RecyclerView. The margins are written back through setLayoutParams so they take effect.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int left = 0;
        int top = 0;
        int right = 0;

        // 夜间模式设置间隔
        if (SkinManager.getInstance().isNightMode()) {
            // 夜间模式
            tvMatchTime2.setTextColor(0xe6ffffff);
            // Night mode also overrides the time color set above, including the red status text,
            // and gives every row 7 dp on the left, top and right.
            left = DisplayUtils.dipToPx(7);
            top = DisplayUtils.dipToPx(7);
            right = DisplayUtils.dipToPx(7);
        } else {
            // 常规
            if (position == 0) {
                // In day mode only the first row gets a 6 dp top margin and later rows get 0, so
                // rows sit flush; left and right stay 7 dp.
                left = DisplayUtils.dipToPx(7);
                top = DisplayUtils.dipToPx(6);
            } else {
                int last = getItemCount() - 1;
                //正常
                    left = DisplayUtils.dipToPx(7);
                    top = DisplayUtils.dipToPx(0);
            }
            right = DisplayUtils.dipToPx(7);
        }
        // The bottom margin is 0 in both modes.
        lp.setMargins(left, top, right, 0);
        itemView.setLayoutParams(lp);
    }
}
