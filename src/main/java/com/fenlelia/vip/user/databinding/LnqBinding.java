/*
 * Stores a FrameLayout as the binding's root, which getRoot returns under the ViewBinding
 * interface.
 */
package com.fenlelia.vip.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LnqBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
