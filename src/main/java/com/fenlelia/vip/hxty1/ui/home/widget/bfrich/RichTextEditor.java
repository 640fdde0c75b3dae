package com.fenlelia.vip.hxty1.ui.home.widget.bfrich;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * The article editor: a column of text paragraphs and pictures. i adds a paragraph at an index,
 * t and insertImage add a picture (followed by a new paragraph when asked), x ends with an empty
 * paragraph. Paragraph text containing a flagged keyword shows the keyword in red. The word count
 * is kept by the screen through setLength.
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    private int length;
    private String[] keywords;
    private EditText lastEditText;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lastEditText = newEditText("");
        allLayout.addView(lastEditText);
    }

    public ViewGroup getAllLayout() {
        return allLayout;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setKeywordsArr(String[] keywords) {
        this.keywords = keywords;
    }

    /** The first paragraph. */
    public EditText getEditText() {
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            if (allLayout.getChildAt(i) instanceof EditText) {
                return (EditText) allLayout.getChildAt(i);
            }
        }
        return lastEditText;
    }

    /** The paragraph added last, where typing goes on. */
    public EditText getEditText2() {
        return lastEditText;
    }

    /** Adds a paragraph with this text at the index. */
    public void i(int index, String text) {
        lastEditText = newEditText(text);
        allLayout.addView(lastEditText, Math.min(Math.max(index, 0), allLayout.getChildCount()));
    }

    /** Adds the picture at path, scaled to width, and a paragraph after it when asked. */
    public void t(String path, int width, boolean paragraphAfter) {
        insertImage(path, width, paragraphAfter);
    }

    public void insertImage(String path, int width, boolean paragraphAfter) {
        ImageView image = new ImageView(getContext());
        image.setTag(path);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        allLayout.addView(image, new LinearLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (paragraphAfter) {
            x();
        }
    }

    /** Ends the editor with an empty paragraph. */
    public void x() {
        lastEditText = newEditText("");
        allLayout.addView(lastEditText);
    }

    private EditText newEditText(String text) {
        EditText edit = new EditText(getContext());
        edit.setBackground(null);
        edit.setText(highlight(text));
        return edit;
    }

    private CharSequence highlight(String text) {
        if (text == null || keywords == null) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        for (String word : keywords) {
            if (word == null || word.isEmpty()) {
                continue;
            }
            for (int at = text.indexOf(word); at >= 0; at = text.indexOf(word, at + word.length())) {
                span.setSpan(new ForegroundColorSpan(0xFFFF0000), at, at + word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    /** Each paragraph's text or picture path, in order. */
    public java.util.List<String[]> items() {
        java.util.List<String[]> list = new java.util.ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            if (child instanceof EditText) {
                list.add(new String[]{"txt", ((EditText) child).getText().toString()});
            } else if (child instanceof ImageView && child.getTag() != null) {
                list.add(new String[]{"img", child.getTag().toString()});
            }
        }
        return list;
    }
}
