/*
 * Calls the owner's onLazyLoad whenever a lifecycle or visibility event arrives while the fragment
 * is alive, created, has the user-visible hint and has immersion enabled. Unlike ImmersionHelper
 * it keeps no once-only flag, so onLazyLoad can run many times.
 */
package app.immersion;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class SimpleImmersionHelper {
    private Fragment fragment;
    private SimpleImmersionOwner owner;
    /**
     * Fragment是否创建完成
     */
    private boolean isCreated;

    public SimpleImmersionHelper(Fragment f) {
        this.fragment = f;
        if (f instanceof SimpleImmersionOwner) {
            this.owner = (SimpleImmersionOwner) f;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    private void handle() {
        if (fragment != null && isCreated && fragment.getUserVisibleHint() && owner.isImmersionEnabled()) {
            owner.onLazyLoad();
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        isCreated = true;
        handle();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        handle();
    }

    /**
     * Later calls do nothing, because handle checks for the fragment.
     */
    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (fragment != null) {
            handle();
        }
    }

    public void onHiddenChanged(boolean hidden) {
        // The hidden argument is not consulted; handle reads the visible hint instead.
        handle();
    }
}
