/*
 * A partial-shadow popup that lists strings and lets the user pick one. setItems fills the inner
 * EasyAdapter and scrolls to the preselected index. Each row's text color comes from comparing its
 * position with selectedIndex. A click updates that index, reports the position and string through
 * ResultCallback, dismisses if autoDismiss is on, and redraws the rows. recyclerView and adapter
 * are created in initPopupViews, so setItems works only after that has run.
 */
package com.fenlelia.vip.hxty3.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.common.widget.xpopup.impl.PartShadowPopupView;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import skin.ColorUtils;
import imageviewer.ResultCallback;
import app.res2.ColorRes2;
import app.res2.LayoutIds;
import app.res2.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class CompetetionDropDownDialog extends PartShadowPopupView {

    private RecyclerView recyclerView;
    private EasyAdapter<String> adapter;
    /**
     * Position drawn in the highlight color; starts at 0 and is replaced by setItems or by a
     * click.
     */
    private int selectedIndex = 0;
    private ResultCallback listener;

    public CompetetionDropDownDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns this for chaining. The list is passed to the adapter as given, and its strings serve
     * both as row text and as the value sent to the callback.
     */
    public CompetetionDropDownDialog setItems(List data, int selectedPostion) {
        selectedIndex = selectedPostion;
        adapter.setData(data);
        recyclerView.scrollToPosition(selectedPostion);
        return this;
    }

    public CompetetionDropDownDialog setOnSelectListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void applyPopupBackground() {
        super.applyPopupBackground();
        if (!popupInfo.shadowEnabled) {
            //如果禁用了阴影，则要手动给弹窗view设置背景色或者背景图
            if (getPopupBackground() == null) {
                popupView.setBackgroundColor(Color.WHITE);
            } else {
                popupView.setBackgroundDrawable(getPopupBackground());
            }
            // Elevation is zeroed so no elevation shadow is drawn under the manually set
            // background.
            popupView.setElevation(0);
        }
    }

    @Override
    protected View createPopupView(LayoutInflater inflater, @Nullable ViewGroup fatherView) {
        return inflater.inflate(LayoutIds.dialog_competition_drop_down, fatherView,false);
    }

    @Override
    protected void initPopupViews(@androidx.annotation.NonNull View popupView) {
        super.initPopupViews(popupView);
        recyclerView = popupView.findViewById(ViewIds.rv_competition);
        adapter = new EasyAdapter<String>(new ArrayList<String>(),LayoutIds.item_competition_drop_down) {
            @Override
            protected void bind(@androidx.annotation.NonNull ViewHolder viewHolder, @androidx.annotation.NonNull String s, int i) {
                TextView textView = viewHolder.getView(ViewIds.tv_item_name);
                textView.setText(s);
                // The selected row uses color_67B6FF and every other row the skin color, each
                // resolved through ColorUtils with the row's own context.
                textView.setTextColor(ColorUtils.getColor(textView.getContext(),
                        selectedIndex == i ? ColorRes2.color_67B6FF : ColorRes2.skin_505B71_CCFFFFFF));
                //所有条目的底部都加一个分割线，但是最后一个不加
                viewHolder.getView(ViewIds.view_divider).setVisibility(i == getData().size() - 1 ? GONE : VISIBLE);
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
            @Override
            public void onItemClick(@androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // The index is stored before the callback. notifyDataSetChanged at the end
                // recolors the rows, so the new selection shows the next time the popup opens,
                // even after a dismiss.
                selectedIndex = i;
                if (listener != null) {
                    // The callback receives the clicked position and the adapter's string at that
                    // position.
                    listener.onResult(i, adapter.getData().get(i));
                }
                if (popupInfo.autoDismiss){
                    dismiss();
                }
                adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

}
