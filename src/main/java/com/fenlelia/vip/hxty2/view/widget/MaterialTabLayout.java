/*
 * Shows a two-tab header with an optional dialog entry made of an icon and a label. Each tab is
 * identified by the value 55 or 66. A tab click first passes that value to the outside listener
 * and then moves the highlight through updateSelectedTab. The dialog entry is shown or hidden as a
 * pair, but only the icon can take a click listener.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import skin.ColorUtils;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

public class MaterialTabLayout extends RelativeLayout implements View.OnClickListener {
    private Context context;
    private OnTabClickListener tabClickListener;

    private TextView dialogTextView;
    private ImageView dialogIconView;
    private TextView secondTabView;
    private TextView firstTabView;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context is stored before initView runs, because initView and updateSelectedTab read
        // this field for inflating the layout and resolving colours.
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_tab, this,true);

        firstTabView= (TextView) findViewById(IdRes2.txt_tab_one);
        firstTabView.setOnClickListener(this);
        secondTabView= (TextView) findViewById(IdRes2.txt_tab_two);
        secondTabView.setOnClickListener(this);
        dialogIconView= (ImageView) findViewById(IdRes2.img_dialog_entry);
        dialogTextView=findViewById(IdRes2.txt_tab_dlg_entry);
        // The first tab starts highlighted; the outside listener is not called for this initial
        // state.
        updateSelectedTab(55);
    }

    /**
     * Both tabs are reset to the unselected colour with no background before one is highlighted. A
     * value other than 55 or 66 leaves both tabs unselected.
     */
    private void updateSelectedTab(int tab) {
        firstTabView.setTextColor(ColorUtils.getColor(context, ColorIds.color_BFA6A6));
        secondTabView.setTextColor(ColorUtils.getColor(context, ColorIds.color_BFA6A6));
        firstTabView.setBackground(null);
        secondTabView.setBackground(null);
        switch (tab) {
            case 55: {
                firstTabView.setTextColor(ColorUtils.getColor(context, ColorIds.color_ffffff));
                firstTabView.setBackground(ColorUtils.getDrawable(context, DrawableRes2.bg_tab_selected));
                break;
            }
            case 66:
                secondTabView.setTextColor(ColorUtils.getColor(context, ColorIds.color_ffffff));
                secondTabView.setBackground(ColorUtils.getDrawable(context, DrawableRes2.bg_tab_selected));
                break;
        }
    }

    public void setOnTabClickListener(OnTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * Only the icon gets the listener; dialogTextView is shown and hidden along with it but gets
     * no listener here.
     */
    public void addDialogShowListener(OnClickListener listener) {
        if(dialogIconView!=null){
            dialogIconView.setOnClickListener(listener);
        }
    }

    public void setDialogEntryShown(boolean isShown) {
        dialogIconView.setVisibility(isShown?VISIBLE:GONE);
        dialogTextView.setVisibility(isShown?VISIBLE:GONE);
    }

    @Override
    public void onClick(View view) {
        // setOnTabClickListener must be called before either tab can be clicked, because the
        // listener is called without a null check.
        if (view == null) return;
        int id = view.getId();
        if (id == IdRes2.txt_tab_one) {
            // The outside listener is notified before the highlight moves, and it is called even
            // when this tab is already selected.
            tabClickListener.onItemClick(view, 55);
            updateSelectedTab(55);
        } else if (id == IdRes2.txt_tab_two) {
            tabClickListener.onItemClick(view, 66);
            updateSelectedTab(66);
        }
    }

    public interface OnTabClickListener {
        void onItemClick(View tab, int tabValue);
    }
}
