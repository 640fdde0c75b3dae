/*
 * Header bar with a title that switches between a fixed built-in option list (default mode) and a
 * list supplied by the caller, plus a drop-down for picking one option. A title click asks
 * OnSelectListener first, and the listener can veto the mode change by returning false. A pick
 * from the drop-down updates the selected text and reports the index and text to the same
 * listener. selectedIndex is shared by the title text, the drop-down and the listener callbacks.
 */
package com.fenlelia.vip.hxty3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.common.widget.xpopup.XPopup;
import com.fenlelia.vip.common.widget.xpopup.core.BasePopupView;
import com.fenlelia.vip.hxty3.ui.dialog.CompetetionDropDownDialog;

import com.fenlelia.vip.common.widget.xpopup.enums.PopupPosition;

import com.fenlelia.vip.common.widget.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import res.DimenIds;
import app.res2.LayoutIds;
import res.ViewIds;

import codec.StringDecoder;

public class PlayerExtHeaderLayout extends RelativeLayout {
    private TextView titleText;
    private TextView selectedText;
    private ImageView arrowIcon;
    private BasePopupView popupView;
    /**
     * A new dialog is created each time the drop-down opens, and this field keeps the latest one.
     */
    private CompetetionDropDownDialog dropDownDialog;//下拉popup

    /**
     * true selects the five built-in options, false selects dataList. initViews starts in true.
     */
    private boolean showDefaultData;
    /**
     * Index into the current option list. It is reset to 0 whenever the mode changes.
     */
    private int selectedIndex = 0;
    private List<String> dataList;
    private OnSelectListener onSelectListener;
    public PlayerExtHeaderLayout(Context context) {
        super(context);
        initViews();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PlayerExtHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(LayoutIds.layout_player_common_ext_header, this);

        titleText = findViewById(ViewIds.titleText);
        selectedText = findViewById(ViewIds.selectText);
        arrowIcon = findViewById(ViewIds.arrowIcon);

        findViewById(ViewIds.titleLayout).setOnClickListener(this::onTitleClick);
        findViewById(ViewIds.arrowLayout).setOnClickListener(this::onArrowClick);
        showDefaultData = true;

        refreshTitle();

    }

    /**
     * Passes the proposed mode with index -1 and empty text. Only a true result, or no listener at
     * all, flips the mode, resets the index and refreshes the title.
     */
    private void onTitleClick(View view){
        boolean select = !showDefaultData;
        boolean isSelect = true;
        if (onSelectListener != null) {
            isSelect = onSelectListener.onSelect(select,-1,"");
        }
        if (isSelect) {
            showDefaultData = !showDefaultData;
            selectedIndex = 0;
            refreshTitle();
        }
    }

    private void onArrowClick(View view){
        showDropDown();
    }

    /**
     * In default mode a new list of five options is built on every call. In the other mode
     * dataList is returned as is and may be null.
     */
    private List<String> getDroDownData() {
        if (!showDefaultData) {
            return dataList;
        }

        List<String> list = new ArrayList<>();
        list.add(StringDecoder.decode("", ""));
        list.add(StringDecoder.decode("", ""));
        list.add(StringDecoder.decode("", ""));
        list.add(StringDecoder.decode("", ""));
        list.add(StringDecoder.decode("", ""));

        return list;
    }

    /**
     * The listener gets the current mode, the chosen index and its text.
     */
    private void onItemSelected(int index, String text) {
        selectedIndex = index;
        selectedText.setText(text);
        if (onSelectListener != null) {
            onSelectListener.onSelect(showDefaultData,index,text);
        }
    }

    /**
     * Does nothing when there are no options. A click while the popup is showing closes it, and a
     * click while it is hidden opens a new one.
     */
    private void showDropDown() {
        if (null == getDroDownData() || getDroDownData().isEmpty()) {
            return;
        }

        if (popupView != null && popupView.isShow()) {
            popupView.dismiss();//如果显示，则隐藏
        } else {
            dropDownDialog = new CompetetionDropDownDialog(getContext());
            // The dialog marks the current selectedIndex, so reopening it shows the last pick.
            dropDownDialog.setItems(getDroDownData(),selectedIndex);
            dropDownDialog.setOnSelectListener((index, data) -> onItemSelected(index, data));
            popupView = new XPopup.Builder(getContext())
                    .hasShadowBg(false)
                    .atView(selectedText)
                    .watchView(selectedText)
                    .offsetY(getContext().getResources().getDimensionPixelOffset(DimenIds.dp_5))
                    .popupPosition(PopupPosition.Bottom)
                    .setPopupCallback(new SimpleCallback(){

                        @Override
                        public void onShow() {
                            // The arrow's selected state follows the popup: set on show and
                            // cleared on dismiss.
                            arrowIcon.setSelected(true);
                        }

                        @Override
                        public boolean onBackPressed() {
                            return false;
                        }

                        @Override
                        public void onDismiss() {
                            arrowIcon.setSelected(false);
                        }
                    })
                    .asCustom(dropDownDialog);
            popupView.show();
        }

    }

    /**
     * The selected text changes only when the index fits the current list. Otherwise, for example
     * when dataList is still null in the other mode, the old text stays.
     */
    public void refreshTitle() {
        titleText.setText(showDefaultData? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        if (getDroDownData() != null && getDroDownData().size() > selectedIndex) {
            selectedText.setText(getDroDownData().get(selectedIndex));
        }
    }

    /**
     * Only stores the list. Call refreshTitle afterwards to show its entry at selectedIndex.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.onSelectListener = listener;
    }

    /**
     * The boolean returned is used only for title clicks, where false cancels the mode switch.
     * Drop-down picks ignore it.
     */
    public interface OnSelectListener{
        boolean onSelect(boolean isDefault,int index,String data);
    }
}
