/*
 * Shows a four-item tab strip with three overlay icons and an indicator that slides under the
 * chosen tab. typeSelector supplies the items and the clicks. Each click first sets which icons
 * are visible for that position, then moves the indicator by setting its left margin, and only
 * then notifies the optional outside listener. getTypeSelected reads the current index straight
 * from typeSelector.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.DimenRes;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.strings.StringConstants;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.Selector;

public class MaterialRankTab extends FrameLayout {
    private Selector typeSelector;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    private ImageView indicatorIcon;
    private Selector.OnItemClickListener itemClickListener;
    public MaterialRankTab(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MaterialRankTab(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_rank_tab, this, true);
        typeSelector = (Selector) findViewById(IdRes2.rank_tab);
        firstIcon = (ImageView) findViewById(IdRes2.first);
        secondIcon = (ImageView) findViewById(IdRes2.second);
        thirdIcon = (ImageView) findViewById(IdRes2.third);
        indicatorIcon = (ImageView) findViewById(IdRes2.rank_seat);
        // Only firstIcon is hidden here; secondIcon and thirdIcon keep the visibility set in
        // layout_rank_tab.
        firstIcon.setVisibility(GONE);

        typeSelector.setItems(ResourceUtils.getString(StringRes2.lb_recommend), StringConstants.rankTabSecond,StringConstants.rankTabThird,StringConstants.rankTabFourth);
        // This runs before the listener below is registered, so the initial selection skips the
        // icon and indicator logic, and the indicator keeps its layout margin.
        typeSelector.setSelectItem(0);
        typeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 0 shows second and third, 1 shows only second, 2 shows only first, and
                // 3 shows first and third; any other value hides all three icons.
                switch (position){
                    case 0:
                        firstIcon.setVisibility(GONE);
                        thirdIcon.setVisibility(VISIBLE);
                        secondIcon.setVisibility(VISIBLE);
                        break;
                    case 1:
                        secondIcon.setVisibility(VISIBLE);
                        thirdIcon.setVisibility(GONE);
                        firstIcon.setVisibility(GONE);
                        break;
                    case 2:
                        firstIcon.setVisibility(VISIBLE);
                        thirdIcon.setVisibility(GONE);
                        secondIcon.setVisibility(GONE);
                        break;
                    case 3:
                        secondIcon.setVisibility(GONE);
                        thirdIcon.setVisibility(VISIBLE);
                        firstIcon.setVisibility(VISIBLE);
                        break;
                    default:
                        firstIcon.setVisibility(GONE);
                        thirdIcon.setVisibility(GONE);
                        secondIcon.setVisibility(GONE);
                        break;
                }
                // The margin is the position times the dp_40 dimension, multiplied as a float and
                // then truncated to int. For example, with dp_40 at 120 px, position 2 gives a 240
                // px left margin.
                setLayoutMargin((int)((float) position*ResourceUtils.getDimension(DimenRes.dp_40)));
                // The outside listener runs after the icons and the indicator are updated, so it
                // sees the new state.
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    private void setLayoutMargin(int margin) {
        if(indicatorIcon!=null) {
            // The cast needs the indicator's layout params to be FrameLayout params. Calling
            // setLayoutParams again makes the changed margin take effect in a new layout pass.
            LayoutParams layoutParams = (LayoutParams) indicatorIcon.getLayoutParams();
            layoutParams.leftMargin = margin;
            indicatorIcon.setLayoutParams(layoutParams);
        }
    }

    public int getTypeSelected() {
        return typeSelector.getCurrentSelected();
    }

    public void setOnItemClickListener(Selector.OnItemClickListener onItemClickListener) {
        // Only one outside listener is kept; a new call replaces it, and null is allowed because
        // the click handler checks for it.
        this.itemClickListener=onItemClickListener;
    }
}
