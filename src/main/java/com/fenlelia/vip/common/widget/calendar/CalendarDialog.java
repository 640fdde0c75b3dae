/*
 * Shows a centred popup with a month calendar, lets the user pick a day within an optional range,
 * and reports it on confirm. initView finds the views, applies colours, wires listeners and
 * scrolls to the current month. Month changes flow through updateTitle into updateArrows,
 * selections are stored in the selected fields, and onClick hands them to OnDateSelectListener.
 * setDateRange writes the start and end fields read by updateArrows and the intercept listener,
 * and it uses calendarView, so it has to run after initView.
 */
package com.fenlelia.vip.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.TouchFeedback;

import app.config3.SkinManager;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import app.util.DateUtils;

import com.haibin.calendarview.CalendarView;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.xpopup.core.CenterPopupView;

import skin.ColorUtils;

import java.util.Calendar;
import java.util.Date;

import screen.LayoutUtils;

/**
 * 日历选择对话框
 * <p>支持日期范围限制、日期选择回调等功能</p>
 * <p>可自定义起始年月日和结束年月日</p>
 */
public class CalendarDialog extends CenterPopupView implements View.OnClickListener {
    /**
     * These views are assigned in initView, which runs when the dialog is built.
     */
    private CalendarView calendarView;
    private ImageView prevMonthButton;
    private ImageView nextMonthButton;

    private TextView titleText;
    private TextView dateText;
    private TextView cancelButton;
    private TextView confirmButton;

    // 日期信息
    private int selectedYear;
    /**
     * selectedYear to selectedLunarDay are written only in onCalendarSelect and read in onClick;
     * until a selection arrives they are 0. selectedLunarDay holds calendar.getWeek(), the weekday
     * value.
     */
    private int selectedMonth;
    private int selectedDay;
    private int selectedLunarDay;

    // 当前显示的年月
    private int displayedYear;
    /**
     * Set only by updateTitle, from the calendar's month-change callback; updateArrows compares
     * them with the range ends.
     */
    private int displayedMonth;

    // 回调接口
    private OnDateSelectListener onDateSelectListener;

    // 可配置的起始日期和结束日期
    private int startYear;
    /**
     * startYear to endDay stay 0 until setDateRange, which converts months to 1-based so they
     * match the values compared in updateArrows and the intercept listener.
     */
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;

    /**
     * 日期选择回调接口
     */
    public interface OnDateSelectListener {
        /**
         * 日期选择回调
         *
         * @param year      选中的年份
         * @param month     选中的月份
         * @param day       选中的日期
         * @param lunarDate 选中日期对应的星期值
         */
        void onDateSelect(int year, int month, int day, int lunarDate);
    }

    /**
     * 构造函数，初始化日历对话框
     *
     * @param context 上下文环境
     */
    public CalendarDialog(@NonNull Context context) {
        super(context);
    }


    /**
     * 更新弹窗标题
     *
     * @param year  年份
     * @param month 月份
     */
    private void updateTitle(int year, int month) {
        // The fields are stored before updateArrows because it reads displayedYear and
        // displayedMonth.
        titleText.setText(year + "年" + month + "月");
        displayedYear = year;
        displayedMonth = month;
        updateArrows(); // 同步更新箭头状态
    }

    /**
     * setupTheme calls this before any displayed month or range exists. At that point the displayed
     * year and month and the start and end values are all 0, so both arrows start with their
     * boundary images.
     */
    private void updateArrows() {
        // 处理前一个月箭头
        if (displayedYear == startYear && displayedMonth == startMonth) {
            // 显示月份为起始月份
            prevMonthButton.setImageResource(DrawableIds.m4m);
        } else {
            // Only year and month are compared, so the boundary image shows for the whole start
            // month whatever startDay is; other months get their drawable through ColorUtils.
            prevMonthButton.setImageDrawable(ColorUtils.getDrawable(getContext(), DrawableIds.m4y));
        }

        // 处理后一个月箭头
        if (displayedYear == endYear && displayedMonth == endMonth) {
            // 显示月份为结束月份
            nextMonthButton.setImageResource(DrawableIds.m45);
        } else {
            nextMonthButton.setImageDrawable(ColorUtils.getDrawable(getContext(), DrawableIds.m42));
        }
    }

    /**
     * Called from initView after every view is found; the updateArrows call here runs before any
     * range or month is known.
     */
    private void setupTheme() {
        // 设置日期选择框背景
        dateText.setBackground(ColorUtils.getDrawable(getContext(), DrawableIds.m6h));
        // 更新箭头状态
        updateArrows();

        // 设置日历控件配色
        calendarView.setSelectedColor(
                ColorUtils.getColor(getContext(), ColorResources.color_F4F0F0),
                ColorUtils.getColor(getContext(), ColorResources.color_theme_text_color),
                ResourceUtils.getColor(ColorResources.color_301313)
        );

        // The branch is chosen once, when the dialog is built; this method is called from nowhere
        // else, so a later night-mode switch does not reach it.
        if (SkinManager.getInstance().isNightMode()) {
            // 夜间模式
            calendarView.t(Color.parseColor("#0affffff"),
                    Color.parseColor("#66ffffff"));
        } else {
            // 日间模式
            calendarView.t(Color.parseColor("#0DF26161"),
                    Color.parseColor("#301313"));
        }
    }

