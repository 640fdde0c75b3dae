/*
 * Walks the editor's items in order, each a two-element array of kind and value, where kind "txt"
 * is text and any other kind is handled as a picture, and turns them into plain text, HTML or a
 * JSON array. Nothing is kept between calls.
 */
package helper;

import android.text.Html;
import android.text.TextUtils;

import com.fenlelia.vip.hxty1.ui.home.widget.bfrich.RichTextEditor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Reads an article editor: its text, its HTML (paragraphs and pictures), the HTML with uploaded
 * picture URLs in place of the local paths, and the JSON draft ({"txt":..} / {"img":..} entries).
 */
public final class RichTextHelper {
    private RichTextHelper() {
    }

    public static String getPlainText(RichTextEditor editor) {
        StringBuilder text = new StringBuilder();
        // Text items are joined with no separator, so paragraphs "ab" and "cd" give "abcd".
        // Pictures add nothing.
        for (String[] item : editor.items()) {
            if ("txt".equals(item[0])) {
                text.append(item[1]);
            }
        }
        return text.toString();
    }

    public static String getText(RichTextEditor editor) {
        return getPlainText(editor);
    }

    public static String getKeywordsText(RichTextEditor editor) {
        return getPlainText(editor);
    }

    /**
     * True only when some non-whitespace character is present, so null, "" and "  " all give
     * false.
     */
    public static boolean hasContent(String content) {
        return !TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim());
    }

    public static String getHtml(RichTextEditor editor) {
        return applyImageUrls(editor, null);
    }

    /**
     * Text becomes escaped <p> paragraphs, and empty text is skipped. A picture's path is replaced
     * by its mapped URL when urls holds that path, and kept as it is otherwise.
     */
    public static String applyImageUrls(RichTextEditor editor, Map<String, String> urls) {
        StringBuilder html = new StringBuilder();
        for (String[] item : editor.items()) {
            if ("txt".equals(item[0])) {
                if (!TextUtils.isEmpty(item[1])) {
                    html.append("<p>").append(Html.escapeHtml(item[1])).append("</p>");
                }
            } else {
                // A null map, as getHtml passes, keeps every picture path local.
                String src = urls != null && urls.containsKey(item[1]) ? urls.get(item[1]) : item[1];
                html.append("<img src=\"").append(src).append("\"/>");
            }
        }
        return html.toString();
    }

    public static String toJson(RichTextEditor editor) {
        JSONArray array = new JSONArray();
        try {
            for (String[] item : editor.items()) {
                // Each item becomes a one-key object keyed by its own kind, e.g. {"txt":"hi"}.
                array.put(new JSONObject().put(item[0], item[1]));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array.toString();
    }
}
