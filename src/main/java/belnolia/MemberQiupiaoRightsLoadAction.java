/*
 * ApiCallback for loading the member's Qiupiao rights, holding the MemberVM that failures are
 * reported to.
 */
package belnolia;

import com.fenlelia.vip.common.api.ApiCallback;
import com.fenlelia.vip.common.api.ApiError;
import com.fenlelia.vip.common.api.ConsumerDefaults;
import com.fenlelia.vip.user.ui.member.vm.MemberVM;

public final class MemberQiupiaoRightsLoadAction implements ApiCallback{
    public final MemberVM memberVM;
    public MemberQiupiaoRightsLoadAction(MemberVM memberVM) {
        this.memberVM = memberVM;
    }


    /**
     * Passes a wrapped API error and the stored view model to MemberVM's static
     * callQiupiaoRightsLoadSafely; accept and onError defer to ConsumerDefaults, with this
     * callback supplied as context.
     */
    @Override public final void onWrappedError(ApiError apiError) {
        MemberVM.callQiupiaoRightsLoadSafely(this.memberVM, apiError);
    }


    @Override
    public void accept(Object t) throws Exception {
        ConsumerDefaults.accept(this, t);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ConsumerDefaults.onError(this, e);
    }
}
