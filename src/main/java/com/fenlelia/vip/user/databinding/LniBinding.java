/*
 * Binds the lni layout, whose FrameLayout root holds two RecyclerViews, two TextViews, an
 * ImageFilterView, a FragmentContainerView, an ImageView and a RelativeLayout. inflate builds the
 * tree and passes it to bind, which looks up all eight children by ID in a fixed order and returns
 * a binding only when each is found; otherwise it throws NullPointerException naming the first ID
 * not found. The fields are final and set once by the private constructor.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LniBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView j2b;

    @NonNull
    public final TextView j2o;

    @NonNull
    public final TextView j2p;

    @NonNull
    public final ImageFilterView j2u;

    @NonNull
    public final FragmentContainerView j2v;

    @NonNull
    public final RecyclerView j2z;

    @NonNull
    public final ImageView j6;

    @NonNull
    public final RelativeLayout l66;

    /**
     * Private, so instances come only from bind once every child has been found.
     */
    private LniBinding(@NonNull FrameLayout root,
                       @NonNull RecyclerView j2b,
                       @NonNull TextView j2o,
                       @NonNull TextView j2p,
                       @NonNull ImageFilterView j2u,
                       @NonNull FragmentContainerView j2v,
                       @NonNull RecyclerView j2z,
                       @NonNull ImageView j6,
                       @NonNull RelativeLayout l66) {
        this.root = root;
        this.j2b = j2b;
        this.j2o = j2o;
        this.j2p = j2p;
        this.j2u = j2u;
        this.j2v = j2v;
        this.j2z = j2z;
        this.j6 = j6;
        this.l66 = l66;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LniBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false so it can supply layout params
        // for the root, and is added to only if attachToParent is set; parent must then be
        // non-null.
        View root = inflater.inflate(LayoutIds.lni, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LniBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a null result falls through the nested ifs to the break
        // with id naming that view, e.g. ViewIds.j2v when j2b through j2u were found.
        int id;
        missingId: {
            id = ViewIds.j2b;
            RecyclerView j2b = ViewBindings.findChildViewById(rootView, id);
            if (j2b != null) {
                id = ViewIds.j2o;
                TextView j2o = ViewBindings.findChildViewById(rootView, id);
                if (j2o != null) {
                    id = ViewIds.j2p;
                    TextView j2p = ViewBindings.findChildViewById(rootView, id);
                    if (j2p != null) {
                        id = ViewIds.j2u;
                        ImageFilterView j2u = ViewBindings.findChildViewById(rootView, id);
                        if (j2u != null) {
                            id = ViewIds.j2v;
                            FragmentContainerView j2v = ViewBindings.findChildViewById(rootView, id);
                            if (j2v != null) {
                                id = ViewIds.j2z;
                                RecyclerView j2z = ViewBindings.findChildViewById(rootView, id);
                                if (j2z != null) {
                                    id = ViewIds.j6;
                                    ImageView j6 = ViewBindings.findChildViewById(rootView, id);
                                    if (j6 != null) {
                                        id = ViewIds.l66;
                                        RelativeLayout l66 = ViewBindings.findChildViewById(rootView, id);
                                        if (l66 != null) {

                                            // All eight lookups succeeded; the root must be a
                                            // FrameLayout or the cast throws ClassCastException.
                                            return new LniBinding((FrameLayout) rootView, j2b, j2o,
                                                    j2p, j2u, j2v, j2z, j6, l66);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // Resources.NotFoundException if the ID is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
