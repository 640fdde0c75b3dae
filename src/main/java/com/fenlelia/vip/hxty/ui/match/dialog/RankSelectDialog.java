/*
 * Bottom, full-width dialog with two side-by-side wheel pickers, one for home and one for away
 * string options. The data and two callbacks come through the constructor. setupPickers styles
 * both wheels the same way and scrolls each one to its preselected value. When the home wheel
 * changes, optionsListener receives the new home value and the away picker itself, so the caller
 * can rebuild the away options. Confirm sends both current values to confirmListener and closes.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.common.TouchFeedback;

import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.widget.picker.OptionPickerView;
import com.fenlelia.vip.common.widget.picker.wheel.WheelView;

import java.util.List;

import kotlin.jvm.functions.Function2;

import app.config3.SkinManager;
import res.ColorRes;
import res.IdRes;
import res.LayoutRes;

import listener.ValueChangeListener;

public class RankSelectDialog extends BaseDialogFragment {

    private OptionPickerView<String> homePicker;
    private OptionPickerView<String> awayPicker;
    private TextView cancelView;
    private TextView confirmView;
    private List<String> homeOptions;
    private List<String> awayOptions;
    private String awaySelected;
    private String homeSelected;
    /**
     * Called on confirm with the home value and then the away value, and its Integer result is
     * ignored.
     */
    private Function2<String,String,Integer> confirmListener;
    /**
     * Called with the newly selected home value and awayPicker whenever the home wheel's selection
     * changes.
     */
    private Function2<String,OptionPickerView<String>,Integer> optionsListener;

    /**
     * Used by the system to rebuild the dialog after a rotation or a restored process. The options
     * and listeners are gone then, so initViews closes the dialog.
     */
    public RankSelectDialog() {
        super();
    }

    public RankSelectDialog(List<String> homeOptions, List<String> awayOptions, String homeSelected, String awaySelected, Function2<String,String,Integer> confirmListener, Function2<String,OptionPickerView<String>,Integer> optionsListener) {
        super();
        this.homeOptions = homeOptions;
        this.awayOptions = awayOptions;
        this.awaySelected = awaySelected;
        this.homeSelected = homeSelected;
        this.confirmListener = confirmListener;
        this.optionsListener = optionsListener;
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.min;
    }

    @Override
    protected void initViews() {
        // Only the home options are checked here, so setupPickers still expects awayOptions to be
        // set when homeOptions is.
        if (homeOptions == null) {
            dismissAllowingStateLoss();
            return;
        }
        setupPickers();
    }

    @Override
    protected void initArguments() {
        homePicker = (OptionPickerView) findView(IdRes.ja5);
        awayPicker = (OptionPickerView) findView(IdRes.ja2);
        cancelView = (TextView) findView(IdRes.jam);
        confirmView = (TextView) findView(IdRes.jay);
        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
        // Only the home wheel is observed, so changing the away wheel triggers no callback.
        homePicker.setOnOptionsSelectedListener(new ValueChangeListener<String>() {
            @Override
            public void onValuesChanged(int opt1Position, @Nullable String opt1Data, int opt2Position, @Nullable String opt2Data, int opt3Position, @Nullable String opt3Data) {
                if (optionsListener != null) {
                    // Only opt1Data is used, because each picker shows a single wheel.
                    optionsListener.invoke(opt1Data,awayPicker);
                }
            }
        });
    }

    private void setupPickers() {
        
        homePicker.setData(homeOptions);

        homePicker.setTextSize(16.0F, true);
        homePicker.setAutoFitTextSize(true);
        // The skin mode is read once per picker at setup time, so both wheels get the same
        // palette.
        if (SkinManager.getInstance().isDarkMode()) {
            homePicker.setSelectedItemTextColorRes(ColorRes.color_ffffff);
            homePicker.setNormalItemTextColorRes(ColorRes.grey_99);
        } else {
            homePicker.setSelectedItemTextColorRes(ColorRes.color_301313);
            homePicker.setNormalItemTextColorRes(ColorRes.color_956A6A);
        }
        homePicker.setLineSpacing(16.0F, true);

        homePicker.setVisibleItems(7);

        homePicker.setShowDivider(true);
        homePicker.setDividerColorRes(ColorRes.color_divider);
        homePicker.setDividerHeight(1f);

        WheelView<String> wheelView = homePicker.getOptionsWv1();
        wheelView.setCyclic(false);

        awayPicker.setData(awayOptions);

        awayPicker.setTextSize(16.0F, true);
        awayPicker.setAutoFitTextSize(true);
        if (SkinManager.getInstance().isDarkMode()) {
            awayPicker.setSelectedItemTextColorRes(ColorRes.color_ffffff);
            awayPicker.setNormalItemTextColorRes(ColorRes.grey_99);
        } else {
            awayPicker.setSelectedItemTextColorRes(ColorRes.color_301313);
            awayPicker.setNormalItemTextColorRes(ColorRes.color_956A6A);
        }
        awayPicker.setLineSpacing(16.0F, true);

        awayPicker.setVisibleItems(7);

        awayPicker.setShowDivider(true);
        awayPicker.setDividerColorRes(ColorRes.color_divider);
        awayPicker.setDividerHeight(1f);

        WheelView<String> awayWheelView = awayPicker.getOptionsWv1();
        awayWheelView.setCyclic(false);

        // Matching uses equals on each option, so the first equal entry wins when there are
        // duplicates. When nothing matches, the wheel keeps its default position.
        for (int i = 0, size = homeOptions.size(); i < size; i++) {
            if (homeOptions.get(i).equals(homeSelected)) {
                homePicker.setOpt1SelectedPosition(i);
                break;
            }
        }

        for (int i = 0, size = awayOptions.size(); i < size; i++) {
            if (awayOptions.get(i).equals(awaySelected)) {
                awayPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        TouchFeedback.INSTANCE.vibrate();
        if (confirmListener != null) {
            // The fields are overwritten with what the wheels show now, replacing the values given
            // at construction.
            homeSelected = homePicker.getOpt1SelectedData();
            awaySelected = awayPicker.getOpt1SelectedData();
            
            if (confirmListener != null) {
                confirmListener.invoke(homeSelected,awaySelected);
            }
        }
        dismiss();
    }

}
