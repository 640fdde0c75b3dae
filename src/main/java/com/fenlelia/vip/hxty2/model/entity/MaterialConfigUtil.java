/*
 * Maps the String codes for play types, prophecy results, author level labels and platform labels
 * to display text and drawable resource ids. Every method is static and accepts a nullable code.
 * Text methods return "" and icon methods return 0 when the code is null or not one they handle,
 * so callers must treat "" and 0 as nothing to show. The groups reuse the same values "0" to "7",
 * so the result depends on which method is called, not on the code alone.
 */
package com.fenlelia.vip.hxty2.model.entity;

import app.resources.DrawableRes2;

import app.strings.StringConstants;

public class MaterialConfigUtil {

    // 预言玩法
    public static final String YP_RQ = "1";
    /**
     * Play-type codes; YP_RQ above and the four below are matched with equals in the two play-type
     * methods.
     */
    public static final String OP_SPF = "2";
    public static final String DXQ = "3";
    public static final String TC1 = "4";
    public static final String JC = "5";


    // 预言结果
    public static final String PROPHECY_RESULT_0 = "0";
    /**
     * Result codes run from "0" to "7"; only getProphecyResultIcon reads them, and several codes
     * share one icon.
     */
    public static final String PROPHECY_RESULT_1 = "1";
    public static final String PROPHECY_RESULT_2 = "2";
    public static final String PROPHECY_RESULT_3 = "3";
    public static final String PROPHECY_RESULT_4 = "4";
    public static final String PROPHECY_RESULT_5 = "5";
    public static final String PROPHECY_RESULT_6 = "6";
    public static final String PROPHECY_RESULT_7 = "7";


    // 等级标签
    // 名称 ，0 初级专家;  1 中级专家; 2 高级专家; 3 资深专家标签
    public static final String AUTHOR_LEVEL_LABEL_0 = "0";
    /**
     * Level codes; getLevelLabelIcon and getLevelLabelStr both handle all four values.
     */
    public static final String AUTHOR_LEVEL_LABEL_1 = "1";
    public static final String AUTHOR_LEVEL_LABEL_2 = "2";
    public static final String AUTHOR_LEVEL_LABEL_3 = "3";

    // 平台标签
    public static final String PLATFORM_LABEL_0 = "0";
    /**
     * Platform codes; only "1" to "3" have cases in getPlatformLabelIcon and getPlatformLabelStr,
     * so "0" yields 0 and "" like an unknown code.
     */
    public static final String PLATFORM_LABEL_1 = "1";
    public static final String PLATFORM_LABEL_2 = "2";
    public static final String PLATFORM_LABEL_3 = "3";








    /**
     * Compares with OP_SPF.equals(playType), so a null argument falls through every branch to ""
     * without throwing. Here DXQ returns a literal and YP_RQ the basketball-specific text, whereas
     * getPlayTypeStr uses getDxqText and ypRqText.
     */
    public static String getBasketballPlayTypeStr(String playType) {

        if (OP_SPF.equals(playType)) {
            return StringConstants.opSpfText;
        } else if (YP_RQ.equals(playType)) {
            return StringConstants.basketballYpRqText;
        } else if (DXQ.equals(playType)) {
            return "总分";
        } else if (TC1.equals(playType)) {
            return StringConstants.tc1Text;
        } else if (JC.equals(playType)) {
            return StringConstants.getJcText();
        }
        return "";
    }

    /**
     * Uses the same codes as the basketball variant; for example, "3" gives
     * StringConstants.getDxqText() here but a fixed literal there.
     */
    public static String getPlayTypeStr(String playType) {

        if (OP_SPF.equals(playType)) {
            return StringConstants.opSpfText;
        } else if (YP_RQ.equals(playType)) {
            return StringConstants.ypRqText;
        } else if (JC.equals(playType)) {
            return StringConstants.getJcText();
        } else if (TC1.equals(playType)) {
            return StringConstants.tc1Text;
        } else if (DXQ.equals(playType)) {
            return StringConstants.getDxqText();
        }
        return "";
    }

