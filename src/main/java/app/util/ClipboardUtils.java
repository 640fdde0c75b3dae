/*
 * Copies plain text to the system clipboard under a fixed label. It does nothing for a null
 * context or empty text, and any failure is printed and swallowed.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪贴板工具类
 * 提供复制文本到剪贴板的功能
 */
public class ClipboardUtils {

    /**
     * 复制文本到剪贴板
     *
     * @param context 上下文
     * @param text    要复制的文本
     */
    public static void copyToClipboard(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }

        // The catch also covers a null ClipboardManager, so the copy fails quietly instead of
        // crashing.
        try {
            // 获取系统剪贴板服务
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            // 创建ClipData对象
            ClipData clipData = ClipData.newPlainText("Label", text);

            // 设置剪贴板内容
            clipboardManager.setPrimaryClip(clipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
