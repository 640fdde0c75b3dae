/*
 * Describes one price option by type, price text, and selected and enabled flags. The two
 * constants give the type strings QP and QZ.
 */
package com.fenlelia.vip.hxty2.model.entity;

public class MaterialPublishPrice {
    public static final String PRICE_TYPE_QP = "QP";
    public static final String PRICE_TYPE_QZ = "QZ";
    /**
     * This field is public and has no accessors, so callers read and write it directly.
     */
    public MaterialPublishRule.QzEntity entity;
    private String type;
    private String price;
    private boolean selected;
    private boolean enable;

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(String type) {
        this.type = type;
    }

}
