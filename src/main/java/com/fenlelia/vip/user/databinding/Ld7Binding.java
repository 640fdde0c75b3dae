/*
 * Holds a FrameLayout root for a view binding and returns it from getRoot, as ViewBinding
 * requires.
 */
package com.fenlelia.vip.user.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class Ld7Binding implements ViewBinding {
    @NonNull
    private FrameLayout root;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
