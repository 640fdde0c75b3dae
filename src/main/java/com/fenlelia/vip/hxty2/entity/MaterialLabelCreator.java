/*
 * Builds MaterialLabel values from string codes: platform and level each match a few fixed codes
 * and return null for anything else. Every label uses the same background drawable; colors are
 * resolved on each call from ResourceUtils.getContext, and each call creates a new object.
 */
package com.fenlelia.vip.hxty2.entity;

import com.fenlelia.vip.baselib.utils.ResourceUtils;

import skin.ColorUtils;

import app.resources2.ColorResources;
import app.resources2.DrawableIds;

import app.strings.StringConstants;

public class MaterialLabelCreator {

    /**
     * Codes "1", "2" and "3" give labels; "1" and "2" use color_f26161, while "3" uses the theme
     * color and its name ends with StringConstants.C1. The constant is on the left of equals, so
     * platform(null) or platform("4") returns null instead of throwing, and callers must check.
     */
    public static MaterialLabel platform(String platform) {
        MaterialLabel label = null;
        if ("1".equals(platform)) {
            label = new MaterialLabel("\u5a92\u4f53\u5927\u5496", DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_f26161));
        } else if ("2".equals(platform)) {
            label = new MaterialLabel("\u804c\u4e1a\u7403\u5458", DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_f26161));
        } else if ("3".equals(platform)) {
            label = new MaterialLabel("\u4e13\u4e1a" + StringConstants.C1, DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_theme_color));
        }
        return label;
    }

    /**
     * Codes "0" to "3" differ only in the name; drawable and color are the same for every level,
     * and any other code, null included, gives null.
     */
    public static MaterialLabel level(String level) {
        MaterialLabel label = null;
        if ("0".equals(level)) {
            label = new MaterialLabel("\u521d\u7ea7\u4e13\u5bb6", DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_f26161));
        } else if ("1".equals(level)) {
            label = new MaterialLabel("\u4e2d\u7ea7\u4e13\u5bb6", DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_f26161));
        } else if ("2".equals(level)) {
            label = new MaterialLabel("\u9ad8\u7ea7\u4e13\u5bb6", DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_f26161));
        } else if ("3".equals(level)) {
            label = new MaterialLabel("\u8d44\u6df1\u4e13\u5bb6", DrawableIds.bg_material_continue_red2_skin,
                    ColorUtils.getColor(ResourceUtils.getContext(), ColorResources.color_f26161));
        }
        return label;
    }
}
