/*
 * Bottom-sheet dialog that lists purchase records in a vertical RecyclerView. The adapter is
 * created in initViews, which runs from onCreate, so it only exists after the dialog is first
 * shown. On the first call, showBuys can therefore only replace mBuyList before show(); the
 * adapter is then built on that list during creation, and the selected type is applied afterwards.
 * On later calls the existing adapter receives the type and the new data before the dialog
 * appears.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlelia.vip.hxty2.model.entity.MaterialBuy;
import com.fenlelia.vip.hxty2.view.ui.adapter.MaterialDetailPayDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import app.resources.ColorIds;
import resources.IdRes;
import resources.LayoutRes;
import app.resources.SkinColorRes;

public class MaterialDetailPayDetailDialog extends Dialog {

    protected List<MaterialBuy> mBuyList = new ArrayList<>();
    private MaterialDetailPayDetailAdapter mAdapter;
    private Context mContext;

    public MaterialDetailPayDetailDialog(@NonNull Context context) {
        super(context, SkinColorRes.common_dialog);
        this.mContext = context;
    }

    protected void initViews() {
        findViewById(IdRes.close).setOnClickListener(v -> MaterialDetailPayDetailDialog.this.dismiss());

        RecyclerView detailRecyclerView = findViewById(IdRes.recycler_view);
        detailRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list may be null here because the field is protected and writable from subclasses;
        // an empty list keeps the adapter non-null.
        if (mBuyList == null) {
            mBuyList = new ArrayList<>();
        }
        mAdapter = new MaterialDetailPayDetailAdapter(mBuyList);
        detailRecyclerView.setAdapter(mAdapter);
    }

    /**
     * A null list is ignored and the dialog is not shown.
     */
    public void showBuys(List<MaterialBuy> buyList, String selectedType) {
        if (buyList == null) {
            return;
        }
        this.mBuyList = buyList;
        if (mAdapter != null) {
            mAdapter.setSelectedType(selectedType);
            mAdapter.setNewData(this.mBuyList);
            mAdapter.notifyDataSetChanged();
        }
        show();
        // Setting the type again after show() covers the first call, where the adapter was created
        // inside show() and missed the earlier assignment.
        if (mAdapter != null) {
            mAdapter.setSelectedType(selectedType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_material_pay_detail);

        // Any failure here, including one in initViews, is only printed, and the dialog then shows
        // without its close handler or adapter.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams param = window.getAttributes();
            param.gravity = Gravity.BOTTOM;
            // -1 is the value of MATCH_PARENT, so the sheet spans the full screen width.
            param.width = -1;
            window.setAttributes(param);
            window.setBackgroundDrawableResource(ColorIds.transparent);
            window.setWindowAnimations(SkinColorRes.dialog_bottom);
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
