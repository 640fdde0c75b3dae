/*
 * Binds the lcu layout: inflate builds the view tree and hands it to bind, which looks up an
 * ImageView and two TextViews by ID and wraps them with the RelativeLayout root. Callers reach the
 * children through the final fields and the root through getRoot.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LcuBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvNum;

    private LcuBinding(@NonNull RelativeLayout root,
                       @NonNull ImageView ivIcon,
                       @NonNull TextView tvTitle,
                       @NonNull TextView tvNum) {
        this.root = root;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LcuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false so it can supply layout params
        // for the new root while adding is left to the next step; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.lcu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LcuBinding bind(@NonNull View rootView) {
        // id always holds the ID of the latest lookup, so a null result falls through to the break
        // and the message names that ID, e.g. jl7 when the icon is found but the title is not.
        int id;
        missingId: {
            id = ViewIds.jl2;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon != null) {
                id = ViewIds.jl7;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = ViewIds.jls;
                    TextView tvNum = ViewBindings.findChildViewById(rootView, id);
                    if (tvNum != null) {

                        // The root view must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        return new LcuBinding((RelativeLayout) rootView, ivIcon, tvTitle,
                                tvNum);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
