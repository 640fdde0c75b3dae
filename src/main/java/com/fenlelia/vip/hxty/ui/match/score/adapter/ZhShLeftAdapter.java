/*
 * Backs a list of MatchIndex rows that shows one company name per row under a header cell, and
 * lets the user pin one company. update replaces the rows. Before that, it flags which value
 * columns changed compared with the previous row that has the same book id. It then calls
 * setindex, which marks the pinned row using the "bookId" string kept in MMKV. Tapping a row's
 * radio icon writes or clears that stored id, reapplies the marks, rebinds the rows and posts
 * "book" on the KEY_DELETE_INDEX bus. The static getColor and getRateColor compare two value
 * strings and pick one of two highlight colors or a neutral color.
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

import app.format.MatchIndexHelper;
import app.resources4.ColorRes2;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.SkinTextColorIds;
import app.util.MmkvUtils;
import app.widget.TextSpec;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.MultTextView;
import com.fenlelia.vip.hxty.data.MatchIndex;
import com.jeremyliao.liveeventbus.LiveEventBus;

import skin.ColorUtils;

import toast.ToastUtils;

import java.util.List;

public class ZhShLeftAdapter extends IndexSubAdapter {

  private Context context;
  /**
   * Current rows; null until the first update with non-null data, and replaced as a whole by every
   * later update.
   */
  private List<MatchIndex> list;
  private int matchType;
  /**
   * A value of 1 makes update compare the slash form of the first value column. Values 1 and 3
   * allow the pin radio on non-summary rows, and any other value hides it.
   */
  private int indexType;

  public interface OnCompanyClick {
    void onClick(View view);
  }

  public ZhShLeftAdapter(Context con, int matchType, int indexType) {
    this.context = con;
    this.matchType = matchType;
    this.indexType = indexType;
  }

  @Override
  public int getCount() {
    // With no data yet the adapter reports zero rows, so no row is requested before the first
    // update.
    return list == null ? 0 : list.size();
  }

  @Override
  public List<MatchIndex> getData() {
    return list;
  }

  @Override
  public View getHeadView(View view, ViewGroup parent) {
    // Reuses the header view it is given and only inflates the layout when none is passed in.
    if (view == null) {
      view = LayoutInflater.from(context).inflate(LayoutRes2.mrw, parent, false);
    }
    MultTextView multTextView = view.findViewById(IdRes2.j62);
    multTextView
        .setTexts(
            new TextSpec("公司")
                .setMaxHeight(IndexStrategy.dp_90)
                .setLineSpacing(ColorUtils.getColor(context, ColorRes2.skin_2c2a29_e6ffffff))
                .setMarginLeft(IndexStrategy.dp_11))
    ;
    return view;
  }

  static class ViewHolder {
    TextView textView;
    ImageView ivBack, iv_radio;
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
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(LayoutRes2.mk9, parent, false);
      viewHolder = new ViewHolder();
      viewHolder.textView = convertView.findViewById(IdRes2.gl);
      viewHolder.ivBack = convertView.findViewById(IdRes2.mxa);
      viewHolder.iv_radio = convertView.findViewById(IdRes2.jpa);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    // Odd positions get the alternate stripe color; the summary check below can still override it.
    if (position % 2 != 0) {
      convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_F6F7F9_0AFFFFFF));
    } else {
      convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_ffffff_05ffffff));
    }

    final MatchIndex data = list.get(position);
    final ImageView ivBack = convertView.findViewById(IdRes2.mxa);
    // summary rows (max / min / average) get a highlighted background
    if (data.isMaxBookId() || data.isMinBookId() || data.isAvgBookId()) {
      // The view may be recycled from any row, so both branches set ivBack explicitly. INVISIBLE
      // hides it but keeps its space.
      convertView.setBackgroundColor(ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_E1EFFE_20242D));
      ivBack.setVisibility(View.INVISIBLE);
    } else {
      ivBack.setVisibility(View.VISIBLE);
    }

    viewHolder.textView.setText(data.getBookName());
    // Summary rows are also recognised by their name text (highest, lowest, average). They never
    // show the radio, whatever indexType or isHalf is.
    if (data.getBookName().contains("最高") || data.getBookName().contains("最低") || data.getBookName().contains("平均")) {
      viewHolder.iv_radio.setVisibility(View.GONE);
      ColorUtils.setTextColor(viewHolder.textView, SkinTextColorIds.skin_text_505B71_ccffffff, ColorRes2.skin_505B71_ccffffff);
    } else {
      ColorUtils
          .setTextColor(viewHolder.textView, SkinTextColorIds.skin_text_9BA7BD_66ffffff,
              ColorRes2.skin_9BA7BD_66ffffff);
      // The radio is shown only for indexType 1 or 3, and only while update last passed isHalf as
      // false.
      if ((indexType == 1 || indexType == 3) && !isHalf) {
        viewHolder.iv_radio.setVisibility(View.VISIBLE);
      } else {
        viewHolder.iv_radio.setVisibility(View.GONE);
      }
    }
    // The icon is reset on every bind because of view recycling. isSelected is kept in step with
    // the stored id by setindex.
    if (data.isSelected) {
      viewHolder.iv_radio.setImageResource(DrawableIds2.mj6);
    } else {
      viewHolder.iv_radio.setImageResource(DrawableIds2.mjd);
    }
    viewHolder.iv_radio.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // An empty string clears the pin. Tapping the selected row unpins it, and tapping any
        // other row stores that row's id in place of the old one, so at most one id is kept.
        String bookId = "";
        if (data.isSelected) {
          ToastUtils.showToast("已取消置顶清谈室");
        } else {
          ToastUtils.showToast("已置顶清谈室");
          bookId = data.getBookId();
        }
        MmkvUtils.putString("bookId", bookId);
        // setindex must run before notifyDataSetChanged so the rebound rows see the new isSelected
        // flags.
        setindex();
        notifyDataSetChanged();
        LiveEventBus.get("KEY_DELETE_INDEX", String.class).post("book");
      }
    });
    return convertView;
  }

  /**
   * Clears isSelected on every row, then sets it on the row whose book id equals the stored one.
   * An empty or absent stored id leaves no row selected. With duplicate ids, the last matching row
   * wins because index keeps being overwritten.
   */
  public void setindex() {
    String bookId = MmkvUtils.getString("bookId");
    int index = -1;
    if (list != null && list.size() > 0) {
      for (int i = 0; i < list.size(); i++) {
        list.get(i).isSelected = false;
        if (!TextUtils.isEmpty(bookId) && list.get(i).getBookId().equals(bookId)) {
          index = i;
        }
      }
    }
    if (index != -1) {
      list.get(index).isSelected = true;
    }
  }

  private int getDefaultColor() {
    return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
  }

  public static int getColor(String text1, String text2) {
    try {
      // Empty or "-" becomes "", which Float.valueOf rejects, so the catch returns the neutral
      // color. Example: "1.80" then "1.95" gives v2 > v1 and color_ff6060.
      String tempStr1 = "".equals(text1) || "-".equals(text1) ? "" : text1;
      String tempStr2 = "".equals(text2) || "-".equals(text2) ? "" : text2;
      float v1 = Float.valueOf(tempStr1);
      float v2 = Float.valueOf(tempStr2);
      // Equal values fall through both branches and also get the neutral color.
      if (v2 > v1) {
        return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_ff6060);
      } else if (v2 < v1) {
        return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_fff16a854);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
  }

  public static int getRateColor(String text1, String text2) {
    try {
      String tempStr1 = "".equals(text1) || "-".equals(text1) ? "" : text1;
      String tempStr2 = "".equals(text2) || "-".equals(text2) ? "" : text2;
      float v1, v2;
      // a split value such as "a/b" is compared by the mean of both parts
      if (tempStr1.contains("/")) {
        // A leading minus is remembered, then every "-" is stripped before splitting. So "-0.5/1"
        // gives (0.5+1) negated = -1.5, then v1 = -0.75. A split part that does not parse ends in
        // the catch and the neutral color.
        boolean isRev1 = tempStr1.startsWith("-");
        tempStr1 = tempStr1.replace("-", "");
        float c1 = Float.parseFloat(tempStr1.split("/")[0]);
        float c2 = Float.parseFloat(tempStr1.split("/")[1]);

        float ccEnd = c1 + c2;
        if (isRev1) ccEnd = 0 - ccEnd;
        v1 = ccEnd / 2;
      } else {
        // Plain numbers are negated while split values keep their sign. Example: "0.5" then "0.75"
        // gives v1 = -0.5 and v2 = -0.75, so v2 < v1 and the result is color_fff16a854, logged as
        // green.
        v1 = -Float.valueOf(tempStr1);
      }

      if (tempStr2.contains("/")) {
        boolean isRev2 = tempStr2.startsWith("-");
        tempStr2 = tempStr2.replace("-", "");

        float cc1 = Float.parseFloat(tempStr2.split("/")[0]);
        float cc2 = Float.parseFloat(tempStr2.split("/")[1]);

        float ccEnd = cc1 + cc2;
        if (isRev2) ccEnd = 0 - ccEnd;
        v2 = ccEnd / 2;
      } else {
        v2 = -Float.valueOf(tempStr2);
      }

      if (v2 > v1) {
        Log.d("tempStr1tempStr2", tempStr1 + "," + tempStr2 + "," + "red");
        return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_ff6060);
      } else if (v2 < v1) {
        Log.d("tempStr1tempStr2", tempStr1 + "," + tempStr2 + "," + "green");
        return ResourceUtils.getApp().getResources().getColor(ColorRes2.color_fff16a854);

      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ColorUtils.getColor(ResourceUtils.getContext(), ColorRes2.skin_4a4a4a_e6ffffff);
  }

  /**
   * Set by every update call. While true, the pin radio stays hidden on all rows.
   */
  private boolean isHalf = false;

  @Override
  public void update(List<MatchIndex> data, boolean isFlash, boolean isHalf) {
    // Stored before the null check, so the half flag takes effect even when no new data comes with
    // it.
    this.isHalf = isHalf;
    if (data == null) return;
    if (isFlash) {
      // Flags are computed only when isFlash is set and both the old and the new lists are
      // non-empty. Otherwise incoming rows keep whatever flags they already carry.
      if (list != null && list.size() > 0 && data.size() > 0) {
        for (MatchIndex currentMatch : data) {
          // Each incoming row goes through MatchIndexHelper.formatValues before its getters are
          // compared.
          MatchIndexHelper.formatValues(currentMatch);
          MatchIndex oldMathc = null;
          // Linear search for the first old row with the same book id, so each refresh costs old
          // size times new size comparisons.
          for (MatchIndex item : list) {
            if (currentMatch.getBookId().equals(item.getBookId())) {
              oldMathc = item;
              break;
            }
          }
          if (oldMathc != null) {
            // Column one compares the slash form when indexType is 1, and the numeric form for
            // every other type.
            if (indexType == 1) {
              if (!currentMatch.getOvalueSlash().equals(oldMathc.getOvalueSlash())) {
                currentMatch.flashing1 = true;
                // startTime is now plus 3000 ms. It is shared by all three flags on the row, so
                // any changed column restarts it.
                currentMatch.startTime = System.currentTimeMillis() + 3000;
              } else {
                currentMatch.flashing1 = false;
              }
            } else {
              if (!currentMatch.getOvalueNum().equals(oldMathc.getOvalueNum())) {
                currentMatch.flashing1 = true;
                currentMatch.startTime = System.currentTimeMillis() + 3000;
              } else {
                currentMatch.flashing1 = false;
              }
            }

            if (!currentMatch.getValueForType1().equals(oldMathc.getValueForType1())) {
              currentMatch.flashing2 = true;
              currentMatch.startTime = System.currentTimeMillis() + 3000;
            } else {
              currentMatch.flashing2 = false;
            }
            if (!currentMatch.getValueForType2().equals(oldMathc.getValueForType2())) {
              currentMatch.flashing3 = true;
              currentMatch.startTime = System.currentTimeMillis() + 3000;
            } else {
              currentMatch.flashing3 = false;
            }

          } else {

            // A row with no earlier counterpart flashes each column whose value is not "-".
            if (indexType == 1) {
              if (!"-".equals(currentMatch.getOvalueSlash())) {
                currentMatch.flashing1 = true;
                currentMatch.startTime = System.currentTimeMillis() + 3000;
              } else {
                currentMatch.flashing1 = false;
              }
            } else {
              if (!"-".equals(currentMatch.getOvalueNum())) {
                currentMatch.flashing1 = true;
                currentMatch.startTime = System.currentTimeMillis() + 3000;
              } else {
                currentMatch.flashing1 = false;
              }
            }

            if (!"-".equals(currentMatch.getValueForType1())) {
              currentMatch.flashing2 = true;
              currentMatch.startTime = System.currentTimeMillis() + 3000;
            } else {
              currentMatch.flashing2 = false;
            }
            if (!"-".equals(currentMatch.getValueForType2())) {
              currentMatch.flashing3 = true;
              currentMatch.startTime = System.currentTimeMillis() + 3000;
            } else {
              currentMatch.flashing3 = false;
            }
          }
        }
      }
    }
    // The list now holds the new objects, so the pin flag must be reapplied with setindex before
    // rebinding.
    this.list = data;
    setindex();
    notifyDataSetChanged();
  }

  @Override
  public void cancelAllTimers() {
  }
}
