/*
 * Deprecated filter grid that supplies the base filter view with four columns and five preset
 * options. The first option starts selected and last-selected with an empty id, and the others
 * carry ids "0" to "3". The discount code is stored in the league id field, so whatever reads this
 * filter finds the code there.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringConstants;

@Deprecated
public class MaterialDiscountView extends BaseFilterView {
    public MaterialDiscountView(@NonNull Context context) {
        super(context);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialDiscountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getColumnCount() {
        return 4;
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> data = new ArrayList<>();
        // Marking the first entry both selected and last-selected makes it the starting choice.
        MaterialFilter all = new MaterialFilter("全部");
        all.setSelected(true);
        all.setLastSelected(true);
        all.setLeagueId("");
        MaterialFilter free = new MaterialFilter("免费");
        free.setLeagueId("0");
        MaterialFilter lots = new MaterialFilter("球票");
        lots.setLeagueId("1");
        MaterialFilter stars = new MaterialFilter("球钻");
        stars.setLeagueId("2");
        MaterialFilter special = new MaterialFilter(StringConstants.text185);
        special.setLeagueId("3");

        data.add(all);
        data.add(free);
        data.add(lots);
        data.add(stars);
        data.add(special);
        return data;
    }
}
