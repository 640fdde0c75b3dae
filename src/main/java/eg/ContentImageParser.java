/*
 * Scans HTML with one regex for img tags and collects each tag's double-quoted src value, in
 * document order.
 */
package eg;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The picture sources of an article's HTML, in order.
 */
public final class ContentImageParser {
    /**
     * Needs whitespace before src and double quotes around the value; single-quoted or unquoted
     * sources are not matched. For example, <IMG class="a" src="x.png"> gives x.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*\\ssrc=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private ContentImageParser() {
    }

    public static List<String> extractImagePaths(String html) {
        List<String> paths = new ArrayList<>();
        // Null HTML yields an empty list, never null.
        if (html == null) {
            return paths;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            paths.add(matcher.group(1));
        }
        return paths;
    }
}
