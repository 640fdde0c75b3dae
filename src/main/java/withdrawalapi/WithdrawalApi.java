/*
 * getWithdrawalList sends a GET to the base URL plus a fixed path, carrying the caller's params
 * and the user id. It parses the reply into a WListBean and reports success or failure on the main
 * thread. The subscription is returned wrapped in an ImageRequestTag.
 */
package withdrawalapi;

import com.fenlelia.vip.common.api.ApiRepository;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.api.OnError;
import com.fenlelia.vip.user.data.WListBean;

import java.util.Map;

import app.strings.StringConstants;
import callback2.ResultCallback;
import codec.StringDecoder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import request.ImageRequestTag;
import rxhttp.RxHttp;

/**
 * The withdrawal history: one page of the user's withdrawals, as a WListBean.
 */
public class WithdrawalApi extends ApiRepository {
    /**
     * The path is concatenated once, when the class loads.
     */
    private static final String WITHDRAW_LIST_PATH = StringConstants.text111 + StringDecoder.decode("", "") + StringConstants.text144;

    public ImageRequestTag getWithdrawalList(Map<String, String> params, ResultCallback<WListBean> callback) {
        // Because of observeOn, both callback methods run on the main thread. params must be
        // non-null for addAll.
        return ImageRequestTag.of(getApi(RxHttp.get(getBaseUrl() + WITHDRAW_LIST_PATH)).addAll(params).add(StringDecoder.decode("", ""), getUidStr())
                .asResponse(WListBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        // Failures reach the callback as the error's code and message, not as the
                        // throwable.
                        callback.onFailed(error.getErrorCode(), error.getErrorMsg());
                    }
                }));
    }
}
