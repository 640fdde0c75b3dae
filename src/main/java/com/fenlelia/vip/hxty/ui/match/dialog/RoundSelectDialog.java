/*
 * A bottom-aligned, full-width dialog with up to three linked wheel pickers for group, round and
 * BO, all filled from a RoundInfo list supplied before the dialog is shown. initArguments looks up
 * the views, works out from the data how many levels exist and hides the pickers that are not
 * needed. initViews then fills each visible picker from getOptionsByLevel. The three selected
 * indexes are shared state: choosing a group resets round and BO to 0 and refills both lower
 * pickers, choosing a round resets BO, and confirm passes the indexes to the listener before
 * dismissing.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import android.view.View;
import android.widget.TextView;

import app.common.TouchFeedback;

import com.fenlelia.vip.baselib.api.data.RoundInfo;
import com.fenlelia.vip.baselib.api.data.RoundItem;
import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.widget.picker.OptionPickerView;

import java.util.LinkedList;
import java.util.List;

import app.config3.SkinManager;

import resources.ColorRes;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

/**
 * 筛选轮次Dialog
 */

public class RoundSelectDialog extends BaseDialogFragment {

    /**
     * Receives the three indexes on confirm; while it is null, confirm only dismisses.
     */
    private OnRoundSelectedListener listener;

    private OptionPickerView<String> groupPicker;
    private OptionPickerView<String> roundPicker;
    private OptionPickerView<String> boPicker;

    // 取消按钮
    private TextView cancelButton;
    // 确定按钮
    private TextView confirmButton;

    private List<RoundInfo> roundInfos;
    /**
     * Depth of the data: 1 for groups only, 2 with rounds, 3 with BO lists. It stays 0 when
     * roundInfos is null or empty, and getOptionsByLevel then returns null for levels 2 and 3.
     */
    private int dataLevel; //数据等级

    /**
     * Index into the group list. setSelection can preset it before the dialog is shown, and it is
     * used as a list index when the pickers are filled.
     */
    private int selectedGroup = 0;
    private int selectedRound = 0;
    private int selectedBo = 0;

    @Override
    protected int getLayoutId() {
        return LayoutRes2.mi6;
    }

    @Override
    protected void initViews() {
        // Without data nothing is filled. The pickers used below are looked up in initArguments,
        // so that method has to run before this one.
        if(roundInfos == null){
            return;
        }
        // 组别,轮次,BO:SETTINGS
        setupPicker(groupPicker, getOptionsByLevel(1), selectedGroup);
        // Null here means dataLevel is below 2, so the round picker, already hidden, is left
        // unfilled.
        List<String> round = getOptionsByLevel(2);
        if(round != null){
            setupPicker(roundPicker, round, selectedRound);
        }

        // Null when the data has no BO level or the selected group has no rounds.
        List<String> bos = getOptionsByLevel(3);
        if (bos != null) {
            setupPicker(boPicker, bos, selectedBo);
        }

    }

    /**
     * 设置picker样式
     * @param picker 要设置样式的picker
     * @param options 选项列表
     * @param opt1SelectedPosition 1级列表选择项默认position
     */
    private void setupPicker(OptionPickerView<String> picker, List<String> options, int opt1SelectedPosition){
        if (roundInfos == null) {
            return;
        }

        // Replaces the picker's data and then applies the same styling, so each later call for a
        // new group or round both refills and restyles the picker.
        picker.setData(options);
        picker.setTextSize(16.0f, true);
        picker.setAutoFitTextSize(true);

        SkinManager.getInstance().isNightMode();
        picker.setSelectedItemTextColorRes(ColorRes.color_301313);
        picker.setNormalItemTextColorRes(ColorRes.color_BFA6A6);

        picker.setDividerColorRes(ColorRes.color_EAE1E1);

        picker.setLineSpacing(16.0f, true);
        picker.setVisibleItems(7);
        picker.setShowDivider(true);
        picker.setDividerHeight(1.0f);

        picker.getOptionsWv1().setCyclic(false);
        picker.getOptionsWv1().setCyclic(false);

        picker.setTextBoundaryMargin(20.0f, true);

        picker.setResetSelectedPosition(true);
        // Callers pass the stored selection on the first fill and 0 after a higher level changes.
        picker.setOpt1SelectedPosition(opt1SelectedPosition);
    }

