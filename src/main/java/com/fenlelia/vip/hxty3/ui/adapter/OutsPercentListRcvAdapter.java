/*
 * Binds OptionPercent rows into item_percent_list: the option name, a two-sided PercentLayout bar,
 * and one label for each side. setBarColors stores a stroke and tint color pair for each side from
 * MatchResources, and convert applies these stored fields to every row it binds. Rows bound before
 * setBarColors runs keep the colors of the previous call, or zero. When computeShare is true, the
 * labels show each side's share of A plus B instead of the raw strings, while the bar still gets
 * the raw strings.
 */
package com.fenlelia.vip.hxty3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty3.model.OptionPercent;
import com.fenlelia.vip.hxty3.widget.PercentLayout;

import java.util.List;

import codec.StringDecoder;

import app.drawable.MatchResources;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import app.util.BigDecimalUtils;

public class OutsPercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {
    /**
     * Colors for side A; they stay zero until setBarColors is called.
     */
    private int firstColorLeft;
    private int firstColorRight;
    /**
     * Colors for side B, set the same way.
     */
    private int secondColorLeft;
    private int secondColorRight;
    private boolean computeShare;

    public OutsPercentListRcvAdapter(List<OptionPercent> datas) {
        super(LayoutIds.item_percent_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent item, int position) {
        helper.setText(ViewIds.tv_name, item.getName());
        PercentLayout percentLayout = helper.getView(ViewIds.percent_layout);
        percentLayout.setLeftColors(firstColorLeft, firstColorRight);
        percentLayout.setRightColors(secondColorLeft, secondColorRight);
        percentLayout.setPercentStrings(item.getPercentA(), item.getPercentB());
        // Both raw strings are parsed only for the share calculation; the bar above has already
        // received the unparsed strings.
        float percentA = NumberUtils.parseFloat(item.getPercentA());
        float percentB = NumberUtils.parseFloat(item.getPercentB());
        String percentAStr;
        String percentBStr;
        if (computeShare) {
            float total = percentA + percentB;
            // If both sides parse to 0, the total is zero, so this branch avoids dividing by it
            // and uses fixed text instead.
            if (total == 0) {
                percentAStr = StringDecoder.decode("", "");
                percentBStr = StringDecoder.decode("", "");
            } else {
                // Each side is divided by the total with scale argument 2, then multiplied by 100
                // with scale argument 0, and a decoded suffix is appended.
                percentAStr = BigDecimalUtils.multiply5(BigDecimalUtils.divide3(percentA, total, 2), 100, 0) + StringDecoder.decode("", "");
                percentBStr = BigDecimalUtils.multiply5(BigDecimalUtils.divide3(percentB, total, 2), 100, 0) + StringDecoder.decode("", "");
            }
        } else {
            // Without share computation, the labels show exactly what the bar received.
            percentAStr = item.getPercentA();
            percentBStr = item.getPercentB();
        }
        helper.setText(ViewIds.tv_percent_a, percentAStr);
        helper.setText(ViewIds.tv_percent_b, percentBStr);
    }

    /**
     * Resolves the stroke and tint colors for both teams from one color type. Rows bound
     * afterwards use the new colors; rows already shown change only once they are rebound.
     */
    public void setBarColors(int colorType, int firstTeamType, int secondTeamType) {
        this.firstColorLeft = MatchResources.getTeamStrokeColor(colorType, firstTeamType);
        this.firstColorRight = MatchResources.getTeamTintColor(colorType, firstTeamType);
        this.secondColorLeft = MatchResources.getTeamStrokeColor(colorType, secondTeamType);
        this.secondColorRight = MatchResources.getTeamTintColor(colorType, secondTeamType);
    }
}
