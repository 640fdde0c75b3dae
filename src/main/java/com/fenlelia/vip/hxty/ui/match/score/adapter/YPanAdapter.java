/*
 * Binds a list of MatchIndex rows, one per book plus summary rows, into list item views and builds
 * the matching column header. Each row shows one group from the 0-suffixed getters and a second
 * group from the other getters, coloured against the first; matchType 1 adds a third group.
 * update() is the entry point for new data: it can mark changed fields to flash for three seconds,
 * then replaces the list, re-applies the pinned row from the "bookId" value kept in MmkvUtils, and
 * refreshes. The pin button on each row writes or clears that stored id, reruns setindex() and
 * posts "book" on the "KEY_DELETE_INDEX" LiveEventBus channel. matchType picks the row layout and
 * header shape, while indexType picks which value strings are shown and how the middle values are
 * compared.
 */
package com.fenlelia.vip.hxty.ui.match.score.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.format.MatchIndexHelper;

import java.util.List;

import app.resources4.ColorRes2;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;

import skin.ColorUtils;

import app.util.MmkvUtils;

import app.widget.TextSpec;

import toast.ToastUtils;

public class YPanAdapter extends IndexSubAdapter {

    /**
     * Null until the first update() with non-null data, so the adapter reports no rows until then.
     */
    private List<MatchIndex> list;
    private int matchType;

    private int indexType;

    private Context context;
    /**
     * Set on every update() call; when true, the pin button is hidden on every ordinary row.
     */
    private boolean isHalf = false;

