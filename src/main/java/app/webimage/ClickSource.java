package app.webimage;

import java.io.Serializable;
import java.util.List;

/**
 * The parsed body of an article (title, HTML, pictures), and the element types an element click
 * reports: every picture source here reports 2, the picture type the listeners open the viewer for.
 */
public class ClickSource implements Serializable {
    public static final int COMMENT_IMAGE = 2;
    public static final int ITEM = 2;
    public static final int INFO_LIST = 2;

    private String title;
    private String html;
    private List<String> images;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }
}
