/*
 * Dialog for blocking a user from posting. It shows a title with the user's name, a selectable
 * list built from items, and close, not-now and block controls. onCreate sets the layout and
 * window parameters and then calls initViews, which wires the list and buttons. Tapping a row
 * stores selectedIndex, highlights that row and enables the block button. Close, not-now and block
 * report selectedIndex to BlockListener through onSelect, onTempNoBlock and onBlock; none of these
 * handlers dismisses the dialog.
 */
package com.fenlelia.vip.hxty1.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.hxty1.data.SelectData;

import java.util.List;

import resources.IdRes;
import resources.LayoutRes;
import app.resources.SkinColorRes;

public class CommunityPostBlockDialog extends Dialog {
    private Context context ;
    private String userName;
    private TextView titleView, unblockText, blockButton;
    private ImageView closeButton;
    private RecyclerView recyclerView;
    private CommunitySelectDialogAdapter selectAdapter ;
    private List<SelectData> items;
    private BlockListener listener;

    public CommunityPostBlockDialog(@NonNull Context context, List<SelectData> selectdatas, String userName) {
        // Uses a theme style resource as the dialog's theme.
        super(context, SkinColorRes.common_dialog);
        this.context   =   context;
        this.items = selectdatas;
        this.userName = userName;
    }

    public void setListener(BlockListener l) {
        listener = l;
    }

    /**
     * Starts at 0, so close or not-now pressed before any row is tapped reports index 0, the same
     * index as the first row.
     */
    private int selectedIndex;

    private void initViews() {
        titleView = findViewById(IdRes.tv_title);
        titleView.getPaint().setFakeBoldText(true);
        closeButton = findViewById(IdRes.iv_close);
        unblockText = findViewById(IdRes.tv_not_now);
        blockButton = findViewById(IdRes.tv_block);
        recyclerView = findViewById(IdRes.rv_select);
        selectAdapter = new CommunitySelectDialogAdapter(items, true) ;
        recyclerView.setAdapter(selectAdapter);
        titleView.setText("禁封@" + userName);
        unblockText.setText("暂不封禁");
        // The block button is disabled and half transparent until a row is chosen, so onBlock
        // cannot fire before a selection.
        setBlockEnabled(false);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter gqAdapter, View view, int i) {
                selectedIndex = i;
                setBlockEnabled(true);
                selectAdapter.selectItem(i);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon reports the current index through onSelect rather than a separate
                // close callback.
                if(listener!=null) listener.onSelect(selectedIndex);
            }
        });

        unblockText.setOnClickListener(this::onUnblockClick);
        blockButton.setOnClickListener(this::onBlockClick);
    }

    private void onUnblockClick(View v){
        if(listener!=null)
            listener.onTempNoBlock(selectedIndex);
    }

    private void onBlockClick(View v){
        if(listener!=null)
            listener.onBlock(selectedIndex);
    }

    private void setBlockEnabled(boolean enable){
        blockButton.setEnabled(enable);
        // Full opacity when enabled, 0.5 when disabled, as a visual cue for the enabled state.
        blockButton.setAlpha(enable?1f:0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dialog_community_post_block);
        // All window setup and initViews run inside this try; an exception is only printed, and
        // any views after the failing step stay unbound.
        try {
            setCanceledOnTouchOutside(false);// 设置点击屏幕其他地方弹出框不消失
            Window window = this.getWindow();// 获取窗口
            WindowManager.LayoutParams lp = window.getAttributes();// 获取对话框当前的参数值
            lp.gravity = Gravity.CENTER; // 窗口居中
            // Width fills the screen horizontally, while the height is left as the theme sets it.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            this.initViews();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Every callback receives the currently selected row index.
     */
    public interface BlockListener{
        void onSelect(int index);

        void onTempNoBlock(int index);

        void onBlock(int index);
    }
}
