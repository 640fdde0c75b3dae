package net.callback;

import codec.StringDecoder;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.common.api.RequestApi;

import java.util.Map;

import app.strings.StringConstants;
import callback2.ResultCallback;
import request.ImageRequestTag;

/**
 * GET requests of the profile pages whose response data is one object of a given type.
 */
public class RequestHelper extends RequestApi {
    public static final String PLAYER_INFO_URL = StringConstants.apiPrefix + StringDecoder.decode("", "");

    /** GET of the path under the base URL with the params; the data goes to the callback as the type. */
    public ImageRequestTag getRequest(String path, Map<String, ?> params, Class<?> type, ResultCallback callback) {
        return ImageRequestTag.of(queryEntity(false, params, path, type)
                .subscribe(callback::onSuccess, (OnError) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg())));
    }
}
