/*
 * Holds a FrameLayout root view for this binding and returns it from getRoot to satisfy
 * ViewBinding.
 */
package com.fenlelia.vip.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Ln1Binding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
