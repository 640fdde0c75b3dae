/*
 * Shows a full-width dialog pinned to the bottom with one wheel of strings, and on confirm hands
 * the chosen string and its index to a listener. Callers chain setTitle, setItems and
 * setOnSelectListener before the dialog builds its views, since initPicker reads title and items
 * only once and later calls to those setters change nothing on screen. initArguments finds the
 * picker, the buttons and the title view that initPicker and initListeners then use, so it has to
 * run before them. Cancel only dismisses; confirm vibrates, reports the choice and dismisses.
 */
package com.fenlelia.vip.hxty1.ui.dialog;

import android.view.View;
import android.widget.TextView;

import app.common.TouchFeedback;

import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.widget.picker.OptionPickerView;
import com.fenlelia.vip.common.widget.picker.wheel.WheelView;

import java.util.List;

import app.util.StringUtils;

import app.resources.ColorIds;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

import app.config3.SkinManager;

/**
 * 字符串选择对话框
 * 用于简单的文本选项选择
 */
public class StringSelectDialog extends BaseDialogFragment {
    
    private List<String> items;
    private OnSelectListener listener;
    /**
     * Compared with equals against items in initPicker; the first equal entry becomes the wheel's
     * starting position.
     */
    private String selectedItem; // 初始选中的项
    
    private OptionPickerView<String> picker;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private String title;
    
    /**
     * 设置标题
     */
    public StringSelectDialog setTitle(String title) {
        this.title = title;
        return this;
    }
    
    /**
     * 选择监听器
     */
    public interface OnSelectListener {
        /**
         * 选择回调
         * @param item 选中的项
         * @param index 选中的索引
         */
        void onSelected(String item, int index);
    }
    
    public StringSelectDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }
    
    public StringSelectDialog setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
        return this;
    }
    
    @Override
    protected int getLayoutId() {
        return LayoutRes2.m39;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    protected void initArguments() {
        picker = (OptionPickerView<String>) findView(IdRes2.lp7);
        cancelView = (TextView) findView(IdRes2.lp5);
        confirmView = (TextView) findView(IdRes2.lp2);
        titleView = (TextView) findView(IdRes2.gc);
        
        // 设置底部位置
        setBottomGravity(true);
        setFullWidth(true);
    }
    
    @Override
    protected void initViews() {
        initPicker();
    }
    
    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }
    
    private void initPicker() {
        // Without items nothing is configured, not even the title.
        if (items == null) {
            return;
        }
        // 设置标题
        if (!StringUtils.isNullOrEmpty(this.title)) {
            this.titleView.setText(this.title);
        }
        // 设置单列数据
        picker.setData(items);
        // 设置字体大小
        picker.setTextSize(16, true);
        picker.setAutoFitTextSize(true);
        // 设置颜色
        if(SkinManager.getInstance().isNightMode()){
            picker.setSelectedItemTextColorRes(ColorIds.color_ccffffff);
            picker.setNormalItemTextColorRes(ColorIds.color_66ffffff);
        }else{
            picker.setSelectedItemTextColorRes(ColorIds.color_505B71);
            picker.setNormalItemTextColorRes(ColorIds.color_9BA7BD);
        }
        // 设置间距
        picker.setLineSpacing(16, true);
        // 设置可见项
        picker.setVisibleItems(7);
        // 分割线
        picker.setShowDivider(true);
        picker.setDividerColorRes(ColorIds.color_skin_match_line_top);
        picker.setDividerHeight(1);

        // 设置不循环
        WheelView<String> optionsWheel = picker.getOptionsWv1();
        // Non-cyclic means scrolling stops at the first and last items instead of wrapping around.
        optionsWheel.setCyclic(false);
        
        // 设置初始选中项
        if (selectedItem != null) {
            // Stops at the first match, so with duplicate strings the earliest position is chosen;
            // if nothing matches, the wheel stays at its default position.
            for (int i = 0; i < items.size(); i++) {
                if (selectedItem.equals(items.get(i))) {
                    picker.setOpt1SelectedPosition(i);
                    break;
                }
            }
        }
    }
    
    private void onCancelClick(View v) {
        dismiss();
    }
    
    private void onConfirmClick(View v) {
        // 确认按钮反馈
        TouchFeedback.INSTANCE.vibrate();
        // 回调
        if (listener != null) {
            // The index comes from indexOf, so for duplicate strings it is the first equal entry,
            // and -1 if the string is not in items.
            String selected = picker.getOpt1SelectedData();
            listener.onSelected(selected, items.indexOf(selected));
        }
        dismiss();
    }
    

}
