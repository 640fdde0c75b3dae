/*
 * Fixes the index strip's labels to the 27 entries A–Z plus # and adds a letter preview: each
 * newly touched letter is shown in the attached TextView and passed to the letter listener, and
 * the preview hides when the touch ends.
 */
package com.fenlelia.vip.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Arrays;

/**
 * The A–Z (and #) index strip of the area-number list. While a letter is touched it is shown large in
 * the letter view, and the listener hears it.
 */
public class IndexBar extends IndexView {
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private TextView letterView;
    private IndexBarLetterListener letterListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set once here; a later setIndexList call on this bar would replace these labels and
        // clear the selection.
        setIndexList(Arrays.asList(LETTERS));
    }

    public void setLetterView(TextView letterView) {
        this.letterView = letterView;
        // Hidden at once so the preview appears only while a touch is on the strip.
        letterView.setVisibility(View.GONE);
    }

    public void setLetterChangeListener(IndexBarLetterListener listener) {
        this.letterListener = listener;
    }

    @Override
    protected void onLetterTouched(String letter) {
        if (letterView != null) {
            // A null letter means the touch ended: the preview hides and no listener call follows.
            letterView.setVisibility(letter == null ? View.GONE : View.VISIBLE);
            if (letter != null) {
                letterView.setText(letter);
            }
        }
        if (letter != null && letterListener != null) {
            letterListener.onLetterChanged(letter);
        }
    }

    public interface IndexBarLetterListener {
        void onLetterChanged(String letter);
    }
}
