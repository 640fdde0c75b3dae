package model;

import app.listener.InfoAndTextListener;
import app.news.api.NewsApi;
import callback2.HandlerResultCallback;
import net.welrolor.ApiResponse2;

/**
 * Sends a like to the server: type 0 likes a news item by its id, any other type likes a comment.
 * The listener gets the answer (onInfo) or the error text (onText).
 */
public class NewsModel {
    private final NewsApi api = new NewsApi();

    public void like(String id, int type, InfoAndTextListener listener) {
        HandlerResultCallback<ApiResponse2> callback = new HandlerResultCallback<ApiResponse2>() {
            @Override
            public void onData(ApiResponse2 data) {
                if (listener != null) listener.onInfo(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (listener != null) listener.onText(msg);
            }
        };
        if (type == 0) api.likeNews(id, callback);
        else api.likeComment(Integer.parseInt(id), callback);
    }
}
