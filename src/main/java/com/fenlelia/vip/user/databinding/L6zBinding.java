/*
 * Exposes a FrameLayout as the root of a view binding, which getRoot returns to meet the
 * ViewBinding contract.
 */
package com.fenlelia.vip.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class L6zBinding implements ViewBinding {
    @NonNull
    private FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
