package com.fenlelia.vip.baselib.widget;

/**
 * 文字掩码
 */
public class MaskedCharSequence implements CharSequence {

    private CharSequence text;

    public MaskedCharSequence(CharSequence text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    /**
     * Every character reads as '*' while the length matches the wrapped text. subSequence
     * returns a masked view of the requested range.
     */
    @Override
    public char charAt(int index) {
        return '*';
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new MaskedCharSequence(text.subSequence(start, end));
    }
}
