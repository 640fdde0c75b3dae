/*
 * Shows the header of an index history block: a clickable company area with its name, a type
 * label, and three stats rows. Each row takes a home, draw and away value. Each constructor
 * inflates the layout into this frame and caches the child views. The public setters then write
 * into those cached views, and each setter does nothing if its view was not found in the layout.
 */
package com.fenlelia.vip.hxty.ui.detail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.fenlelia.vip.baselib.utils.ValueUtils;
import com.fenlelia.vip.common.widget.MultTextView;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

public class IndexHistoryHeadView extends SkinCompatFrameLayout {

    private View companyView;
    private TextView companyNameView;
    private TextView typeNameView;
    private MultTextView<String> firstStatsView;
    private MultTextView<String> secondStatsView;
    private MultTextView<String> thirdStatsView;

    /**
     * Each of the three constructors runs initViews after super, so the view is ready whichever
     * one the framework or caller uses.
     */
    public IndexHistoryHeadView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public IndexHistoryHeadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The stats rows are assigned to MultTextView<String> straight from their ids, a cast lint
     * cannot match against the layout, so that check is silenced here.
     */
    @SuppressLint("WrongViewCast")
    private void initViews() {
        LayoutInflater.from(getContext())
                .inflate(LayoutRes2.layout_index_history_head, this, true);

        companyView = findViewById(IdRes2.ll_company);
        companyNameView = findViewById(IdRes2.tv_company_name);
        typeNameView = findViewById(IdRes2.tv_type_name);
        // These three views keep their generic type, so setTexts below accepts String arrays
        // without further casts.
        firstStatsView = findViewById(IdRes2.mtv_first_stats);
        secondStatsView = findViewById(IdRes2.mtv_second_stats);
        thirdStatsView = findViewById(IdRes2.mtv_third_stats);
    }

    /**
     * Passes the three values to the first stats row as one array in home, draw, away order, each
     * run through ValueUtils.nullToEmpty first.
     */
    public void setFirstStats(String home, String draw, String away) {
        if(firstStatsView != null) {
            firstStatsView.setTexts(new String[] {
                    ValueUtils.nullToEmpty(home),
                    ValueUtils.nullToEmpty(draw),
                    ValueUtils.nullToEmpty(away),
            });
        }
    }

    /**
     * Works like setFirstStats but targets the second row; the rows are independent, so a caller
     * may fill any of them in any order.
     */
    public void setSecondStats(String home, String draw, String away) {
        if(secondStatsView != null) {
            secondStatsView.setTexts(new String[] {
                    ValueUtils.nullToEmpty(home),
                    ValueUtils.nullToEmpty(draw),
                    ValueUtils.nullToEmpty(away),
            });
        }
    }

    public void setThirdStats(String home, String draw, String away) {
        if(thirdStatsView != null) {
            thirdStatsView.setTexts(new String[] {
                    ValueUtils.nullToEmpty(home),
                    ValueUtils.nullToEmpty(draw),
                    ValueUtils.nullToEmpty(away),
            });
        }
    }

    /**
     * The listener goes on the whole company container rather than the name text, so taps anywhere
     * in that area reach it.
     */
    public void setCompanyClickListener(OnClickListener listener) {
        if(companyView != null) {
            companyView.setOnClickListener(listener);
        }
    }

    public void setCompanyName(String name) {
        if(companyNameView != null) {
            companyNameView.setText(ValueUtils.nullToEmpty(name));
        }
    }

    public void setTypeName(String name) {
        if(typeNameView != null) {
            typeNameView.setText(ValueUtils.nullToEmpty(name));
        }
    }
}
