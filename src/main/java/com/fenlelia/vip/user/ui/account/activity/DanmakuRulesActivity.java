/*
 * Shows a static page of danmaku rules. The title comes from a string resource formatted with the
 * app name, and the body is one SpannableStringBuilder set into a single TextView. findViews looks
 * up both views, initViewModel builds the text and initData wires the title bar, so the text step
 * relies on findViews having run first. Each numbered rule is styled by createBoldColoredText,
 * while the intro and closing paragraphs keep the TextView's default style.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.widget.CommonTitleBar;

import skin.ColorUtils;

import app.res3.ColorResources;
import res.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

/**
 * 弹幕规则
 */
public class DanmakuRulesActivity extends SystemBarActivity {
    private CommonTitleBar titleBar;
    private TextView rulesText;

    /**
     * Static entry point that passes no extras, since all page content is built locally.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, DanmakuRulesActivity.class));
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }

    @Override
    protected void initData() {
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onTitleBarAction(View v, int action, String title) {
                // Actions 1 and 2 both close the page; any other action code is ignored.
                switch (action) {
                    case 2: {
                        finish();
                        break;
                    }

                    case 1: {
                        finish();
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.lg9;
    }

    @Override
    protected void initViewModel() {
        // The app name is read once and spliced into rule 6, so that rule follows whatever
        // getAppName returns when the page is built.
        String appName = ResourceUtils.getAppName();
        SpannableStringBuilder spl = new SpannableStringBuilder();
        spl.append("    为维护良好的弹幕氛围，让观众有更好的观看体验，我们将对弹幕内容作出如下规定， " +
                "望大家严格遵守，共创和谐文明的直播氛围。\n");
        // Each rule string starts and ends with a newline, so two consecutive rules are separated
        // by a blank line, e.g. rule 1's trailing "\n" plus rule 2's leading "\n".
        spl.append(createBoldColoredText("\n1、严禁发送广告类弹幕；\n"));
        spl.append(createBoldColoredText("\n2、严禁发送涉政、反动言论类弹幕；\n"));
        spl.append(createBoldColoredText("\n3、严禁发送引战、人身攻击、嘲讽特定人群或者地域歧视类弹幕；\n"));
        spl.append(createBoldColoredText("\n4、严禁利用特殊文字、符号等恶意刷屏；\n"));
        spl.append(createBoldColoredText("\n5、严禁发送恶意抹黑平台及宣传其他平台或主播类弹幕；\n"));
        spl.append(createBoldColoredText("\n6、严禁假冒" + appName + "官方工作人员发送弹幕；\n"));
        spl.append(createBoldColoredText("\n7、严禁宣传淫秽色情及其他违反相关法律法规规定内容的弹幕；\n"));
        spl.append(createBoldColoredText("\n8、严禁通过弹幕传播国家、网站及重要人物的不实信息和新闻。\n"));
        spl.append("\n对于违反上诉规定的弹幕内容，管理员将根据情节严重对账号进行封禁处理，望大家相互监督，积极举报，共同建立一个纯净文明的直播平台。");
        rulesText.setText(spl);
    }

    @Override
    protected void findViews() {
        titleBar = (CommonTitleBar) findViewById(ViewIds.lf);
        String format = ResourceUtils.getFormattedString(StringIds.om, ResourceUtils.getAppName());
        titleBar.setCenterTitle(format);

        rulesText = (TextView) findViewById(ViewIds.j8l);
    }

    @Override
    protected void onViewClick(View v) {
    }

    /**
     * Covers the whole string, from 0 to its length, with a bold span and a foreground color span.
     * The color is the skin color resolved against this activity at build time.
     */
    private SpannableString createBoldColoredText(String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ColorUtils.getColor(this, ColorResources.skin_2C2A29_E5FFFFFF)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
