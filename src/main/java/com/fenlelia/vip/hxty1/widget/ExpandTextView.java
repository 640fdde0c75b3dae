/*
 * Shows text clipped to a line limit with a tappable expand label, and on tap shows the full text
 * with a collapse label. setCloseText measures the text with StaticLayout against the width given
 * to setLayoutWidth and trims it until the ellipsis and label fit. The expand span's handler lifts
 * the limit and calls setExpandText, whose collapse span restores collapsedLines and calls
 * setCloseText again. fullText is shared by both paths, and setLayoutWidth must be called before
 * either setter so that measuring uses the real width.
 */
package com.fenlelia.vip.hxty1.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的TextView.
 */
public class ExpandTextView extends AppCompatTextView {

    private String fullText;

    private int width = 0;
    /**
     * Line limit restored on collapse. The public setMaxLines override updates it, while the
     * expand and collapse handlers call super.setMaxLines so they do not overwrite it.
     */
    private int collapsedLines = 3;

    private SpannableString expandSpan = null;
    private SpannableString collapseSpan = null;

    private String expandLabel = "  [展开]";
    private String collapseLabel = "  [收起]";


    public ExpandTextView(Context context) {
        super(context);
        initExpandSpan();
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initExpandSpan();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initExpandSpan();
    }


    /**
     * Builds a throwaway layout to count lines the way this view would wrap them, using the stored
     * width minus horizontal padding and the view's paint and line spacing.
     */
    private Layout createLayout(String text) {
        return new StaticLayout(text, getPaint(), width - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
    }

    private void initExpandSpan() {
        String linkText = expandLabel;
        expandSpan = new SpannableString(linkText);
        expandSpan.setSpan(new DisposableHolder(getContext(), this::onExpandClick), 0, linkText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void initCollapseSpan() {
        String linkText = collapseLabel;
        collapseSpan = new SpannableString(linkText);
        collapseSpan.setSpan(new DisposableHolder(getContext(), this::onCollapseClick), 0, linkText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private void onExpandClick(View widget) {
        super.setMaxLines(Integer.MAX_VALUE);
        setExpandText(fullText);
    }

    private void onCollapseClick(View widget) {
        super.setMaxLines(collapsedLines);
        setCloseText(fullText);
    }


    public void setLayoutWidth(int width) {
        this.width = width;
    }


    public void setCloseText(CharSequence text) {
        if (expandSpan == null) {
            initExpandSpan();
        }
        fullText = text.toString();

        String displayText = new StringBuilder(fullText).toString();
        boolean hasExpansionHint = false;

        int maxLines = getMaxLines();
        // getMaxLines returns -1 when no line-count limit is set; then the text is shown whole
        // with no label.
        if (maxLines != -1) {
            Layout layout = createLayout(displayText);
            if (layout.getLineCount() > maxLines) {
                hasExpansionHint = true;

                displayText = (fullText.substring(0, layout.getLineEnd(maxLines - 1))).trim();

                String ss = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + expandSpan;
                // 逐字截断，直到加上省略号和展开标记后不超过最大行数
                while (createLayout(ss).getLineCount() > maxLines) {
                    // Each pass drops the last character of displayText and rebuilds the measured
                    // string with the label's plain text; an empty displayText stops the loop even
                    // if the label alone still overflows.
                    int lastIndex = displayText.length() - 1;
                    if (lastIndex == -1) {
                        break;
                    }
                    displayText = displayText.substring(0, lastIndex);
                    ss = displayText + "..." + expandSpan;
                }
                // The ellipsis is added here and the clickable label is appended after setText, so
                // the shown text matches the string that was measured.
                displayText += "...";
            }

        }

        super.setText(displayText);

        if (hasExpansionHint) {
            append(expandSpan);
            // LinkMovementMethod lets spans in the text receive taps; without it the label would
            // not react.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setExpandText(String text) {
        if (collapseSpan == null) {
            initCollapseSpan();
        }
        Layout layout = createLayout(text);
        // If appending the label would add a line, the label goes on its own line after a newline;
        // otherwise it follows the text directly.
        boolean hasCollapseHint = createLayout(text + collapseLabel).getLineCount() > layout.getLineCount();
        super.setText(hasCollapseHint ? fullText + "\n" : fullText);
        append(collapseSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.collapsedLines = maxLines;
        super.setMaxLines(maxLines);
    }
}
