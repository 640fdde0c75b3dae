/*
 * Keeps a RelativeLayout as the binding's root view and hands it out through getRoot for
 * ViewBinding.
 */
package com.fenlelia.vip.user.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LdsBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
