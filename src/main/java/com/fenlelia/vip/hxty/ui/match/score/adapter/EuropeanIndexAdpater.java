/*
 * Adapts a list of MatchIndex rows for a list view, each row showing a name and two value groups
 * formatted by the IndexStrategy chosen in the constructor. update replaces the list, first
 * flagging values that differ from the previous list to flash from a start time 3000 ms ahead, and
 * then re-applies the selection. Two selected positions are kept, and the isMainSelected flag set
 * by each update decides which one setindex uses. Tapping a row's radio image moves the active
 * position to that row.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.utils.ListUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.MatchIndex;

import app.format.MatchIndexHelper;

import skin.ColorUtils;

import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;

public class EuropeanIndexAdpater extends IndexSubAdapter {

    private Context context;
    private List<MatchIndex> list;
    private IndexStrategy strategy;
    /**
     * Both positions survive updates, so if a shorter list arrives a stale position can leave no
     * row selected.
     */
    private int mainIndex = 0;
    private int allIndex = 0;
    private boolean isMainSelected = true;

    public EuropeanIndexAdpater(Context context, int strategyInt) {
        this.context = context;
        this.strategy = createStrategy(context, strategyInt);
    }

    /**
     * Type code 2 gives BBIndexStrategy, 3 or 5 gives TBIndexStrategy, and every other value, 0
     * included, gives FBIndexStrategy.
     */
    private IndexStrategy createStrategy(Context context2, int strategyInt) {
        if (strategyInt == 2) {
            return new BBIndexStrategy(context2);
        } else if (strategyInt == 5 || strategyInt == 3) {
            return new TBIndexStrategy(context2);
        }
        return new FBIndexStrategy(context2);
    }

    /**
     * Clears every row's flag and then marks only the row at the position for the current mode, so
     * at most one row is selected. When that position has no row, all rows stay cleared.
     */
    private void setindex() {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
            }
        }
        MatchIndex index;
        if (isMainSelected) {
            index = ListUtils.getOrNull(list, mainIndex);
            if (index == null) {
                return;
            }
        } else {
            index = ListUtils.getOrNull(list, allIndex);
            if (index==null){
                return;
            }
        }
        index.isSelected=true;
    }

    @Override
    public void cancelAllTimers() {

    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // A given convertView is reused, and only its texts are refreshed from the strategy.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes2.mrv, parent,
                    false);
        }
        MultTextView multTV03 = convertView.findViewById(IdRes2.j62);
        multTV03.setTexts(strategy.getHeadTitle());
        return convertView;
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position is caught and reported as null instead of propagating.
        try {
            return list != null ? list.get(position) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes2.m0o, parent,
                    false);
            holder = new ViewHolder();
            holder.textView = convertView.findViewById(IdRes2.gl);
            holder.multTv1 = convertView.findViewById(IdRes2.j6b);
            holder.multTv2 = convertView.findViewById(IdRes2.j6t);
            holder.iv_radio = convertView.findViewById(IdRes2.jpa);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Sets a background that alternates by row parity; the summary rows below override it.
        convertView.setBackgroundColor(position % 2 != 0 ? ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_fbfbfb_OAFFFFFF) : ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_ffffff_05ffffff));
        ImageView iv_myinter = convertView.findViewById(IdRes2.mxa);
        MatchIndex mi = list.get(position);
        int textColorRes;
        // Rows flagged as minimum, maximum or average get the skin_E1EFFE_20242D background, hide
        // the mxa image and use the 505B71 text style. multTv1 takes the same color resource as
        // the name.
        if (mi.isMinBookId() || mi.isMaxBookId() || mi.isAvgBookId()) {
            convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_E1EFFE_20242D));
            iv_myinter.setVisibility(View.INVISIBLE);
            textColorRes = ColorRes2.skin_505B71_ccffffff;
            ColorUtils.setTextAppearance(holder.textView, SkinTextColorIds.skin_text_505B71_ccffffff,
                    textColorRes);

        } else {
            iv_myinter.setVisibility(View.VISIBLE);
            textColorRes = ColorRes2.skin_9BA7BD_66ffffff;
            ColorUtils.setTextAppearance(holder.textView, SkinTextColorIds.skin_text_9BA7BD_66ffffff,
                    textColorRes);
        }

        holder.multTv1.setDefTextColorResId(textColorRes);
        holder.textView.setText(mi.getBookName());
        holder.multTv1.setTexts(strategy.getChPValue(mi));
        holder.multTv2.setTexts(strategy.getJiPanValue(mi));
        // A new listener is set on each bind so the captured position matches the row this
        // recycled view now shows.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMainSelected) {
                    mainIndex = position;
                } else {
                    allIndex = position;
                }
                setindex();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public void update(List<MatchIndex> list, boolean checkTime, boolean isHHDayu) {
        // The mode is stored before the null check, so a null list still changes which position
        // the next setindex uses, while the list and the display stay as they were.
        this.isMainSelected = isHHDayu;
        if (list == null) {
            return;
        }
        // mark values that changed since the previous data so they flash
        if (checkTime && this.list!=null && this.list.size() > 0 && list.size() > 0) {
            for (MatchIndex tempData : list) {
                MatchIndexHelper.formatValues(tempData);
                MatchIndex dbData = null;
                for (MatchIndex tempDbData : this.list) {
                    // Old rows are matched by book id with a linear scan, costing up to new size
                    // times old size comparisons, and getBookId must not return null on new rows.
                    if (tempData.getBookId().equals(tempDbData.getBookId())) {
                        dbData = tempDbData;
                        break;
                    }
                }
                if (dbData != null) {
                    // Each of the three values sets its own flag, while all three share one
                    // startTime that is reset whenever any value changed. For example, if only
                    // getValueForType1 differs, flashing2 becomes true and flashing1 and flashing3
                    // become false.
                    if (!tempData.getValueForTypeX().equals(dbData.getValueForTypeX())) {
                        tempData.flashing1 = true;
                        tempData.startTime = System.currentTimeMillis() + 3000L;
                    } else {
                        tempData.flashing1 = false;
                    }
                    if (!tempData.getValueForType1().equals(dbData.getValueForType1())) {
                        tempData.flashing2 = true;
                        tempData.startTime = System.currentTimeMillis() + 3000L;
                    } else {
                        tempData.flashing2 = false;
                    }
                    if (!tempData.getValueForType2().equals(dbData.getValueForType2())) {
                        tempData.flashing3 = true;
                        tempData.startTime = System.currentTimeMillis() + 3000L;
                    } else {
                        tempData.flashing3 = false;
                    }
                } else {
                    // A row with no old match counts as new, and each of its values other than "-"
                    // is flagged to flash.
                    if ("-".equals(tempData.getValueForTypeX())) {
                        tempData.flashing1 = false;
                    } else {
                        tempData.flashing1 = true;
                        tempData.startTime = System.currentTimeMillis() + 3000L;
                    }
                    if ("-".equals(tempData.getValueForType1())) {
                        tempData.flashing2 = false;
                    } else {
                        tempData.flashing2 = true;
                        tempData.startTime = System.currentTimeMillis() + 3000L;
                    }
                    if ("-".equals(tempData.getValueForType2())) {
                        tempData.flashing3 = false;
                    } else {
                        tempData.flashing3 = true;
                        tempData.startTime = System.currentTimeMillis() + 3000L;
                    }
                }
            }

        }
        // The new list becomes the baseline for the next comparison, and the selection is
        // re-applied to it before the redraw.
        this.list = list;
        setindex();
        notifyDataSetChanged();
    }

    /**
     * Caches a row's child views in its tag so a recycled row skips these lookups; mxa is still
     * looked up on every bind.
     */
    static class ViewHolder {
        TextView textView;
        MultTextView multTv1;
        MultTextView multTv2;
        ImageView iv_radio;
    }
}
