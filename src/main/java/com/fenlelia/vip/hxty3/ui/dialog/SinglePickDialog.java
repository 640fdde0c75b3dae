/*
 * A bottom-aligned dialog fragment that shows one wheel of strings and hands the chosen string to
 * a listener on confirm. The chainable setters must be called before the view is built, because
 * initView reads items and selectedValue once through setupWheel. loadData attaches the cancel and
 * confirm handlers after initView has found both buttons.
 */
package com.fenlelia.vip.hxty3.ui.dialog;

import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.widget.picker.wheel.WheelView;
import com.fenlelia.vip.hxty3.base.BaseDialogFragment;

import java.util.List;

import app.res2.ColorRes2;
import res.LayoutIds;
import app.res2.ViewIds;
import app.config3.SkinManager;

public class SinglePickDialog extends BaseDialogFragment {

    private WheelView<String> wheelView;
    private TextView cancelButton;
    private TextView confirmButton;

    private List<String> items;
    private String selectedValue;

    private OnPickListener pickListener;

    public interface OnPickListener {
        void onPicked(String value);
    }

    /**
     * Must be non-null by the time the view is created, because setupWheel passes it to the wheel
     * and calls indexOf on it.
     */
    public SinglePickDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    /**
     * If the value is not found in items, setupWheel leaves the wheel's position unchanged.
     */
    public SinglePickDialog setSelectedValue(String value) {
        this.selectedValue = value;
        return this;
    }

    public SinglePickDialog setPickListener(OnPickListener listener) {
        this.pickListener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.dialogSinglePick;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        wheelView = findView(ViewIds.wheelView);
        cancelButton = findView(ViewIds.tvCancel);
        confirmButton = findView(ViewIds.tvConfirm);

        setupWheel();

        setBottomGravity(true);
    }

    @Override
    protected void loadData() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void setupWheel() {
        // 设置数据
        wheelView.setData(items);

        // 设置文字大小
        wheelView.setTextSize(17, true);
        wheelView.setAutoFitTextSize(true);

        // 设置颜色
        if(SkinManager.getInstance().isNightMode()){
            // The selected text color follows the skin's night mode, while normal rows use one
            // color in both modes.
            wheelView.setSelectedItemTextColorRes(ColorRes2.color_ccffffff);
        }else {
            wheelView.setSelectedItemTextColorRes(ColorRes2.color_301313);
        }
        wheelView.setNormalItemTextColorRes(ColorRes2.color_956A6A);

        wheelView.setLineSpacing(15, true);

        // 可见项数量
        wheelView.setVisibleItems(7);

        // 是否循环滚动
        wheelView.setCyclic(false);

        // 显示分割线
        wheelView.setShowDivider(true);
        wheelView.setDividerColor(0xFFE7F0FC);
        wheelView.setDividerHeight(0.5F,true);

        // 设置当前选中
        int index = items.indexOf(selectedValue);
        if (index >= 0) {
            wheelView.setSelectedItemPosition(index);
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * dismiss runs before the value is read. The listener is called only if one was set and
     * initView has assigned the wheel.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (pickListener != null && wheelView != null) {
            String value = wheelView.getSelectedItemData();
            pickListener.onPicked(value);
        }
    }

}