    /**
     * 设置日期范围
     *
     * @param startTime 起始时间戳（毫秒）
     * @param endTime   结束时间戳（毫秒）
     */
    public void setDateRange(long startTime, long endTime) {
        // 设置开始日期
        Calendar startCal = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the year, month and day taken from a
        // timestamp depend on that zone.
        startCal.setTime(new Date(startTime));
        startYear = startCal.get(Calendar.YEAR);
        startMonth = startCal.get(Calendar.MONTH) + 1; // 月份从0开始，需要+1
        startDay = startCal.get(Calendar.DAY_OF_MONTH);

        // 设置结束日期
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(new Date(endTime));
        endYear = endCal.get(Calendar.YEAR);
        endMonth = endCal.get(Calendar.MONTH) + 1; // 月份从0开始，需要+1
        // calendarView must already be assigned, so this works only after initView has run; this
        // method itself does not call updateArrows.
        endDay = endCal.get(Calendar.DAY_OF_MONTH);

        // 更新日历范围
        calendarView.setRange(startYear, startMonth, startDay, endYear, endMonth, endDay);
    }

    @Override
    protected int getMaxWidth() {
        // The popup is capped at the screen width minus the dp_64 dimension.
        return LayoutUtils.getScreenWidth(getContext()) - ResourceUtils.getDimenPx(DimenRes.dp_64);
    }

    /**
     * 处理视图点击事件
     *
     * @param v 被点击的视图
     */
    @Override
    public void onClick(View v) {
        // The ids used in initView to find cancelButton and confirmButton share this branch, so
        // both close the dialog; only the confirm id reports the stored selection first.
        if (v.getId() == IdRes2.gn ||
                v.getId() == IdRes2.g6) {
            if (v.getId() == IdRes2.g6) {
                // 确定按钮点击 - 回调日期选择结果
                if (onDateSelectListener != null) {
                    // Reports whatever onCalendarSelect last stored, with no check that a day was
                    // ever chosen; with a null listener the dialog just closes.
                    onDateSelectListener.onDateSelect(
                            selectedYear,
                            selectedMonth,
                            selectedDay,
                            selectedLunarDay
                    );
                }
            }
            dismiss();
        } else if (v.getId() == IdRes2.t0) {
            // 前一个月按钮点击
            calendarView.scrollToPre(true);
        } else if (v.getId() == IdRes2.ti) {
            // 后一个月按钮点击
            calendarView.scrollToNext(true);
        }
    }

    /**
     * 设置日期选择监听器
     *
     * @param listener 回调监听器
     */
    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.onDateSelectListener = listener;
    }

    /**
     * 创建弹窗内容视图
     *
     * @param inflater  布局加载器
     * @param container 父容器
     * @return 弹窗内容视图
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(LayoutRes2.m63, container, false);
    }

    /**
     * 初始化视图组件
     *
     * @param view 弹窗内容视图
     */
    @Override
    protected void initView(@NonNull View view) {
        // super runs first; the views must be found before setupTheme, which uses dateText,
        // calendarView and both arrow buttons.
        super.initView(view);

        // 初始化视图组件
        calendarView = view.findViewById(IdRes2.tl);
        prevMonthButton = view.findViewById(IdRes2.t0);
        nextMonthButton = view.findViewById(IdRes2.ti);
        titleText = view.findViewById(IdRes2.t8);
        dateText = view.findViewById(IdRes2.tk);
        cancelButton = view.findViewById(IdRes2.gn);
        confirmButton = view.findViewById(IdRes2.g6);

        // 设置主题配色
        setupTheme();

        // 设置点击监听器
        prevMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        // 给取消和确认按钮添加触摸反馈
        TouchFeedback.INSTANCE.enableTouchShock(cancelButton, confirmButton);

        // 设置日历月份变化监听器
        calendarView.setOnMonthChangeListener((year, month) -> updateTitle(year, month));


        // 设置日历日期选择监听器
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // 更新选中日期信息
                selectedDay = calendar.getDay();
                // The week value goes into selectedLunarDay and feeds both the weekday name in
                // dateText and the listener's last argument.
                selectedMonth = calendar.getMonth();
                selectedYear = calendar.getYear();
                selectedLunarDay = calendar.getWeek();

                // 更新日期显示文本
                dateText.setText(selectedYear + "年" + selectedMonth + "月" + selectedDay + "日  " +
                        DateUtils.getWeekdayName(selectedLunarDay));
            }

            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
                // 更新箭头状态
                updateArrows();
            }
        });

        // 设置日历日期拦截器
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
                // Only days inside the start and end months are checked here; months wholly
                // outside the range are left to calendarView.setRange. Example: startMonth 3 with
                // startDay 15 intercepts day 14 of that month but not day 15.
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();

                // 拦截起始年月日之前的日期
                if (year == startYear && month == startMonth && day < startDay) {
                    return true;
                }

                // 拦截结束年月日之后的日期
                if (year == endYear && month == endMonth && day > endDay) {
                    return true;
                }

                return false;
            }

            @Override
            public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {
            }
        });

        // Runs after every listener is set, so any month change or selection it causes reaches
        // updateTitle and the selected fields.
        calendarView.scrollToCurrent();
    }

}
