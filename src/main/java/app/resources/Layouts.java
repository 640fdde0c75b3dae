package app.resources;

import com.fenlelia.vip.R;

/** layout resource ids read by the app under these names; each one is the id aapt gives the resource. */
public final class Layouts {
    public static final int activity_news_text_detail = R.layout.activity_news_text_detail;
    public static final int layout_detail_loading = R.layout.layout_detail_loading;
    public static final int layout_news_detail_header = R.layout.layout_news_detail_header;
}