    @Override
    protected void initArguments() {
        // 获取View对象
        cancelButton = (TextView) findView(IdRes2.jam);
        confirmButton = (TextView) findView(IdRes2.jay);
        groupPicker = (OptionPickerView<String>) findView(IdRes2.ja5);
        roundPicker = (OptionPickerView<String>) findView(IdRes2.ja2);
        boPicker = (OptionPickerView<String>) findView(IdRes2.ja7);

        // dataLevel is reset for every group, so the value left is set by the last group and its
        // last round. An empty roundInfos, or none, as when the system rebuilds the dialog after a
        // rotation, leaves it unchanged.
        for(int i=0;roundInfos != null && i<roundInfos.size();i++){
            dataLevel = 1;
            for(int j=0;j<roundInfos.get(i).getRoundList().size();j++){
                dataLevel = 2;
                if(roundInfos.get(i).getRoundList().get(j).boList.size()>0){
                    dataLevel = 3;
                }
            }
        }

        // dataLevel 0 matches no branch, so all three pickers stay visible. Example: a single
        // group with rounds but no BO lists gives dataLevel 2, so the BO picker is hidden, and
        // because there is only one group the group picker is hidden too, leaving only rounds.
        if(dataLevel == 1){
            roundPicker.setVisibility(View.GONE);
            boPicker.setVisibility(View.GONE);
        }else if(dataLevel == 2){
            boPicker.setVisibility(View.GONE);
            if(roundInfos.size()==1){
                groupPicker.setVisibility(View.GONE);
            }
        }else if(dataLevel == 3){
            if(roundInfos.size()==1){
                groupPicker.setVisibility(View.GONE);
            }
        }

        // 组别改变时更新轮次,BO列表
        groupPicker.setOnOptionsSelectedListener((option1Position, option1Data, option1OldPosition, option1OldData, option2Position, option2Data) -> onGroupSelected(option1Position, option1Data, option1OldPosition, option1OldData, option2Position, option2Data));
        // 轮次改变时更新BO列表
        roundPicker.setOnOptionsSelectedListener((option1Position, option1Data, option1OldPosition, option1OldData, option2Position, option2Data) -> onRoundSelected(option1Position, option1Data, option1OldPosition, option1OldData, option2Position, option2Data));

        // Only records the BO index, since BO has no level below it to refresh.
        boPicker.setOnOptionsSelectedListener((option1Position, option1Data, option1OldPosition, option1OldData, option2Position, option2Data) -> onBoSelected(option1Position, option1Data, option1OldPosition, option1OldData, option2Position, option2Data));

        // 底部对齐
        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initListeners() {
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    // 处理组别选择改变事件
    private void onGroupSelected(int option1Position, String option1Data, int option1OldPosition, String option1OldData, int option2Position, String option2Data) {
        // Both lower indexes are reset before the lists are rebuilt, because getOptionsByLevel
        // reads selectedGroup and selectedRound. Keeping the old round index could make the BO
        // lookup point past the new group's rounds.
        selectedGroup = option1Position;
        selectedRound = 0;
        selectedBo = 0;
        List<String> round = getOptionsByLevel(2);
        if(round != null){
            setupPicker(roundPicker, round, selectedRound);
        }
        List<String> bos = getOptionsByLevel(3);
        if(bos != null) {
            setupPicker(boPicker, bos, selectedBo);
        }

    }

    // 处理轮次选择改变事件
    private void onRoundSelected(int option1Position, String option1Data, int option1OldPosition, String option1OldData, int option2Position, String option2Data) {
        // BO is reset first so that the BO picker is refilled at position 0 for the newly chosen
        // round.
        selectedRound = option1Position;
        selectedBo = 0;
        List<String> bos = getOptionsByLevel(3);
        if(bos != null) {
            setupPicker(boPicker, bos, selectedBo);
        }

    }

    // 处理BO选择改变事件
    private void onBoSelected(int option1Position, String option1Data, int option1OldPosition, String option1OldData, int option2Position, String option2Data) {
        selectedBo = option1Position;
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // Feedback fires before the callback. The listener gets indexes, not names, so it has to
        // resolve them against the same roundInfos list.
        TouchFeedback.INSTANCE.vibrate();
        if (listener != null) {
            listener.onSelected(selectedGroup, selectedRound, selectedBo);
        }
        dismiss();
    }

    // 获取对应级别选项列表,如果该组下无轮次或者BO,那么列表为null
    List<String> getOptionsByLevel(int level){
        // Level 1 lists every group name and level 2 lists the selected group's round names. Any
        // other level returns the selected round's own boList, not a copy. Null is returned when
        // dataLevel is too shallow for the requested level, and for BO when the selected group has
        // no rounds.
        if(level == 1){
            List<String> selectGroup = new LinkedList<>();
            for(int i=0;i<roundInfos.size();i++){
                selectGroup.add(roundInfos.get(i).getGroupName());
            }
            return selectGroup;
        }else if(level == 2){
            if(dataLevel>1){
                // Example: with selectedGroup 1, the round names are read from the second group's
                // round list, in order.
                List<RoundItem> round = roundInfos.get(selectedGroup).getRoundList();
                List<String> selectRound = new LinkedList<>();
                for(int j=0;j<round.size();j++){
                    selectRound.add(round.get(j).round);
                }
                return selectRound;
            }
        }else{
            // The emptiness check covers a group with no rounds, which can happen even when
            // another group raised dataLevel to 3.
            if(dataLevel>2 && !roundInfos.get(selectedGroup).getRoundList().isEmpty()){
                return roundInfos.get(selectedGroup).getRoundList().get(selectedRound).boList;
            }
        }
        return null;
    }

    /**
     * Returns the depth computed in initArguments: 0 before that has run or when there was no
     * data.
     */
    public int getDataLevel() {
        return dataLevel;
    }

    /**
     * 设置点击确定按钮后的回调接口
     * @param listener 监听器
     * @return this
     */
    public RoundSelectDialog setOnSelectedListener(OnRoundSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置带选择的轮次列表数据
     * @param roundInfos 轮次列表数据
     * @return this
     */
    public RoundSelectDialog setRoundInfos(List<RoundInfo> roundInfos) {
        // The list is kept as given and is read when the views are set up, which is when the
        // levels and options are computed from it.
        this.roundInfos = roundInfos;
        return this;
    }

    /**
     * 设置选择项
     * @param group 组索引
     * @param round 轮次索引
     * @param bo BO索引
     * @return this
     */
    public RoundSelectDialog setSelection(int group, int round, int bo){
        // The indexes are stored unchecked and applied as picker positions when the views are
        // filled.
        this.selectedGroup = group;
        this.selectedRound = round;
        this.selectedBo = bo;
        return this;
    }

    /**
     * 点击确定按钮后的回调接口
     */
    public interface OnRoundSelectedListener {
        /**
         * 选择结束后的回调方法
         * @param group 组别索引
         * @param round 轮次索引
         * @param bo BO索引
         */
        void onSelected(int group, int round, int bo);
    }
}
