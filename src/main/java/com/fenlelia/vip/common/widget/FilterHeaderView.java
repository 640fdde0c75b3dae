/*
 * Shows a horizontal strip of dates in a RecyclerView, with a title, a hint panel that can replace
 * the strip, and a date-picker icon whose click goes to the caller. setData fills the adapter's
 * list, highlights the item on a given date and only then attaches the tap handler. A tap clears
 * every highlight, highlights the tapped item and reports it to the OnDateItemClickListener.
 * toggleDate, selectByTime and setScrollTopostion move the highlight from outside; toggleDate can
 * also add, move or drop one extra item flagged as selected. Each of these edits DateItem objects
 * inside the adapter's list in place and then calls notifyDataSetChanged to redraw.
 */
package com.fenlelia.vip.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TouchFeedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zalsabex.supportappcompat.widget.SkinCompatLinearLayout;
import com.fenlelia.vip.baselib.utils.DateUtils2;

import app.common2.FastClickGuard;

import app.resources2.IdRes2;
import app.resources2.LayoutRes2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.util.LayoutManagers;

/**
 * 日期公共控件FilterHeaderView
 */
public class FilterHeaderView extends SkinCompatLinearLayout {

    private TextView        titleView;
    private RecyclerView    recyclerView;
    private RelativeLayout  contentLayout;
    private LinearLayout    hintView;
    private ImageView       selectDateIcon;
    /**
     * May stay null; onDateItemClick checks it before reporting a tap.
     */
    private OnDateItemClickListener        dateItemClickListener;

    /**
     * Built around a new empty ArrayList, which every method below reads and edits in place
     * through getData.
     */
    private MatchDateAdapter       dateAdapter   = new MatchDateAdapter();

    public FilterHeaderView(Context context) {
        super(context);
        initViews();
    }

    public FilterHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Linear scan that relies on DateItem.equals, so a match means DateUtils2.daysBetween gives 0
     * for the two dates, not that it is the same object.
     */
    private boolean containsItem(DateItem a) {
        List<DateItem> beans = dateAdapter.getData();
        for (DateItem b : beans) {
            if (b.equals(a))
                return true;
        }
        return false;
    }

