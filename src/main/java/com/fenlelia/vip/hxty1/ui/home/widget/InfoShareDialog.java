/*
 * Shows a bottom-anchored dialog with a four-column grid of five share entries and a close button.
 * onCreate sets the content view and sizes the window to full width at the bottom. Only then does
 * it build the grid, because initViews needs the inflated views and the context field assigned
 * just before. A click on an entry's row view maps the entry id to a string resource and shows it
 * as a toast, and the close button dismisses the dialog. Any exception during window setup is
 * printed and stops the grid and listeners from being set up.
 */
package com.fenlelia.vip.hxty1.ui.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.home.adapter.InfoShareAdapter;
import com.fenlelia.vip.hxty1.ui.home.bean.InfoShareBean;

import java.util.ArrayList;
import java.util.List;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;
import app.resources.StringRes2;

import toast.ToastUtils;

/**
 * 资讯分享的对话框
 */
public class InfoShareDialog extends Dialog {

    private TextView closeButton;

    private Context context;
    private InfoShareAdapter adapter;

    protected InfoShareDialog(@NonNull Context context) {
        super(context, SkinColorRes.common_dialog);
    }

    /**
     * Must run after initViews creates the adapter, since it registers on that adapter.
     */
    private void bindListeners() {
        adapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(adapter, view, position));

        closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    /**
     * Entries carry only ids 1 to 5 in order, so position p holds id p+1; these ids drive the
     * string choice in onItemChildClick.
     */
    private List<InfoShareBean> createShareList() {
        List<InfoShareBean> tempList = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            InfoShareBean infoShareBean = new InfoShareBean();
            infoShareBean.setId(i);
            tempList.add(infoShareBean);
        }
        return tempList;
    }

    private void initViews() {
        RecyclerView recyclerView = (RecyclerView)findViewById(IdRes2.dx);
        closeButton = (TextView)findViewById(IdRes2.df);

        // Five entries in four columns give one full row and a second row holding a single entry.
        final int columnCount = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(context, columnCount);
        recyclerView.setLayoutManager(layoutManager);
        List<InfoShareBean> shareList = createShareList();
        adapter = new InfoShareAdapter(shareList);
        recyclerView.setAdapter(adapter);
        bindListeners();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View childView, int position) {
        int id = childView.getId();
        // Only clicks on the row with id info_share_linearLayout count. The position must also
        // resolve to an InfoShareBean.
        if (id != IdRes2.info_share_linearLayout) {
            return;
        }

        Object item = adapter.getItem(position);
        if (!(item instanceof InfoShareBean)) {
            return;
        }

        int dataId = ((InfoShareBean)item).getId();
        int stringId = 0;
        // Ids 1 to 4 each have their own string, and id 5 or any other value uses the default. For
        // example, a tap at position 2 reads id 3 and shows StringRes2.k4.
        switch (dataId) {
            case 1:
                stringId = StringRes2.ke;
                break;
            case 2:
                stringId = StringRes2.kr;
                break;
            case 3:
                stringId = StringRes2.k4;
                break;
            case 4:
                stringId = StringRes2.kk;
                break;
            default:
                stringId = StringRes2.k0;
                break;
        }
        String s = ResourceUtils.getString(stringId);
        ToastUtils.show(context, s, 0);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initViews because the grid layout manager and the toasts both use this
        // field.
        context = getContext();
        setContentView(LayoutRes2.mdb);
        try {
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            // 窗口动画
            window.setWindowAnimations(SkinColorRes.dialog_bottom);

            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
