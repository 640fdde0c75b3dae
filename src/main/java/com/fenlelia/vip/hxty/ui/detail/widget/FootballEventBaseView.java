/*
 * Provides a horizontal row that shows a match-event icon with an optional repeat count. Each
 * subclass supplies only the layout, which the base inflates during construction before it looks
 * up the icon and count views. bindEvent then maps an event type to a drawable and shows or hides
 * the count text.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;

public abstract class FootballEventBaseView extends LinearLayout{

    private ImageView icon;

    private TextView countText;

    /**
     * This is called from the base constructor before subclass fields are initialised, so
     * implementations should return a constant. The layout must contain iv_event_icon and
     * tv_event_count.
     */
    protected abstract int getLayoutResId();

    public FootballEventBaseView(Context context) {
        this(context, null);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Inflating with this view as root attaches the layout's views as children of this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        icon = findViewById(IdRes2.iv_event_icon);
        countText = findViewById(IdRes2.tv_event_count);
    }

    /**
     * 根据事件类型返回对应图标, 未知类型返回0
     * */
    protected int iconResId(int eventType){
        // Types 1 through 11 each have a drawable; only type 4's comes from DrawableIds2.
        int res = 0;
        switch (eventType){
            case 1:
                res = DrawableIds.ic_event_type_1;
                break;
            case 2:
                res = DrawableIds.ic_event_type_2;
                break;
            case 3:
                res = DrawableIds.ic_event_type_3;
                break;
            case 4:
                res = DrawableIds2.ic_event_type_4;
                break;
            case 5:
                res = DrawableIds.ic_event_type_5;
                break;
            case 6:
                res = DrawableIds.ic_event_type_6;
                break;
            case 7:
                res = DrawableIds.ic_event_type_7;
                break;
            case 8:
                res = DrawableIds.ic_event_type_8;
                break;
            case 9:
                res = DrawableIds.ic_event_type_9;
                break;
            case 10:
                res = DrawableIds.ic_event_type_10;
                break;
            case 11:
                res = DrawableIds.ic_event_type_11;
                break;
        }
        return res;
    }

    public void bindEvent(int eventType, int count){
        // For an unknown type, the 0 from iconResId is passed straight to setImageResource.
        icon.setImageResource(iconResId(eventType));
        // A count of 3 shows "x3". A count of 1 or less clears the text and uses GONE, so the view
        // takes no space.
        if(count > 1){
            countText.setText("x"+count);
            countText.setVisibility(View.VISIBLE);
        }else {
            countText.setText("");
            countText.setVisibility(View.GONE);
        }
    }
}
