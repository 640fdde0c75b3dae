/*
 * Bundles a string with layout values such as alignment, margins, paddings, line spacing and size
 * limits. The values are read through getters, and some are set through chained setters. length
 * and toString read the wrapped string and treat null as empty.
 */
package app.widget;

import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * A String of text together with its layout options (alignment, margins, paddings, line spacing
 * and size limits).
 */
public class TextSpec implements CharSequence {
	/**
	 * Layout values are plain ints with no unit or range check; they default to 0, and align
	 * defaults to null.
	 */
	private int lineSpacing;
	private String text;
	private int maxWidth;
	private int marginLeft;
	private Paint.Align align;
	private int marginTop;
	private int paddingLeft;
	private int paddingRight;
	private int paddingTop;
	private int paddingBottom;
	private int maxHeight;

	public TextSpec() {
		this.text = text;
	}

	public TextSpec(String text) {
		this.text = text;
	}

	/**
	 * Sets the text and lineSpacing together; all other values stay 0 or null until set.
	 */
	public TextSpec(String text, int lineSpacing) {
		this.text = text;
		this.lineSpacing = lineSpacing;
	}

	public Paint.Align getAlign() {
		return align;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public int getMaxWidth() {
		return maxWidth;
	}

	@Override
	public char charAt(int index) {
		return 0;
	}

	public int getPaddingRight() {
		return paddingRight;
	}

	public int getPaddingLeft() {
		return paddingLeft;
	}

	public int getPaddingBottom() {
		return paddingBottom;
	}

	public int getPaddingTop() {
		return paddingTop;
	}

	public int getLineSpacing() {
		return lineSpacing;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public int getMaxHeight() {
		return maxHeight;
	}

	/**
	 * Setters return this so calls can be chained, e.g. new
	 * TextSpec(s).setPaddingTop(4).setMaxHeight(40).
	 */
	public TextSpec setPaddingBottom(int paddingBottom) {
		this.paddingBottom = paddingBottom;
		return this;
	}

	public TextSpec setPaddingTop(int paddingTop) {
		this.paddingTop = paddingTop;
		return this;
	}

	public TextSpec setLineSpacing(int lineSpacing) {
		this.lineSpacing = lineSpacing;
		return this;
	}

	public TextSpec setMarginLeft(int left) {
		this.marginLeft = left;
		return this;
	}

	public TextSpec setMaxHeight(int maxHeight) {
		this.maxHeight = maxHeight;
		return this;
	}

	@Override
	public int length() {
		// A null text counts as length 0, which matches the empty string from toString.
		return text == null ? 0 : text.length();
	}

	@NonNull
	@Override
	public CharSequence subSequence(int start, int end) {
		return null;
	}

	@NonNull
	@Override
	public String toString() {
		return text == null ? "" : text;
	}
}
