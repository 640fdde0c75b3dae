/*
 * Binds the ln8 layout, a FrameLayout root holding a CommonTitleBar, a FrameLayout and a
 * LinearLayout. inflate builds the tree and passes it to bind, which looks up the three children
 * by ID in order and returns a binding only when all are found, else throws naming the first one
 * absent.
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

public final class Ln8Binding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final CommonTitleBar lf;

    @NonNull
    public final FrameLayout mg4;

    @NonNull
    public final LinearLayout mh8;

    private Ln8Binding(@NonNull FrameLayout root,
                       @NonNull CommonTitleBar lf,
                       @NonNull FrameLayout mg4,
                       @NonNull LinearLayout mh8) {
        this.root = root;
        this.lf = lf;
        this.mg4 = mg4;
        this.mh8 = mh8;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static Ln8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ln8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given with attachToRoot false so it can supply layout params for the root
        // while attachment happens just below; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.ln8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ln8Binding bind(@NonNull View rootView) {
        // id holds the latest ID tried, so the error after the break names the first view not
        // found, e.g. ViewIds.mh8 when lf and mg4 exist but mh8 does not.
        int id;
        missingId: {
            id = ViewIds.lf;
            CommonTitleBar lf = ViewBindings.findChildViewById(rootView, id);
            if (lf != null) {
                id = ViewIds.mg4;
                FrameLayout mg4 = ViewBindings.findChildViewById(rootView, id);
                if (mg4 != null) {
                    id = ViewIds.mh8;
                    LinearLayout mh8 = ViewBindings.findChildViewById(rootView, id);
                    if (mh8 != null) {

                        // The root must be a FrameLayout, or this cast throws ClassCastException.
                        return new Ln8Binding((FrameLayout) rootView, lf, mg4, mh8);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
