package app.clicklisten;

/**
 * Tap on one picture of a post's or article's picture grid; position is the picture's index.
 */
public interface FaceClickListener {
    void onFaceClick(int position);
}
