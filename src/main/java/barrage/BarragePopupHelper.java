/*
 * Shows a popup list of `LivePackData` entries above an anchor view and keeps at most one entry
 * marked selected. The caller fills `dataList` through `setData`. `showPopup` then builds a new
 * `PopupWindow` and a `BarrageListAdapter` over that list. Item clicks and `selectByArticleId`
 * clear all flags, mark one entry, tell the listener and dismiss the popup. `removeBarrage`
 * decrements an entry's count or drops the entry. `adapter` exists only after `showPopup` has run
 * with a non-empty list, so every refresh checks it for null.
 */
package barrage;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.res.DimenRes;
import app.res.LayoutIds;
import app.res.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.match.LivePackData;
import com.fenlelia.vip.main.anchor.adapter.BarrageListAdapter;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BarragePopupHelper {

    /**
     * `onItemSelected` receives the chosen entry before the popup closes. `onCloseClick` receives
     * the close view after selections are cleared and the popup is dismissed.
     */
    public interface OnItemSelectListener {
        void onItemSelected(LivePackData data);

        void onCloseClick(View view);
    }

    private Activity activity;
    private PopupWindow popupWindow;
    /**
     * This list reference is handed to the adapter when the popup is built, and in-place edits
     * reach the screen through `notifyDataSetChanged`.
     */
    private List<LivePackData> dataList = new ArrayList<>();
    private BarrageListAdapter adapter;
    private View contentView;
    private OnItemSelectListener listener;

    public BarragePopupHelper(Activity activity, OnItemSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    //获取articleId
    public String findArticleId(String articleId) {
        if (dataList == null || dataList.isEmpty()) return "";
        try {
            LivePackData nn = null;
            for (int i = 0, j = dataList.size(); i < j; i++) {
                LivePackData n = dataList.get(i);
                if (n != null) {
                    if (articleId.equals(n.getArticleId())) {
                        nn = n;
                        break;
                    }
                }
            }
            if (nn == null) {//没找到
                nn = dataList.get(0);
            }
            return nn != null ? nn.getArticleId() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isPopupShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    //移除弹幕
    public void removeBarrage(String articleId) {
        if (dataList == null || dataList.isEmpty()) return;
        try {
            LivePackData nn = null;
            for (LivePackData n : dataList) {
                if (n.getArticleId().equals(articleId)) {
                    if (n.getCount() > 1) {//大于1，设置未选中，改变数量
                        n.setSelected(false);
                        n.setCount(n.getCount() - 1);
                    } else {//直接移除
                        nn = n;
                    }
                    break;
                }
            }
            // The removal happens after the for-each loop because removing inside it would throw
            // `ConcurrentModificationException`.
            if (nn != null) dataList.remove(nn);
            //设置数据
            setData(dataList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when an exception skipped the steps above.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    //取消所有选择
    public void clearSelection() {
        // Only flips flags and does no refresh; callers notify the adapter themselves.
        if (dataList == null || dataList.isEmpty()) return;
        for (LivePackData o : dataList) {
            o.setSelected(false);
        }
    }

    /**
     * 选中由articleId对应的条目
     */
    public void selectByArticleId(String articleId) {
        if (dataList == null || dataList.isEmpty()) return;
        try {
            //取消所有，确保只有一个被选中
            clearSelection();
            LivePackData nn = null;
            for (int i = 0, j = dataList.size(); i < j; i++) {
                LivePackData n = dataList.get(i);
                if (n != null) {
                    if (articleId.equals(n.getArticleId())) {
                        nn = n;
                        break;
                    }
                }
            }
            if (nn != null) {//找到
                if (listener != null) {
                    listener.onItemSelected(nn);
                }
                //取消所有，确保只有一个被选中
                clearSelection();
                nn.setSelected(true);
                if (adapter != null) adapter.notifyDataSetChanged();
                //移除
                dismissPopup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the reference outright, so passing null leaves the field null; the list-guarding
     * methods then treat it as empty.
     */
    public void setData(List<LivePackData> dataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList = dataList;
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    /**
     * 显示弹窗
     */

    public void showPopup(View anchor) {
        if (activity != null) {
            popupWindow = new PopupWindow(activity);
            contentView = LayoutInflater.from(activity).inflate(LayoutIds.popup_barrage_list, null);
            RecyclerView recyclerView = contentView.findViewById(ViewIds.rv_barrage);
            // With more than four entries, the list height is fixed to the `dp_20` dimension plus
            // five times the `dp_44` dimension, and the list scrolls beyond that.
            if (dataList.size() > 4) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.height = (int) activity.getResources().getDimension(DimenRes.dp_20) + (int) activity.getResources().getDimension(DimenRes.dp_44) * 5;
                recyclerView.setLayoutParams(params);
            }
            TextView textView = contentView.findViewById(ViewIds.tv_close);
            popupWindow.setContentView(contentView);
            popupWindow.setWidth((int) activity.getResources().getDimension(DimenRes.dp_96));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Transparent background with outside touch enabled lets a tap outside dismiss the
            // popup. Non-focusable keeps input with the activity.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setFocusable(false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);

            // The empty check comes after the window is built, so an empty list shows a toast and
            // the popup is never displayed.
            if (dataList == null || dataList.isEmpty()) {
                ToastUtils.show("暂时还没有炫彩弹幕哦，去开宝箱领取吧~");
                return;
            }
            adapter = new BarrageListAdapter(dataList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
            textView.setOnClickListener(v -> handleCloseClick(v));
        }
        if (contentView != null && popupWindow != null) {
            // The popup has not been laid out yet, so the content is measured explicitly to learn
            // its height before positioning.
            contentView.measure(
                    measureSpec(popupWindow.getWidth()),
                    measureSpec(popupWindow.getHeight())
            );
            int popupHeight = popupWindow.getContentView().getMeasuredHeight();
            anchor.measure(
                    measureSpec(anchor.getWidth()),
                    measureSpec(anchor.getHeight())
            );

            int rvHeight = anchor.getMeasuredHeight();
            // 定位到放件上方
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);

            // 计算偏移
            int yoff = -(popupHeight + rvHeight + (int) activity.getResources().getDimension(DimenRes.dp_6));
            // 显示
            PopupWindowCompat.showAsDropDown(popupWindow, anchor, 0, yoff, Gravity.RIGHT);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        // Ignores a position beyond the current list, for example one from a list shortened after
        // the adapter was built.
        if (dataList != null && dataList.size() > position) {
            LivePackData selected = dataList.get(position);
            if (listener != null) {
                listener.onItemSelected(selected);
            }
            //取消所有，确保只有一个被选中
            clearSelection();
            selected.setSelected(true);
            // This `adapter` is the clicked adapter passed to the listener, which shadows the
            // field of the same name.
            adapter.notifyDataSetChanged();
            dismissPopup();
        }
    }

    private void handleCloseClick(View view) {
        //取消所有
        clearSelection();
        dismissPopup();
        if (listener != null) {
            listener.onCloseClick(view);
        }
    }


    /**
     * `WRAP_CONTENT` becomes `UNSPECIFIED`, and any other value is treated as an exact pixel size;
     * for example, width 288 gives `EXACTLY` 288.
     */
    private int measureSpec(int size) {
        final int measureMode;
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            measureMode = View.MeasureSpec.UNSPECIFIED;
        } else {
            measureMode = View.MeasureSpec.EXACTLY;
        }
        final int measureSize = View.MeasureSpec.getSize(size);
        return View.MeasureSpec.makeMeasureSpec(measureSize, measureMode);
    }
}
