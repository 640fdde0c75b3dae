/*
 * A bottom-aligned, full-width dialog that picks one DrameLixTeamSeason from a single wheel, using
 * the same layout and view ids as the season dialog. initArguments looks up the picker and
 * buttons. initViews fills and styles the picker with night or day colors and starts it on the
 * entry whose year equals the preselected season's year. Confirm passes the entry under the wheel
 * to the listener, and both buttons dismiss.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.api.data.DrameLixTeamSeason;
import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.widget.picker.OptionPickerView;

import java.util.List;

import app.config3.SkinManager;

import resources.ColorRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import theme.SkinColorRes;

/**
 * 筛选阵容赛季Dialog
 */

public class TeamSeasonSelectDialog extends BaseDialogFragment {

    /**
     * Called with the picked team season on confirm; while it is null, confirm only dismisses.
     */
    private OnTeamSeasonSelectedListener listener;

    private OptionPickerView<DrameLixTeamSeason> seasonPicker;

    // 取消按钮
    private TextView cancelButton;
    // 确定按钮
    private TextView confirmButton;

    private List<DrameLixTeamSeason> seasons;
    /**
     * Used only to choose the starting row by year. The object itself is never returned on
     * confirm.
     */
    private DrameLixTeamSeason selectedSeason;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mid;
    }

    @Override
    protected void initViews() {
        setupPicker();
    }

    /**
     * 设置picker样式
     */
    private void setupPicker(){
        // With no list the picker stays empty and unstyled, and the preselection is ignored.
        if (seasons == null) return;
        seasonPicker.setData(seasons);
        seasonPicker.setTextSize(16.0f, true);
        seasonPicker.setAutoFitTextSize(true);

        // Day mode uses its own pair of text colors here, while night mode and the divider use the
        // same resources as the season dialog.
        if(SkinManager.getInstance().isNightMode()){
            seasonPicker.setSelectedItemTextColorRes(SkinColorRes.color_ccffffff);
            seasonPicker.setNormalItemTextColorRes(SkinColorRes.color_66ffffff);
        }else{
            seasonPicker.setSelectedItemTextColorRes(SkinColorRes.color_505B71);
            seasonPicker.setNormalItemTextColorRes(SkinColorRes.color_9BA7BD);
        }

        seasonPicker.setLineSpacing(16.0f, true);
        seasonPicker.setVisibleItems(7);
        seasonPicker.setShowDivider(true);
        seasonPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        seasonPicker.setDividerHeight(1.0f);

        seasonPicker.getOptionsWv1().setCyclic(false);

        // Without a preselection the picker keeps its default position.
        if (selectedSeason == null) return;
        for (int i = 0; i < seasons.size(); i++) {
            // Rows are matched by year with TextUtils.equals, so two null years count as equal.
            // Only the first matching row is used. Example: with years 2021, 2022, 2023 and a
            // preselected 2022, the picker starts at index 1. When no year matches, the position
            // is left unchanged.
            if (TextUtils.equals(seasons.get(i).getYear(), selectedSeason.getYear())) {
                seasonPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    @Override
    protected void initArguments() {
        // 获取View对象
        seasonPicker = (OptionPickerView<DrameLixTeamSeason>) findView(IdRes2.lp7);
        cancelButton = (TextView) findView(IdRes2.lp5);
        confirmButton = (TextView) findView(IdRes2.lp2);

        // 底部对齐
        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        TouchFeedback.INSTANCE.vibrate();
        if (listener != null) {
            // Taken from the picker at click time, so it is whatever row the wheel shows, even if
            // it was never scrolled.
            DrameLixTeamSeason item = seasonPicker.getOpt1SelectedData();
            listener.onSelected(item);
        }
        dismiss();
    }

    /**
     * 设置点击确定按钮后的回调接口
     * @param listener 监听器
     * @return this
     */
    public TeamSeasonSelectDialog setOnSelectedListener(OnTeamSeasonSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置带选择的季列表数据
     * @param seasonInfos 赛季列表数据
     * @return this
     */
    public TeamSeasonSelectDialog setSeasons(List<DrameLixTeamSeason> seasonInfos) {
        // Read only by setupPicker when the views are set up.
        this.seasons = seasonInfos;
        return this;
    }

    /**
     * 设置选择项
     * @param season 选择的对象
     * @return this
     */
    public TeamSeasonSelectDialog setSelectedSeason(DrameLixTeamSeason season){
        // Matched against the list by year, not by identity.
        this.selectedSeason = season;
        return this;
    }

    /**
     * 点击确定按钮后的回调接口
     */
    public interface OnTeamSeasonSelectedListener {
        /**
         * 选择结束后的回调方法
         * @param season 赛季对象
         */
        void onSelected(DrameLixTeamSeason season);
    }
}
