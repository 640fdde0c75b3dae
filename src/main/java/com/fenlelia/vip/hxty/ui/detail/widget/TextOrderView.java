/*
 * Builds a sortable column header: a text with an icon that reflects the sort state. Callers set
 * the index, state, text and optional width, then call bind() to inflate and fill the layout. A
 * click toggles the state between 2 and 3 and reports the new state and the column index to the
 * listener. The icon only changes when bind() runs again.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import skin.ColorUtils;

import kotlin.jvm.functions.Function2;

import app.resources4.DrawableIds;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class TextOrderView extends LinearLayout {

    /**
     * Receives (new sort state, column index) on each click; its return value is ignored.
     */
    Function2<Integer, Integer, Integer> sortListener;

    int width;
    int height;
    /**
     * 1 shows the default icon, 2 and 3 show the two direction icons, and any other value hides
     * the icon.
     */
    int sortState = 1;
    int index = 0;
    String text;

    public void setIndex(int i) {
        index = i;
    }

    public void setStatue(int i) {
        sortState = i;
    }

    public void setText(String txt) {
        text = txt;
    }

    public TextOrderView(Context context) {
        this(context, null);
    }

    public TextOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextOrderView setSortListener(Function2<Integer, Integer, Integer> o) {
        this.sortListener = o;
        return this;
    }

    public TextOrderView setWidth(int w) {
        width = w;
        return this;
    }

    /**
     * From 1 or 3 the state becomes 2, and from 2 it becomes 3, so the default state is never
     * reached again by clicking.
     */
    private void onItemClick(View view) {
        if (sortState == 2) {
            sortState = 3;
        } else {
            sortState = 2;
        }
        if (sortListener != null) {
            sortListener.invoke(sortState, index);
        }
    }

    public void bind() {
        // A second bind replaces the header made by the first instead of adding a copy.
        removeAllViews();
        // With attachToRoot true, inflate returns this view itself, so the click listener covers
        // the whole header and the lookups below search the freshly added children.
        View view = LayoutInflater.from(getContext())
                .inflate(LayoutRes2.layout_text_order, this, true);
        view.setOnClickListener(this::onItemClick);
        if (sortState == 1) {
            ((ImageView) view.findViewById(IdRes2.iv_order)).setImageDrawable(
                    ColorUtils.getDrawable(view.getContext(), DrawableIds.icon_paixu_moren));
        } else if (sortState == 2) {
            ((ImageView) view.findViewById(IdRes2.iv_order)).setImageDrawable(
                    ColorUtils.getDrawable(view.getContext(), DrawableIds.icon_paixu_xiashang));
        } else if (sortState == 3) {
            ((ImageView) view.findViewById(IdRes2.iv_order)).setImageDrawable(
                    ColorUtils.getDrawable(view.getContext(), DrawableIds.icon_paixu_reverse));
        } else {
            ((ImageView) view.findViewById(IdRes2.iv_order)).setVisibility(GONE);
        }
        TextView content = view.findViewById(IdRes2.content);
        content.setText(text == null ? "" : text);

        // A zero width or height keeps the container's layout-defined size for that dimension; for
        // example, setWidth(120) with height 0 changes only the width.
        if (width != 0 || height != 0) {
            LinearLayout container = view.findViewById(IdRes2.ll_container);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            if (width != 0) {
                params.width = width;
            }
            if (height != 0) {
                params.height = height;
            }
            // The params are set back on the container so the width and height changes above take
            // effect in layout.
            container.setLayoutParams(params);
        }
    }


}