    public static int getProphecyResultIcon(String prophecyResult) {

        int iconResId = 0;
        // Switching on a null String throws NullPointerException, so null is turned away first and
        // gets 0.
        if (prophecyResult == null) {
            return iconResId;
        }
        switch (prophecyResult) {
            // Code "0" and any unlisted code leave iconResId at 0.
            case PROPHECY_RESULT_0:
                break;

            case PROPHECY_RESULT_1:
                // Codes "1" and "2" share resultDecidedIcon, and "3", "4" and "7" share
                // resultPushIcon; for example, "4" returns resultPushIcon.
                iconResId = DrawableRes2.resultDecidedIcon;
                break;

            case PROPHECY_RESULT_2:
                iconResId = DrawableRes2.resultDecidedIcon;
                break;

            case PROPHECY_RESULT_3:
                iconResId = DrawableRes2.resultPushIcon;
                break;

            case PROPHECY_RESULT_4:
                iconResId = DrawableRes2.resultPushIcon;
                break;

            case PROPHECY_RESULT_5:
                iconResId = DrawableRes2.resultCancelIcon;
                break;

            case PROPHECY_RESULT_6:
                iconResId = DrawableRes2.resultErrorIcon;
                break;

            case PROPHECY_RESULT_7:
                iconResId = DrawableRes2.resultPushIcon;
                break;

        }

        return iconResId;
    }

    public static int getLevelLabelIcon(String level) {

        int iconResId = 0;
        // The null check must come before the switch, which would raise NullPointerException on a
        // null String.
        if (level == null) {
            return iconResId;
        }
        switch (level) {
            case AUTHOR_LEVEL_LABEL_0:
                iconResId = DrawableRes2.juniorExpertIcon;
                break;

            case AUTHOR_LEVEL_LABEL_1:
                iconResId = DrawableRes2.intermediateExpertIcon;
                break;

            case AUTHOR_LEVEL_LABEL_2:
                iconResId = DrawableRes2.seniorExpertIcon;
                break;

            case AUTHOR_LEVEL_LABEL_3:
                iconResId = DrawableRes2.veteranExpertIcon;
                break;

        }

        return iconResId;
    }

    public static String getLevelLabelStr(String level) {

        // Starts as "", which is also the result for a null or unknown level; for example, "2"
        // returns "高级专家".
        String txt = "";
        if (level == null) {
            return txt;
        }
        switch (level) {
            case AUTHOR_LEVEL_LABEL_0:
                txt = "初级专家";
                break;

            case AUTHOR_LEVEL_LABEL_1:
                txt = "中级专家";
                break;

            case AUTHOR_LEVEL_LABEL_2:
                txt = "高级专家";
                break;

            case AUTHOR_LEVEL_LABEL_3:
                txt = "资深专家";
                break;

        }

        return txt;
    }

    public static int getPlatformLabelIcon(String level) {

        int iconResId = 0;
        if (level == null) {
            return iconResId;
        }
        switch (level) {
            case PLATFORM_LABEL_1:
                iconResId = DrawableRes2.mediaLabelIcon;
                break;

            case PLATFORM_LABEL_2:
                iconResId = DrawableRes2.proPlayerLabelIcon;
                break;

            case PLATFORM_LABEL_3:
                iconResId = DrawableRes2.professionalLabelIcon;
                break;

        }

        return iconResId;
    }

    public static String getPlatformLabelStr(String level) {

        String txt = "";
        if (level == null) {
            return txt;
        }
        switch (level) {
            case PLATFORM_LABEL_1:
                txt = "媒体大咖";
                break;

            case PLATFORM_LABEL_2:
                txt = "职业球员";
                break;

            case PLATFORM_LABEL_3:
                // Code "3" builds its text by appending StringConstants.professionalLabelSuffix to
                // a fixed prefix, so changing that constant changes this label.
                txt = "专业" + StringConstants.professionalLabelSuffix;
                break;

        }

        return txt;
    }

}
