/*
 * Binds the ln4 layout, a LinearLayout root holding a CommonTitleBar and a FrameLayout. inflate
 * builds the tree and passes it to bind, which finds both children by ID and returns a binding, or
 * throws NullPointerException naming the first ID it could not find.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.common.widget.CommonTitleBar;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class Ln4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final CommonTitleBar lf;

    @NonNull
    public final FrameLayout mg4;

    private Ln4Binding(@NonNull LinearLayout root,
                       @NonNull CommonTitleBar lf,
                       @NonNull FrameLayout mg4) {
        this.root = root;
        this.lf = lf;
        this.mg4 = mg4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static Ln4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ln4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params for the root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.ln4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ln4Binding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so if the title bar is found but mg4 is not, the
        // message names ViewIds.mg4.
        int id;
        missingId: {
            id = ViewIds.lf;
            CommonTitleBar lf = ViewBindings.findChildViewById(rootView, id);
            if (lf != null) {
                id = ViewIds.mg4;
                FrameLayout mg4 = ViewBindings.findChildViewById(rootView, id);
                if (mg4 != null) {

                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new Ln4Binding((LinearLayout) rootView, lf, mg4);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
