package com.fenlelia.vip.hxty.component.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.util.DisplayUtils;

/**
 * Skinnable row that shows a team's record as labelled counts plus proportional bars. Each call
 * inflates a record layout into the widget, fills the count labels and an optional caption, then
 * sizes the win and fail bars as shares of the screen width minus 32 dp. setRecord handles wins,
 * draws and losses, while setTwoWayRecord handles only wins and losses.
 */
public class IntegralProgress extends SkinCompatLinearLayout {
    /**
     * Kept from the constructor and used for the inflater service and the screen-width lookups.
     */
    Context context;

    public IntegralProgress(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public IntegralProgress(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setRecord(int win, int flat, int fail, SpannableStringBuilder text) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // With the widget as root and attach enabled, inflate returns the widget itself, so the
        // lookups below search all of its children.
        View view = inflater.inflate(LayoutRes2.view_integral_progress, this);
        TextView win_view = view.findViewById(IdRes2.integral_win);
        TextView fail_view = view.findViewById(IdRes2.integral_fail);
        TextView flat_view = view.findViewById(IdRes2.integral_flat);
        TextView text_view = view.findViewById(IdRes2.integral_text);

        LinearLayout team1 = view.findViewById(IdRes2.integral_win_bar);
        LinearLayout team2 = view.findViewById(IdRes2.integral_fail_bar);
        //内容
        win_view.setText(win + "胜");
        fail_view.setText(fail + "负");
        flat_view.setText(flat + "平");
        text_view.setText(text);
        // A null caption hides the text view entirely instead of leaving an empty line.
        if (text == null) {
            text_view.setVisibility(GONE);
        } else {
            text_view.setVisibility(VISIBLE);
        }
        //进度条
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(32.0F);
        int sWidth, fWidth;
        // Zero counts become 1, so the divisor is never zero and an empty side still gets a sliver
        // of bar.
        if (win == 0) win = 1;
        if (fail == 0) fail = 1;
        if (flat == 0) flat = 1;

        // Example: win 3, flat 0, fail 1 and width 1000 px. Flat becomes 1 and the total is 5, so
        // the win bar gets 600 px and the fail bar 200 px. The draw share is not assigned to any
        // bar here, and integer division can leave a few pixels unused.
        sWidth = width * win / (fail + flat + win);
        fWidth = width * fail / (win + flat + fail);
        Log.d("printspf", "sWidth:" + sWidth + ",fWidth:" + fWidth + ",spf:" + win + "," + flat + "," + fail);
        ViewGroup.LayoutParams s = team1.getLayoutParams();
        s.width = sWidth;
        team1.setLayoutParams(s);
        ViewGroup.LayoutParams f = team2.getLayoutParams();
        f.width = fWidth;
        team2.setLayoutParams(f);
    }

    public void setTwoWayRecord(int win, int fail, SpannableStringBuilder text) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(LayoutRes2.view_integral_progress_two_way, this);
        TextView win_view = view.findViewById(IdRes2.integral_win);
        TextView fail_view = view.findViewById(IdRes2.integral_fail);
        TextView flat_view = view.findViewById(IdRes2.integral_flat);
        TextView text_view = view.findViewById(IdRes2.integral_text);

        LinearLayout team1 = view.findViewById(IdRes2.integral_win_bar);
        LinearLayout team2 = view.findViewById(IdRes2.integral_fail_bar);
        //内容
        win_view.setText(win + "胜");
        fail_view.setText(fail + "负");
        text_view.setText(text);
        if (text == null) {
            text_view.setVisibility(GONE);
        } else {
            text_view.setVisibility(VISIBLE);
        }
        //进度条
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dipToPx(32.0F);
        int sWidth, fWidth;
        if (win == 0) win = 1;
        if (fail == 0) fail = 1;
        // Example: win 0, fail 4 and width 1000 px. Win becomes 1 and the total is 5, so the win
        // bar gets 200 px and the fail bar 800 px.
        sWidth = width * win / (fail + win);
        fWidth = width * fail / (win + fail);
        ViewGroup.LayoutParams s = team1.getLayoutParams();
        s.width = sWidth;
        team1.setLayoutParams(s);
        ViewGroup.LayoutParams f = team2.getLayoutParams();
        f.width = fWidth;
        team2.setLayoutParams(f);
    }
}
