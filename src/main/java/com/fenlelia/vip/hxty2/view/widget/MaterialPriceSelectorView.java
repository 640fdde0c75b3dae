/*
 * Lets the user pick a price under one of three types and reports the chosen price and a matching
 * pay-type code. priceTypeSelector holds the current type index. Each click on it shows one of
 * three child pickers, sets the type label and clears all three pickers. getPrice reads the picker
 * that matches the current index, and getPayType combines that price with the same index.
 * setPublishRule should run before the user picks a price, because it sets the input limits and
 * loads the price lists into the two qz pickers.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;
import app.strings.StringConstants;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.widget.Selector;
import com.fenlelia.vip.hxty2.model.entity.MaterialPublishRule;

public class MaterialPriceSelectorView extends LinearLayout {
    /**
     * Its current index drives everything else: which child picker is visible, which picker
     * getPrice reads, and which code getPayType returns.
     */
    private MaterialPriceSelector priceTypeSelector;
    private MaterialPriceQzSelectorView qzSingleSelector;
    private MaterialPriceQzSelectorView qzDoubleSelector;
    private MaterialPriceQpSelectorView qpSelector;
    private TextView selectedTypeText;
    private TextView priceHintText;
    private TextView titleText;

    public MaterialPriceSelectorView(Context context) {
        this(context, null);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialPriceSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_reward_select, this,true);
        priceTypeSelector= (MaterialPriceSelector) findViewById(IdRes2.price_selector);
        qzSingleSelector= (MaterialPriceQzSelectorView) findViewById(IdRes2.price_qz_single_selector);
        qzDoubleSelector= (MaterialPriceQzSelectorView) findViewById(IdRes2.price_qz_double_selector);
        qpSelector= (MaterialPriceQpSelectorView) findViewById(IdRes2.price_qp_selector);
        selectedTypeText= (TextView) findViewById(IdRes2.selectType);
        priceHintText= (TextView) findViewById(IdRes2.priceHint);
        titleText= (TextView) findViewById(IdRes2.txt_title);
        titleText.setText(StringConstants.priceTitle);

        priceTypeSelector.bindChildClicks();
        priceTypeSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Each branch shows exactly one of the three child pickers and hides the other
                // two, so the picker on screen is the one that getPrice reads for that index.
                if(position==0){
                    qzSingleSelector.setVisibility(VISIBLE);
                    qzDoubleSelector.setVisibility(GONE);
                    qpSelector.setVisibility(GONE);
                    selectedTypeText.setText(ResourceUtils.getString(StringRes2.qz_single));
                }else if(position==1){
                    qzSingleSelector.setVisibility(GONE);
                    qzDoubleSelector.setVisibility(VISIBLE);
                    qpSelector.setVisibility(GONE);
                    selectedTypeText.setText(StringConstants.qzDoubleName);
                }else{
                    qzSingleSelector.setVisibility(GONE);
                    qzDoubleSelector.setVisibility(GONE);
                    qpSelector.setVisibility(VISIBLE);
                    selectedTypeText.setText(ResourceUtils.getString(StringRes2.qp_match));
                }
                // All three pickers are cleared on every switch, including the one just shown, so
                // a price chosen under an earlier type never carries over to the new type.
                qzSingleSelector.clearSelection();
                qzDoubleSelector.clearSelection();
                qpSelector.clearSelection();
            }
        });
        // Makes the single-price type the starting selection once the click listener is in place.
        priceTypeSelector.setSelectItem(0);
    }

    public String getPayType() {
        String price = getPrice();
        // An empty price or "0" always gives "0". Otherwise the index picks the code: 0 gives "2",
        // 1 gives "3", and any other index gives "1". For example, index 1 with price "50" returns
        // "3".
        if(!TextUtils.isEmpty(price) && !"0".equals(price)){
            if(priceTypeSelector.getCurrentSelected()==0){
                return "2";
            }else if(priceTypeSelector.getCurrentSelected()==1){
                return "3";
            }else{
                return "1";
            }
        }
        return "0";
    }

    public String getPrice() {
        int index = priceTypeSelector.getCurrentSelected();
        // Index 0 reads the single picker and 1 reads the double picker; any other index falls
        // through to qpSelector.
        return (index==0?qzSingleSelector:(index==1?qzDoubleSelector:qpSelector)).getSelectedPrice();
    }

    public void setPublishRule(MaterialPublishRule rule){
        // rule must be non-null. Both qz pickers share qzLimit, while qpSelector gets only
        // qpLimit; createPrices and setNewData are applied only to the two qz pickers.
        long qzLimit = NumberUtils.parseLong(rule.getQzLimit());
        long qpLimit = NumberUtils.parseLong(rule.getQpLimit());
        qpSelector.setMaxInput(qpLimit);
        qzSingleSelector.setMaxInput(qzLimit);
        qzDoubleSelector.setMaxInput(qzLimit);

        qzSingleSelector.createPrices();
        qzSingleSelector.setNewData(rule);
        qzDoubleSelector.createPrices();
        qzDoubleSelector.setNewData(rule);
        // Returns to the first type after the new limits and data are applied.
        priceTypeSelector.setSelectItem(0);
    }
}
