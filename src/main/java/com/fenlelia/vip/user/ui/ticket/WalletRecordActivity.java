/*
 * Hosts the wallet record tabs for recharge, withdrawal and spending in a ViewPager bound to a
 * SlidingTabLayout, opening on the tab given by the intent extra read in onPreInit. A date row
 * opens a year-month wheel picker. The chosen month is kept in selectedYear and selectedMonth,
 * shown as a short label, and passed on only when the current tab is the spending tab.
 */
package com.fenlelia.vip.user.ui.ticket;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import res.DimenIds;
import app.res3.LayoutIds;
import res.ViewIds;
import app.util.DebouncedClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.fenlelia.vip.baselib.widget.wheel.DateTimeWheelDialog;
import com.fenlelia.vip.common.base.BaseFragmentAdapter;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.user.ui.task.WithdrawalListFragment;
import com.fenlelia.vip.user.widget.RechargeFragment;
import com.fenlelia.vip.user.widget.SpendFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WalletRecordActivity extends SystemBarActivity {
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private LinearLayout dateLayout;
    private TextView dateText;

    /**
     * Starts from the intent extra "index", default 0, then follows the selected tab; indexes the
     * lists from createFragments.
     */
    private int tabIndex = 0;

    private List<Fragment> fragments;

    /**
     * Both stay 0 until the first confirm; selectedMonth is 1-based, and 0 tells showDatePicker to
     * preselect the current month.
     */
    private int selectedYear;
    private int selectedMonth;

    /**
     * Order must match createTitles, because the tab strip pairs titles and pages by index.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(RechargeFragment.newInstance());
        fragments.add(WithdrawalListFragment.newInstance());
        fragments.add(SpendFragment.newInstance(0));
        return fragments;
    }

    private List<String> createTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("充值");
        titles.add("提现");
        titles.add("消费");
        return titles;
    }

    /**
     * The picker range runs from 1 January ten years before the current year up to now.
     * Calendar.MONTH is 0-based here, which is why the picked month is stored with +1 and has 1
     * taken off again when it is preselected.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        Date curDate = calendar.getTime();

        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, curYear - 10);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        Date startDate = calendar.getTime();
        DateTimeWheelDialog picker = new DateTimeWheelDialog(this);
        picker.setTextSize((int) getResources().getDimension(DimenIds.dp_30));
        picker.show();
        picker.setTitle("选择时间");
        picker.setDisplayMode(1);
        picker.setCancelButton("取消", new DateTimeWheelDialog.DateSelectListener() {
            @Override
            public boolean onDateSelected(View v, @NonNull Date date) {
                if (null != picker) {
                    picker.dismiss();
                }
                return false;
            }
        });
        picker.setConfirmButton("确定", new DateTimeWheelDialog.DateSelectListener() {
            @Override
            public boolean onDateSelected(View v, @NonNull Date date) {
                if (null != picker) {
                    picker.dismiss();
                }
                // Compares the picked month with today to pick the label: the same month and year
                // gives "本月", the same year only gives "3月" for a March pick (MONTH 2 plus 1), and
                // any other year gives year, "年", month, "月".
                Calendar calendar = Calendar.getInstance();
                int curYear = calendar.get(Calendar.YEAR);
                int curMonth = calendar.get(Calendar.MONTH) + 1;
                calendar.setTime(date);
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH) + 1;

                if (curMonth == selectedMonth && curYear == selectedYear) {
                    dateText.setText("本月");
                } else {
                    if (curYear == selectedYear) {
                        dateText.setText(selectedMonth + "月");
                    } else {
                        dateText.setText(selectedYear + "年" + selectedMonth + "月");
                    }
                }
                // Only the spending tab, index 2, is a SpendFragment, so picking a date while the
                // recharge or withdrawal tab is open changes the label but filters nothing.
                if (fragments != null && fragments.get(tabIndex) instanceof SpendFragment) {
                    ((SpendFragment) fragments.get(tabIndex)).onDateChanged(selectedYear, selectedMonth);
                }
                return false;
            }
        });
        picker.setDateRange(startDate, curDate, true);
        // Preselects the stored month, converted back to 0-based, or falls back to the current
        // year and the outer 0-based curMonth, always on the first day at midnight.
        calendar.set(Calendar.YEAR, selectedYear > 0 ? selectedYear : curYear);
        calendar.set(Calendar.MONTH, selectedMonth > 0 ? selectedMonth - 1 : curMonth);
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        picker.setSelectedDate(calendar.getTime());
        picker.show();
    }

    @Override
    protected void initData() {
        dateLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                showDatePicker();
            }
        });
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        // Runs before findViews, so setCurrentItem there opens the tab that the "index" extra asks
        // for.
        if (getIntent() != null) {
            tabIndex = getIntent().getIntExtra("index", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_wallet_record;
    }

    @Override
    protected void initViewModel() {
    }

    @Override
    protected void findViews() {
        findViewById(ViewIds.btn_back).setOnClickListener(this);
        tabLayout = findViewById(ViewIds.tab_layout);
        dateLayout = findViewById(ViewIds.ll_date);
        dateText = findViewById(ViewIds.tv_date);
        viewPager = findViewById(ViewIds.view_pager);

        // The list is kept in a field because the date confirm looks up the visible fragment by
        // tabIndex.
        fragments = createFragments();
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, createTitles().toArray(new String[0]));
        // Keeps tabIndex in step with the page the user is on, whether the page changes by a swipe
        // or by a tap on a tab.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
            }
        });
        viewPager.setCurrentItem(tabIndex);
    }


    @Override
    protected void onViewClick(View v) {
        if (v.getId() == ViewIds.btn_back) {
            finish();
        }
    }
}
