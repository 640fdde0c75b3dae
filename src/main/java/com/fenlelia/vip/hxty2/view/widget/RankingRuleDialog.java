/*
 * Shows the entry rules for three expert ranking boards. onCreate sets the layout, centres the
 * window at wrap-content width, turns off dismissal on outside taps, wires the close button,
 * caches six rule texts and writes the three board titles. bindRule calls show() before filling
 * the texts, because Dialog runs onCreate on first show and the text fields are null until then.
 * Each rule value is read as a string and passed through NumberUtils.parseInt before being
 * inserted.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialRankRule;

import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.SkinColorRes;
import app.strings.StringConstants;

public class RankingRuleDialog extends Dialog {
    public RankingRuleDialog(@NonNull Context context) {
        // Uses SkinColorRes.common_dialog as the default theme.
        this(context, SkinColorRes.common_dialog);
    }

    /**
     * These are filled in onCreate and are null before the dialog has first been shown.
     */
    private TextView wRateLimitText;
    private TextView wRateWeeklyText;

    private TextView responseLimitText;
    private TextView responseWeeklyText;

    private TextView hitrowLimitText;
    private TextView hitrowWeeklyText;

    public RankingRuleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void bindRule(MaterialRankRule rule) {
        // Must come before the setText calls so that onCreate has populated the fields. With a
        // null rule the dialog still appears, showing the layout's default texts.
        show();
        if (rule != null) {
            String wRateListLimit = rule.getWRateListLimit();//排名数
            String wRateListLowestWeeklyPublish = rule.getWRateListLowestWeeklyPublish();//达到要求方案个数
            String wRateListLowestHitrate = rule.getWRateListLowestHitrate();//达到要求比率

            String responseListLimit = rule.getResponseListLimit();//排名数
            String responseListLowestWeeklyPublish = rule.getResponseListLowestWeeklyPublish();//达到要求方案个数
            String responseListLowestResponserate = rule.getResponseListLowestResponserate();//达到要求比率

            String hitrowListLimit = rule.getHitrowListLimit();//排名数
            String hitrowListLowestWeeklyPublish = rule.getHitrowListLowestWeeklyPublish();//达到要求方案个数
            String hitrowListLowestHitrowTimes = rule.getHitrowListLowestHitrowTimes();//达到要求次数

            // For example, a limit of "10" produces "·有料" + winRateName + "前10位的专家". Each weekly
            // line appends the minimum publish count and the threshold, with "%" or "次" after the
            // threshold.
            wRateLimitText.setText("·有料" + StringConstants.winRateName + "前" +  NumberUtils.parseInt(wRateListLimit) + "位的专家");
            wRateWeeklyText.setText("·最近7天发布有效方案≥" + NumberUtils.parseInt(wRateListLowestWeeklyPublish) +
                    "个，且" + StringConstants.winRateName + "≥" + NumberUtils.parseInt(wRateListLowestHitrate) + "%");

            responseLimitText.setText("·有料" + StringConstants.responseRateName + "前" +  NumberUtils.parseInt(responseListLimit) + "位的专家");
            responseWeeklyText.setText("·最近7天发布有效方案≥" + NumberUtils.parseInt(responseListLowestWeeklyPublish) +
                    "个，且" + StringConstants.responseRateName + "≥" + NumberUtils.parseInt(responseListLowestResponserate) + "%");

            hitrowLimitText.setText("·有料" + StringConstants.hitRowName + "数前" + NumberUtils.parseInt(hitrowListLimit) + "位专家");
            hitrowWeeklyText.setText("·最近7天发布有效方案≥" + NumberUtils.parseInt(hitrowListLowestWeeklyPublish) +
                    "个，且" + StringConstants.hitRowName + "数≥" + NumberUtils.parseInt(hitrowListLowestHitrowTimes) + "次");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutRes2.dialog_ranking_rule);

        Window window = getWindow();
        // Tapping outside does nothing, so the close button below is the way to dismiss from the
        // layout.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.gravity = Gravity.CENTER;
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        findViewById(IdRes2.btn_close).setOnClickListener(view -> {
            onCloseClick(view);
        });


        // These lookups must run after setContentView, because findViewById searches the content
        // just set.
        wRateLimitText = (TextView) findViewById(IdRes2.tv_w_rate_limit);
        wRateWeeklyText = (TextView) findViewById(IdRes2.tv_w_rate_weekly);
        responseLimitText = (TextView) findViewById(IdRes2.tv_response_limit);
        responseWeeklyText = (TextView) findViewById(IdRes2.tv_response_weekly);
        hitrowLimitText = (TextView) findViewById(IdRes2.tv_hitrow_limit);
        hitrowWeeklyText = (TextView) findViewById(IdRes2.tv_hitrow_weekly);


        ((TextView) findViewById(IdRes2.tv_primary_board_title)).setText(StringConstants.primaryBoardName + "榜");
        ((TextView) findViewById(IdRes2.tv_hitrow_board_title)).setText(StringConstants.hitRowName+ "榜");
        ((TextView) findViewById(IdRes2.tv_secondary_board_title)).setText(StringConstants.secondaryBoardName + "榜");
    }
}
