package shareapi;

import app.api2.UpdateCallbackConsumer;
import app.strings.StringConstants;

import callback2.ResultCallback;

import com.fenlelia.vip.common.api.RequestApi;
import com.fenlelia.vip.hxty1.data.ShareUrlData;

import io.reactivex.schedulers.Schedulers;

import rxhttp.RxHttp;

/** Asks the server's short-link service for a short link to a shared page. */
public class ShareUrlRequester extends RequestApi {
    private static final String SHORT_URL_PATH = StringConstants.text111 + "-news/shorturl";

    /** The long url and the page title go as parameters; the callback gets the short link's data. */
    public void fetchShortUrl(String url, String title, ResultCallback<ShareUrlData> callback) {
        getApi(RxHttp.get(getBaseUrl() + SHORT_URL_PATH))
                .add("url", url)
                .add("title", title)
                .asResponse(ShareUrlData.class)
                .subscribeOn(Schedulers.io())
                .subscribe(callback::onSuccess, new UpdateCallbackConsumer(callback));
    }
}
