package app.suspension;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.manager.levitation.suspension.SuspensionWindowDetailVM;

/** 悬浮详情请求错误分发，结果经 SuspensionWindowDetailVM.onQueryError 投递 */
public final class SuspensionDetailErrorConsumer implements ApiCallback {
    public final SuspensionWindowDetailVM viewModel;
    public SuspensionDetailErrorConsumer(SuspensionWindowDetailVM viewModel) { this.viewModel = viewModel; }

    /**
     * Passes the view model given at construction and the error to onQueryError; nothing else
     * is done here.
     */
    @Override
    public final void onWrappedError(ApiError e) {
        SuspensionWindowDetailVM.onQueryError(viewModel, e);
    }
}
