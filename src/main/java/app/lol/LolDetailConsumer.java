/*
 * Error callback tied to one LolDetailVM. Wrapped API errors are passed, with that view model, to
 * the static LolDetailVM.onPlayersError. Accepted values and raw throwables go, with this
 * instance, through the ConsumerDefaults helpers.
 */
package app.lol;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.hxty3.vm.lol.LolDetailVM;

public final class LolDetailConsumer implements ApiCallback {
    public final LolDetailVM viewModel;

    public LolDetailConsumer(LolDetailVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onWrappedError(ApiError error) {
        LolDetailVM.onPlayersError(viewModel, error);
    }

    @Override
    public void accept(Object value) throws Exception {
        ConsumerDefaults.acceptError(this, value);
    }

    @Override
    public void onError(Throwable throwable) throws Exception {
        ConsumerDefaults.wrapAndHandle(this, throwable);
    }
}
