/*
 * Mutable holder that DanmuManager reads when it builds the view for one danmu; the fields are
 * plain getters and setters.
 */
package danmu;

import android.graphics.Bitmap;

/** One danmu: type 0 is plain coloured text, type 1 a bubble with the text and up to three images. */
public class DanmuItem {
    private String text;
    private int type;
    /**
     * Opaque white as ARGB, used when no colour is set.
     */
    private int textColor = 0xFFFFFFFF;
    /**
     * For type 1, DanmuManager draws this to the left of the text.
     */
    private Bitmap bitmap;
    /**
     * For type 1, DanmuManager uses this as the view's background, when it is not null.
     */
    private Bitmap bitmap1;
    /**
     * For type 1, DanmuManager draws this to the right of the text.
     */
    private Bitmap bitmap2;

    public String getText() { return text; }
    public int getType() { return type; }
    public int getTextColor() { return textColor; }
    public Bitmap getBitmap() { return bitmap; }
    public Bitmap getBitmap1() { return bitmap1; }
    public Bitmap getBitmap2() { return bitmap2; }
    public void setText(String text) { this.text = text; }
    public void setType(int type) { this.type = type; }
    public void setTextColor(int textColor) { this.textColor = textColor; }
    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
    public void setBitmap1(Bitmap bitmap1) { this.bitmap1 = bitmap1; }
    public void setBitmap2(Bitmap bitmap2) { this.bitmap2 = bitmap2; }
}