    public YPanAdapter(Context context, int matchType, int indexType) {
        this.context = context;
        this.matchType = matchType;
        this.indexType = indexType;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list == null ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        YPanAdapter.ViewHolder holder = null;
        if (convertView == null) {
            // Inflated only when no recycled view is passed in, with matchType 1 using its own row
            // layout; the holder is stored as the tag so later binds skip the view lookups.
            convertView = LayoutInflater.from(context).inflate(matchType == 1 ? LayoutRes2.m0b : LayoutRes2.m0o, parent, false);
            holder = new YPanAdapter.ViewHolder();
            holder.textView = convertView.findViewById(IdRes2.gl);
            holder.multTextView1 = convertView.findViewById(IdRes2.j6b);
            holder.multTextView2 = convertView.findViewById(IdRes2.j6t);
            holder.multTextView3 = convertView.findViewById(IdRes2.j6x);
            holder.ivBack = convertView.findViewById(IdRes2.mxa);
            holder.iv_radio = convertView.findViewById(IdRes2.jpa);
            convertView.setTag(holder);
        } else {
            holder = (YPanAdapter.ViewHolder) convertView.getTag();
        }
        if (holder != null) {
            // findViewById returns null when the inflated layout has no view with that id, hence
            // the guard before resetting the third group's default colour.
            if (holder.multTextView3 != null)
                holder.multTextView3.setDefTextColorResId(ColorRes2.skin_9BA7BD_66ffffff);
        }
        // Set on every bind because a recycled view keeps the previous row's colour; odd and even
        // positions get different colours, which gives striped rows.
        convertView.setBackgroundColor(ColorUtils.getColor(position % 2 != 0 ? ResourceUtils.getContext() : ResourceUtils.getContext(), position % 2 != 0 ? ColorRes2.skin_F6F7F9_0AFFFFFF : ColorRes2.skin_ffffff_05ffffff));
        final MatchIndex data = list.get(position);
        ImageView ivBack = convertView.findViewById(IdRes2.mxa);
        // Max, min and average summary rows override the stripe with a highlight colour and hide
        // ivBack; INVISIBLE keeps its space, so the columns stay aligned with other rows.
        if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
            convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_E1EFFE_20242D));
            ivBack.setVisibility(View.INVISIBLE);
        } else {
            ivBack.setVisibility(View.VISIBLE);
        }
        holder.textView.setText(data.getBookName());
        String slash1;
        String slash2;
        // indexType 1 shows the slash form of the middle value, for example "0.5/1", and other
        // types the numeric form; slash1 feeds the first group and slash2 the second.
        if (indexType == 1) {
            slash1 = data.getOvalue0Slash();
            slash2 = data.getOvalueSlash();
        } else {
            slash1 = data.getOvalue0Num();
            slash2 = data.getOvalueNum();
        }

        updateText1Color(holder, data, new TextSpec(data.getValue0ForType1()), slash1);

        updateText2Color(holder, data, slash2);
        // The third group exists only for matchType 1, which matches the nine-cell header built in
        // getHeadView.
        if (matchType == 1) {
            updateText3Color(holder, data);
        }

        // Rows whose name contains one of these labels, or the average row, get no pin button and
        // a different text colour. Both branches set the colours because a recycled view carries
        // the previous row's style.
        if (data.getBookName().contains("最高") || data.getBookName().contains("最低") || data.getBookName().contains("平局") || data.isAvgBookId()) {
            holder.iv_radio.setVisibility(View.GONE);
            ColorUtils.applyTextStyle(holder.textView, SkinTextColorIds.skin_text_505B71_ccffffff, ColorRes2.skin_505B71_ccffffff);
            holder.multTextView1.setDefTextColorResId(ColorRes2.skin_505B71_ccffffff);
        } else {
            ColorUtils.applyTextStyle(holder.textView, SkinTextColorIds.skin_text_9BA7BD_66ffffff, ColorRes2.skin_9BA7BD_66ffffff);
            holder.multTextView1.setDefTextColorResId(ColorRes2.skin_9BA7BD_66ffffff);
            // Ordinary rows offer the pin button only for indexType 1 or 3, and only while isHalf
            // is false.
            if (indexType == 1 || indexType == 3) {
                if (isHalf) {
                    holder.iv_radio.setVisibility(View.GONE);
                } else {
                    holder.iv_radio.setVisibility(View.VISIBLE);
                }
            } else {
                holder.iv_radio.setVisibility(View.GONE);
            }
        }
        // isSelected is kept by setindex(), which marks at most one row, so at most one row shows
        // the selected icon.
        if (data.isSelected) {
            holder.iv_radio.setImageResource(DrawableIds2.mj6);
        } else {
            holder.iv_radio.setImageResource(DrawableIds2.mjd);
        }
        // A new listener is made on every bind and captures this row's data, so a recycled view
        // never acts on the row it showed before.
        holder.iv_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String bookId;
                // Tapping the pinned row stores an empty id, which setindex() treats as no pin.
                // Tapping any other row replaces the stored id, so only one row can be pinned at a
                // time.
                if (data.isSelected) {
                    ToastUtils.show("已取消置顶清谈室");
                    bookId = "";
                } else {
                    ToastUtils.show("已置顶清谈室");
                    bookId = data.getBookId();
                }
                // The id must be stored before setindex() runs, because setindex() reads it back
                // from MmkvUtils; notifyDataSetChanged then redraws every row's icon.
                MmkvUtils.putString("bookId", bookId);
                setindex();
                notifyDataSetChanged();
                LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
            }
        });
        return convertView;
    }

    private void updateText1Color(ViewHolder holder, MatchIndex data, TextSpec textSpec1, String slash1) {
        holder.multTextView1.setTexts(textSpec1, new TextSpec(slash1), new TextSpec(data.getValue0ForType2()));
    }

    /**
     * Each outer value is coloured by getColor against its 0-suffixed counterpart. The middle
     * value uses getRateColor when indexType is 1, because a slash value such as "0.5/1" cannot be
     * parsed as a single float.
     */
    private void updateText2Color(ViewHolder holder, MatchIndex data, String slash2) {
        int c;
        if (indexType == 1) {
            c = getRateColor(data.getOvalue0Num(), data.getOvalueNum());
        } else {
            c = getColor(data.getOvalue0Num(), data.getOvalueNum());
        }

        holder.multTextView2.setTexts(new TextSpec(data.getValueForType1(), getColor(data.getValue0ForType1(), data.getValueForType1())),
                new TextSpec(slash2, c),
                new TextSpec(data.getValueForType2(), getColor(data.getValue0ForType2(), data.getValueForType2())));
    }

    private void updateText2DefaultColor(ViewHolder holder, MatchIndex data, String slash2) {
        int defaultColor = getDefaultColor();
        TextSpec textSpec2 = new TextSpec(data.getValueForType1(), getDefaultColor());
        holder.multTextView2.setTexts(textSpec2, new TextSpec(slash2, defaultColor), new TextSpec(data.getValueForType2(), getDefaultColor()));
    }

    /**
     * The outer cells use the same getters as the second group. Any indexType other than 1, 3 or 9
     * leaves the view's previous texts in place.
     */
    private void updateText3Color(ViewHolder holder, MatchIndex data) {
        if (indexType == 1) {
            holder.multTextView3.setTexts(new TextSpec(data.getValueForType1()), new TextSpec(data.getOvalueSlash()), new TextSpec(data.getValueForType2()));
        } else if (indexType == 3) {
            holder.multTextView3.setTexts(new TextSpec(data.getValueForType1()), new TextSpec(data.getOvalueNum()), new TextSpec(data.getValueForType2()));
        } else if (indexType == 9) {
            holder.multTextView3.setTexts(new TextSpec(data.getValueForType1()), new TextSpec(data.getOvalue()), new TextSpec(data.getValueForType2()));
        }
    }

    private int getDefaultColor() {
        return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
    }

    /**
     * Caches a row's views; getView attaches it as the row view's tag.
     */
    static class ViewHolder {
        TextView textView;
        MultTextView multTextView1;
        MultTextView multTextView2;
        MultTextView multTextView3;
        ImageView ivBack;
        ImageView iv_radio;
    }

    @Override
    public void update(List<MatchIndex> data, boolean refreshIfValuesChanged, boolean isHalf) {
        // Stored before the null check, so even a call with null data changes pin visibility on
        // the next redraw.
        this.isHalf = isHalf;
        if (data == null)
            return;
        // Comparison needs both a previous list and new rows. If either is empty, the new rows'
        // flags are left as they came and nothing is formatted here.
        if (refreshIfValuesChanged) {
            // Mark changed values so they flash for three seconds
            if (list != null && list.size() > 0 && data.size() > 0) {
                for (MatchIndex matchIndex : data) {
                    // The new row is formatted in place first. The lookup then takes the first
                    // stored row with the same bookId, so when ids repeat, only the first
                    // occurrence is matched.
                    MatchIndexHelper.formatValues(matchIndex);
                    MatchIndex tempMi = null;
                    for (MatchIndex mi : list) {
                        if (matchIndex.getBookId().equals(mi.getBookId())) {
                            tempMi = mi;
                            break;
                        }
                    }
                    boolean isSame;
                    if (tempMi != null) {
                        // The middle value is compared in slash form for indexType 1 and in
                        // numeric form otherwise, the same split getView uses. Each changed field
                        // sets its own flag, and startTime becomes now plus 3000 ms; a change seen
                        // at 10000 ms gives 13000.
                        if (indexType == 1) {
                            isSame = matchIndex.getOvalueSlash().equals(tempMi.getOvalueSlash());
                        } else {
                            isSame = matchIndex.getOvalueNum().equals(tempMi.getOvalueNum());
                        }
                        if (!isSame) {
                            matchIndex.flashing1 = true;
                            matchIndex.startTime = (System.currentTimeMillis() + 3000);
                        } else {
                            matchIndex.flashing1 = false;
                        }
                        if (!matchIndex.getValueForType1().equals(tempMi.getValueForType1())) {
                            matchIndex.flashing2 = true;
                            matchIndex.startTime = (System.currentTimeMillis() + 3000);
                        } else {
                            matchIndex.flashing2 = false;
                        }
                        if (!matchIndex.getValueForType2().equals(tempMi.getValueForType2())) {
                            matchIndex.flashing3 = true;
                            matchIndex.startTime = (System.currentTimeMillis() + 3000);
                        } else {
                            matchIndex.flashing3 = false;
                        }
                    } else {
                        // A row with no previous match is compared with "-", the marker getColor
                        // also treats as no value. A new book with real values therefore flashes
                        // every field that is not "-".
                        if (indexType == 1) {
                            isSame = "-".equals(matchIndex.getOvalueSlash());
                        } else {
                            isSame = "-".equals(matchIndex.getOvalueNum());
                        }
                        if (!isSame) {
                            matchIndex.flashing1 = true;
                            matchIndex.startTime = (System.currentTimeMillis() + 3000);
                        } else {
                            matchIndex.flashing1 = false;
                        }
                        if (!"-".equals(matchIndex.getValueForType1())) {
                            matchIndex.flashing2 = true;
                            matchIndex.startTime = (System.currentTimeMillis() + 3000);
                        } else {
                            matchIndex.flashing2 = false;
                        }
                        if (!"-".equals(matchIndex.getValueForType2())) {
                            matchIndex.flashing3 = true;
                            matchIndex.startTime = (System.currentTimeMillis() + 3000);
                        } else {
                            matchIndex.flashing3 = false;
                        }

                    }

                }
            }
        }

        // The list is replaced by reference, and setindex() runs on the new rows so the pinned
        // selection survives every refresh.
        this.list = data;
        setindex();
        notifyDataSetChanged();
    }

    /**
     * Clears isSelected on every row, then marks the row whose bookId equals the stored "bookId".
     * If several rows match, the loop keeps the last one. An empty or missing stored id leaves
     * every row unselected.
     */
    public void setindex() {
        String bookIdString = MmkvUtils.getString("bookId");
        int index = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = false;
                if (!TextUtils.isEmpty(bookIdString) && list.get(i).getBookId().equals(bookIdString)) {
                    index = i;
                }
            }
        }
        if (list != null && index != -1) {
            list.get(index).isSelected = true;
        }
    }

    @Override
    public List<MatchIndex> getData() {
        return list;
    }

    @Override
    public void cancelAllTimers() {

    }

    @Override
    public View getHeadView(View convertView, ViewGroup parent) {
        // The header is inflated only when none is passed in. A reused header keeps its layout and
        // only has its texts reset.
        LayoutInflater inflater = null;
        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(LayoutRes2.mrw, parent, false);
        }
        MultTextView multTextView = convertView.findViewById(IdRes2.j62);
        // matchType 1 gets nine cells in three groups of three, the last headed 赛前, to match the
        // third group in each row. Other match types get seven cells, the first a 公司 column with a
        // fixed maximum height and top padding. indexType 1 labels each group's ends 主/客, and
        // other types 大/小.
        if (indexType == 1) {
            if (matchType == 1) {
                multTextView.setTexts(new TextSpec("主"), new TextSpec("初"), new TextSpec("客"),
                        new TextSpec("主"), new TextSpec("即"), new TextSpec("客"), new TextSpec("主"), new TextSpec("赛前"), new TextSpec("客"));
            } else {
                multTextView.setTexts(new TextSpec("公司").setMaxHeight(IndexStrategy.dp_90).setLineSpacing(ColorUtils.getColor(context, ColorRes2.skin_2c2a29_e6ffffff)).setPaddingTop(IndexStrategy.dp_11),
                        new TextSpec("主"),
                        new TextSpec("初"), new TextSpec("客"), new TextSpec("主"), new TextSpec("即"), new TextSpec("客"));
            }
        } else {
            if (matchType == 1) {
                multTextView.setTexts(new TextSpec("大"), new TextSpec("初"), new TextSpec("小"),
                        new TextSpec("大"), new TextSpec("即"), new TextSpec("小"), new TextSpec("主"), new TextSpec("赛前"), new TextSpec("客"));
            } else {
                multTextView.setTexts(new TextSpec("公司").setMaxHeight(IndexStrategy.dp_90).setLineSpacing(ColorUtils.getColor(context, ColorRes2.skin_2c2a29_e6ffffff)).setPaddingTop(IndexStrategy.dp_11), new TextSpec("大"),
                        new TextSpec("初"), new TextSpec("小"), new TextSpec("大"), new TextSpec("即"), new TextSpec("小"));
            }
        }
        return convertView;
    }

    /**
     * Returns color_ff6060 when string2 parses greater than string1, color_fff16a854 when it
     * parses smaller, and the default skin colour when they are equal. "" and "-" become "", which
     * Float.valueOf rejects, so a missing value on either side lands in the catch. For example,
     * ("1.85", "1.90") gives color_ff6060, while ("1.85", "-") gives the default.
     */
    public static int getColor(String string1, String string2) {
        try {
            if ("".equals(string1) || "-".equals(string1)) string1 = "";
            if ("".equals(string2) || "-".equals(string2)) string2 = "";
            Float num1 = Float.valueOf(string1);
            Float num2 = Float.valueOf(string2);
            if (num2 > num1) {
                return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_ff6060);
            } else if (num2 < num1) {
                return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when the values are equal or parsing failed; a null string also throws inside
        // the try.
        return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
    }

    /**
     * Same three outcomes as getColor, but the values are first converted as described below, so
     * the colour follows the converted numbers rather than the raw text.
     */
    public static int getRateColor(String string1, String string2) {
        try {
            if ("".equals(string1) || "-".equals(string1)) string1 = "";
            if ("".equals(string2) || "-".equals(string2)) string2 = "";
            // A split value such as "0.5/1" counts as the average of both parts
            float num1;
            // A split value such as "0.5/1" becomes -0.75, and "-0.5/1" becomes 0.75, because the
            // leading minus is removed before splitting and the sum is negated unless it was present.
            // A plain value has its sign flipped too, so "0.5" becomes -0.5.
            if (string1.contains("/")) {
                boolean oppNum1 = string1.startsWith("-");
                string1 = string1.replace("-", "");
                // Only the first two slash-separated parts are summed; a blank side still throws
                // here or in Float.valueOf and falls through to the default colour.
                float sum1 = Float.parseFloat(string1.split("/")[0]) + Float.parseFloat(string1.split("/")[1]);
                num1 = oppNum1 ? sum1 : 0.0F - sum1;
                num1 = num1 / 2f;
            } else {
                num1 = -Float.valueOf(string1);
            }

            float num2;
            if (string2.contains("/")) {
                boolean oppNum2 = string2.startsWith("-");
                string2 = string2.replace("-", "");
                float sum2 = Float.parseFloat(string2.split("/")[0]) + Float.parseFloat(string2.split("/")[1]);
                num2 = oppNum2 ? sum2 : 0.0F - sum2;
                num2 = num2 / 2f;
            } else {
                num2 = -Float.valueOf(string2);
            }

            // For string1 "0.5" (-0.5) and string2 "0.5/1" (-0.75), num2 < num1 gives
            // color_fff16a854, and swapping the two gives color_ff6060. The logged strings have
            // their minus signs already stripped.
            if (num2 > num1) {
                Log.d("tempStr1tempStr2", string1 + "," + string2 + "," + "red");
                return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_ff6060);
            } else if (num2 < num1) {
                Log.d("tempStr1tempStr2", string1 + "," + string2 + "," + "green");
                return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_fff16a854);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
    }

    public interface OnCompanyClick {
        void onClick(View v);
    }
}
