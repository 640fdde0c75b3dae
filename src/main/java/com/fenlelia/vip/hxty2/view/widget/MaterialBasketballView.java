/*
 * Reuses the parent's whole selection and confirm flow but offers three top-level chips instead of
 * four. It maps positions 0 to 2 to the all, hot and jc lists, so the five list is never shown.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilter;
import com.fenlelia.vip.hxty2.model.entity.MaterialFilterGroup;

import java.util.ArrayList;
import java.util.List;

import app.resources.StringRes2;
import app.strings.StringConstants;

public class MaterialBasketballView extends MaterialAllView {
    public MaterialBasketballView(@NonNull Context context) {
        super(context);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialBasketballView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected List<MaterialFilter> getDefaultData() {
        List<MaterialFilter> data = new ArrayList();
        MaterialFilter filter = new MaterialFilter(ResourceUtils.getString(StringRes2.material_basketball_all));
        filter.setSelected(true);
        filter.setLastSelected(true);
        filter.setLeagueId("");

        MaterialFilter filter3 = new MaterialFilter(ResourceUtils.getString(StringRes2.league_id_9));
        filter3.setLeagueId("9");

        MaterialFilter filter2 = new MaterialFilter(StringConstants.getText2());
        filter2.setLeagueId("6");

        data.add(filter);
        data.add(filter3);
        data.add(filter2);
        return data;
    }

    @Override
    protected List<MaterialFilter> getFilterList(int position) {
        if (filterGroup == null) {
            return new ArrayList();
        }

        if (position == 0) {
            return filterGroup.getAll();
        }
        if (position == 1) {
            return filterGroup.getHot();
        }
        if (position == 2) {
            return filterGroup.getJc();
        }
        return new ArrayList();
    }
}
