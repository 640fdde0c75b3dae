package community;

import com.fenlelia.vip.hxty1.data.ArticleBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.webimage.ClickSource;

/**
 * Reads an article's HTML body into what the detail page shows: the title, the HTML itself and
 * the picture sources in document order, which the picture viewer pages through.
 */
public final class HtmlParser {

    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    private HtmlParser() {
    }

    public static ClickSource parse(ArticleBean article) {
        ClickSource source = new ClickSource();
        source.setTitle(article.getTitle());
        String html = article.getContent();
        source.setHtml(html);
        List<String> images = new ArrayList<>();
        if (html != null) {
            Matcher m = IMG_SRC.matcher(html);
            while (m.find()) images.add(m.group(1));
        }
        source.setImages(images);
        return source;
    }
}
