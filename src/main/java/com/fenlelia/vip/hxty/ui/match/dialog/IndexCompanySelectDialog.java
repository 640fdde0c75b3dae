/*
 * Bottom, full-width dialog with one wheel picker for choosing a company. Callers set the list,
 * the current choice and a listener through the chained setters before the dialog is shown.
 * setupPicker reads those values once, when initViews runs. Confirm passes the wheel's current
 * item to the listener and closes, and cancel only closes.
 */
package com.fenlelia.vip.hxty.ui.match.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.common.base.BaseDialogFragment;
import com.fenlelia.vip.common.widget.picker.OptionPickerView;
import com.fenlelia.vip.common.widget.picker.wheel.WheelView;
import com.fenlelia.vip.hxty.data.CompanyWheel;

import java.util.List;

import commonres.CommonColorRes;
import res.ColorRes;
import res.IdRes;
import res.LayoutRes;
import app.config3.SkinManager;

public class IndexCompanySelectDialog extends BaseDialogFragment {

    private OptionPickerView<CompanyWheel> companyPicker;
    private TextView cancelView;
    private TextView confirmView;
    private List<CompanyWheel> companies;
    private CompanySelectListener listener;
    private CompanyWheel selectedCompany;

    @Override
    protected int getLayoutId() {
        return LayoutRes.mig;
    }

    @Override
    protected void initViews() {
        // setupPicker uses companyPicker, so initArguments must already have looked it up.
        setupPicker();
    }

    @Override
    protected void initArguments() {
        companyPicker = (OptionPickerView) findView(IdRes.lp7);
        cancelView = (TextView) findView(IdRes.lp5);
        confirmView = (TextView) findView(IdRes.lp2);
        setBottomGravity(true);
        setFullWidth(true);
    }

    @Override
    protected void initListeners() {
        cancelView.setOnClickListener(this::onCancelClick);
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    private void setupPicker() {
        // With no list set, the picker is left empty and unstyled.
        if (companies == null) {
            return;
        }
        
        companyPicker.setData(companies);

        companyPicker.setTextSize(16.0F, true);
        companyPicker.setAutoFitTextSize(true);
        // Colors follow the skin mode at the moment the dialog builds its views, and they are not
        // updated if the mode changes while it is open.
        if (SkinManager.getInstance().isDarkMode()) {
            companyPicker.setSelectedItemTextColorRes(CommonColorRes.color_ccffffff);
            companyPicker.setNormalItemTextColorRes(CommonColorRes.color_66ffffff);
        } else {
            companyPicker.setSelectedItemTextColorRes(CommonColorRes.color_505B71);
            companyPicker.setNormalItemTextColorRes(CommonColorRes.color_9BA7BD);
        }
        companyPicker.setLineSpacing(16.0F, true);

        companyPicker.setVisibleItems(7);

        companyPicker.setShowDivider(true);
        companyPicker.setDividerColorRes(ColorRes.color_skin_match_line_top);
        companyPicker.setDividerHeight(1f);

        WheelView<CompanyWheel> wheelView = companyPicker.getOptionsWv1();
        wheelView.setCyclic(false);

        // Without a preselected company the wheel stays at its default position.
        if (selectedCompany == null) {
            return;
        }

        for (int i = 0, size = companies.size(); i < size; i++) {
            // Entries are matched by book id, not by object identity. For example, with ids [a, b,
            // c] and a selected id b, position 1 is selected. TextUtils.equals also treats two
            // null ids as equal, and when no id matches the wheel keeps its default position.
            if (TextUtils.equals(companies.get(i).getBookId(), selectedCompany.getBookId())) {
                companyPicker.setOpt1SelectedPosition(i);
                break;
            }
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // With no listener, confirm only closes the dialog.
        if (listener != null) {
            CompanyWheel selectedItem = companyPicker.getOpt1SelectedData();
            listener.onSelected(selectedItem);
        }
        dismiss();
    }

    /**
     * The setters return this, so calls can be chained while the dialog is built.
     */
    public IndexCompanySelectDialog setCompanies(List<CompanyWheel> companies) {
        this.companies = companies;
        return this;
    }

    public IndexCompanySelectDialog setListener(CompanySelectListener listener) {
        this.listener = listener;
        return this;
    }

    public IndexCompanySelectDialog setSelectedCompany(CompanyWheel company) {
        this.selectedCompany = company;
        return this;
    }

    public interface CompanySelectListener {
        void onSelected(CompanyWheel company);
    }
}
