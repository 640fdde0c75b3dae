/*
 * An error consumer that holds a loading dialog, a Kotlin callback and a LiveDataWrap.
 * onWrappedError passes all three with the ErrorInfo to BaseViewModel.dispatchResultSafely. accept
 * and onError hand this instance and the raw value or throwable to ErrorConsumers helpers. It
 * matches DialogResultCallbackD except for that dispatch call.
 */
package app.mission;

import com.fenlelia.vip.common.api.ErrorConsumer;
import com.fenlelia.vip.common.api.ErrorConsumers;
import com.fenlelia.vip.common.api.ErrorInfo;
import com.fenlelia.vip.common.base.BaseViewModel;
import com.fenlelia.vip.common.dialog.LoadingNewDialog;
import com.fenlelia.vip.common.livedata.LiveDataWrap;

import kotlin.jvm.functions.Function1;

public final class DialogResultCallbackE implements ErrorConsumer {
    /**
     * The fields are final and set once in the constructor, so every error this instance handles
     * goes to the same dialog, callback and LiveDataWrap.
     */
    public final LoadingNewDialog dialog;
    public final Function1 callback;
    public final LiveDataWrap liveData;

    public DialogResultCallbackE(LoadingNewDialog dialog, Function1 callback,
                                      LiveDataWrap liveDataWrap) {
        this.dialog = dialog;
        this.callback = callback;
        this.liveData = liveDataWrap;
    }

    @Override
    public final void onWrappedError(ErrorInfo errorInfo) {
        BaseViewModel.dispatchResultSafely(this.dialog, this.callback, this.liveData, errorInfo);
    }

    @Override
    public void accept(Object t) throws Exception {
        ErrorConsumers.acceptError(this, t);
    }

    @Override
    public void onError(Throwable e) throws Exception {
        ErrorConsumers.wrapAndHandle(this, e);
    }
}