    /**
     * Called from both constructors; the layout is inflated into this view so the lookups below
     * find its children, and the adapter has no item click listener until setData runs.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_filter_header,this);
        contentLayout = findViewById(IdRes2.rl_date_content);
        selectDateIcon = findViewById(IdRes2.iv_select_date);
        hintView = findViewById(IdRes2.ll_filter_hint);
        titleView = findViewById(IdRes2.tv_filter_title);
        recyclerView = findViewById(IdRes2.rv_date_list);
        recyclerView.setLayoutManager(LayoutManagers.newHorizontalLayoutManager(getContext()));
        recyclerView.setAdapter(dateAdapter);
    }

    /**
     * Taps that FastClickGuard reports as too fast are dropped before any vibration or highlight
     * change.
     */
    private void onDateItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (FastClickGuard.isFastClick()) {
            return;
        }
        TouchFeedback.INSTANCE.vibrate();
        DateItem bean = (DateItem) adapter.getItem(position);
        for (Object item :adapter.getData()){
            if (item instanceof DateItem){
                ((DateItem)item).setHighlighted(false);
            }
        }
        // The rebind this requests runs on a later layout pass, so the highlight set on the next
        // line still shows.
        dateAdapter.notifyDataSetChanged();
        bean.setHighlighted(true);
        if (dateItemClickListener != null) {
            dateItemClickListener.onItemClick(bean, position);
        }
    }

    /**
     * Works by calling performClick on the laid-out item view, so whatever happens comes from that
     * view's click handling; indexes at or past the list size are ignored.
     */
    public void performItemClick(int index) {
        if (dateAdapter.getData() == null || index >= dateAdapter.getData().size())
            return;

        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View view = layoutManager.findViewByPosition(index);
        // the item may not be laid out (e.g. scrolled off screen)
        if (view != null)
            view.performClick();
    }

    /**
     * The date goes through DateUtils2.addDays with zero days, and that result is what is stored
     * and compared. Example: with the 7 base items and no selected item, a date not in the list is
     * added as an 8th item flagged selected; a later date not in the list only changes that item's
     * date; a date already among the others removes it, bringing the list back to 7.
     */
    public void toggleDate(Date date) {
        Date dateNotime = DateUtils2.addDays(date, 0);
        DateItem checkBean = new DateItem(dateNotime, false);
        boolean containsBean = containsItem(checkBean);
        DateItem removeBean = null;

        // An extra item is added only when the list holds exactly 7. At any other size with no
        // flagged item, the list is left as it is and only the highlight and scroll below change.
        if (!containsBean && dateAdapter.getData().size() == 7) {
            checkBean.selected = true;
            dateAdapter.getData().add(checkBean);
        } else {
            // Only the first item flagged selected is considered. It is removed when the date is
            // already in the list under another item; otherwise it takes the new date.
            for (DateItem bean : dateAdapter.getData()) {
                if (bean.selected) {
                    if (containsBean && !bean.equals(checkBean))
                        removeBean = bean;
                    else
                        bean.setDate(dateNotime);
                    break;
                }
            }

            if (removeBean != null)
                dateAdapter.getData().remove(removeBean);
        }

        // Ordered by DateUtils2.daysBetween(o2.date, o1.date), so the order follows that helper's
        // sign.
        Collections.sort(dateAdapter.getData(), new Comparator<DateItem>() {
            @Override
            public int compare(DateItem o1, DateItem o2) {
                return DateUtils2.daysBetween(o2.date, o1.date);
            }
        });
        int indexSeleted = 0;
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            DateItem dateItem = dateAdapter.getData().get(i);
            // If several items fall on the day, the last one's index is kept; if none does, the
            // strip scrolls to position 0.
            dateItem.highlighted = DateUtils2.daysBetween(dateNotime, dateItem.date) == 0;
            if (dateItem.highlighted)
                indexSeleted = i;
        }
        dateAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(indexSeleted);
    }

    public View getFilterHintView() {
        return hintView;
    }

    public void refresh() {
        dateAdapter.notifyDataSetChanged();
    }

    /**
     * Returns Calendar.compareTo after zeroing the time fields in the default time zone: 0 for the
     * same calendar day, negative or positive otherwise.
     */
    private static int isSameDay(Date date1, Date date2) {
        Calendar dat1 = Calendar.getInstance();
        Calendar dat2 = Calendar.getInstance();

        dat1.setTime(date1);
        dat2.setTime(date2);

        dat1.set(Calendar.HOUR_OF_DAY, 0);
        dat1.set(Calendar.MINUTE, 0);
        dat1.set(Calendar.SECOND, 0);
        dat1.set(Calendar.MILLISECOND, 0);

        dat2.set(Calendar.HOUR_OF_DAY, 0);
        dat2.set(Calendar.MINUTE, 0);
        dat2.set(Calendar.SECOND, 0);
        dat2.set(Calendar.MILLISECOND, 0);

        return dat1.compareTo(dat2);
    }

    /**
     * A time of 0 or less returns null and leaves every highlight as it was.
     */
    public DateItem selectByTime(long time) {
        if (time <= 0)
            return null;

        DateItem selectedItem = null;
        boolean changed = false;

        Date date = new Date(time);
        for (DateItem item : dateAdapter.getData()) {
            // changed becomes true only when a matching item was not already highlighted. So if
            // the day was already highlighted, the method returns null even though an item matches
            // it.
            changed |= (isSameDay(date, item.date) == 0 && !item.highlighted);
            item.setHighlighted(isSameDay(date, item.date) == 0);
            // With several items on the same day, the last one is returned.
            if (item.highlighted)
                selectedItem = item;
        }

        if (changed) {
            dateAdapter.notifyDataSetChanged();
            return selectedItem;
        }

        // A highlight may have been cleared all the same, when no item falls on the day.
        dateAdapter.notifyDataSetChanged();
        return null;
    }

    /**
     * Replaces the list's contents with the caller's DateItem objects, so the highlight changes
     * below edit those same objects.
     */
    public void setData(List<DateItem> dateItems, String selectedData) {
        dateAdapter.getData().clear();
        dateAdapter.getData().addAll(dateItems);
        dateAdapter.notifyDataSetChanged();

        // The string goes through DateUtils2.parseDate and then addDays with zero days. The item
        // whose daysBetween to it is 0 is highlighted and scrolled to, or position 0 if none is.
        Date selectedUncleardate = DateUtils2.addDays(DateUtils2.parseDate(selectedData), 0);
        int indexSeleted = 0;
        for (int i = 0; i < dateAdapter.getData().size(); i++) {
            DateItem dateItem = dateAdapter.getData().get(i);
            dateItem.highlighted = DateUtils2.daysBetween(selectedUncleardate, dateItem.date) == 0;
            if (dateItem.highlighted)
                indexSeleted = i;
        }
        recyclerView.scrollToPosition(indexSeleted);

        // Attached after the list is filled and set again on each call, so taps do nothing before
        // the first setData.
        dateAdapter.setOnItemClickListener(this::onDateItemClick);
    }

    /**
     * Shows the date strip and hides the hint; showHint does the reverse, so only one of the two
     * is visible.
     */
    public void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
    }

    public void setTitle(String text) {
        titleView.setText(text);
    }

    public void showHint() {
        contentLayout.setVisibility(View.GONE);
        hintView.setVisibility(View.VISIBLE);
    }

    public void setOnDateItemClickListener(OnDateItemClickListener dateItemClickListener) {
        this.dateItemClickListener = dateItemClickListener;
    }

    /**
     * A position at or past the list size is ignored, and a negative one picks the last item, e.g.
     * -1 with 7 items highlights index 6. The listener is not told of the change.
     */
    public void setScrollTopostion(int postion) {
        List<DateItem> list = dateAdapter.getData();
        if (list == null || postion >= list.size()) {
            return;
        }
        if (postion < 0) {
            postion = list.size() - 1;
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).highlighted = i == postion;
        }
        dateAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(postion);
    }

    /**
     * The icon's listener is set as given, with no fast-click guard.
     */
    public void setSelectDateListener(OnClickListener listener) {
        selectDateIcon.setOnClickListener(listener);
    }

    public interface OnDateItemClickListener {
        void onItemClick(DateItem bean, int position);
    }

    /**
     * highlighted drives the drawn selected state, while selected marks the single extra item that
     * toggleDate adds or moves. The constructor's second argument sets highlighted, not selected.
     */
    public static class DateItem {
        public Date    date;
        public Boolean highlighted;
        public Boolean selected = false;

        public DateItem(Date date, Boolean select) {
            this.date = date;
            this.highlighted = select;
        }

        public Date getDate() {
            return date;
        }

        public void setDate(Date date) {
            this.date = date;
        }

        public void setHighlighted(Boolean highlighted) {
            this.highlighted = highlighted;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            DateItem dateItem = (DateItem) o;
            // Two items are equal when DateUtils2.daysBetween of their dates is 0, whatever the
            // time within the day.
            return DateUtils2.daysBetween(date, dateItem.date) == 0;
        }
    }

    public static class MatchDateAdapter extends BaseQuickAdapter<DateItem, BaseViewHolder> {
        public MatchDateAdapter() {
            super(LayoutRes2.item_match_date, new ArrayList<DateItem>());
        }

        @Override
        public void convert(BaseViewHolder helper, DateItem item, int position) {
            if (helper == null || item == null)
                return;

            boolean isToday = DateUtils2.formatDate(new Date()).equals(DateUtils2.formatDate(item.getDate()));

            if (isToday) {
                helper.setText(IdRes2.tv_date_week, "今日");
                helper.setTextSize(IdRes2.tv_date_week, 12f);
                helper.setGone(IdRes2.tv_date_day, false);
            } else {
                helper.setText(IdRes2.tv_date_day, DateUtils2.formatMonthDay(item.getDate().getTime()));
                helper.setText(IdRes2.tv_date_week, DateUtils2.getWeekdayName(item.getDate().getTime()));
                helper.setTextSize(IdRes2.tv_date_week, 10f);
                helper.setGone(IdRes2.tv_date_day, true);
            }

            // The container and both texts take item.highlighted as their selected state, which is
            // how a highlight becomes visible.
            helper.getView(IdRes2.ll_date_item).setSelected(item.highlighted);
            helper.getView(IdRes2.tv_date_day).setSelected(item.highlighted);
            helper.getView(IdRes2.tv_date_week).setSelected(item.highlighted);
        }
    }

}
