package app.provider;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The live module's anchor-application service at the router path "/LIVE/AnchorApplyProvider":
 * it tells whether the signed-in user is an anchor and starts the application.
 */
public interface SysaVioProvider extends IProvider {

    void registerLifecycle(LifecycleOwner lifecycleOwner);

    void checkAnchorStatus(AnchorApplyCallback callback);

    void applyAsAnchor(LifecycleOwner lifecycleOwner);

    interface AnchorApplyCallback {
        void onResult(boolean hasApplied);
    }
}
