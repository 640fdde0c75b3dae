/*
 * Binds the ln0 layout, whose LinearLayout root holds four TextViews, a RecyclerView, a
 * SmartRefreshLayout, a CommonTitleBar and a PlaceholderView. inflate builds the tree and passes
 * it to bind, which looks up each child by ID in a fixed order and returns a binding only when all
 * eight are found; otherwise it throws, naming the first ID it could not find. The fields are
 * final and set once by the private constructor.
 */
package com.fenlelia.vip.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class Ln0Binding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView f;

    @NonNull
    public final TextView gl;

    @NonNull
    public final TextView j2c;

    @NonNull
    public final RecyclerView j2h;

    @NonNull
    public final TextView j2j;

    @NonNull
    public final SmartRefreshLayout l3;

    @NonNull
    public final CommonTitleBar lf;

    @NonNull
    public final PlaceholderView me;

    /**
     * Private, so instances come only from bind, after every argument has been found.
     */
    private Ln0Binding(@NonNull LinearLayout root,
                       @NonNull TextView f,
                       @NonNull TextView gl,
                       @NonNull TextView j2c,
                       @NonNull RecyclerView j2h,
                       @NonNull TextView j2j,
                       @NonNull SmartRefreshLayout l3,
                       @NonNull CommonTitleBar lf,
                       @NonNull PlaceholderView me) {
        this.root = root;
        this.f = f;
        this.gl = gl;
        this.j2c = j2c;
        this.j2h = j2h;
        this.j2j = j2j;
        this.l3 = l3;
        this.lf = lf;
        this.me = me;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static Ln0Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Ln0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout params for the new
        // root while adding is done separately below; a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(LayoutIds.ln0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Ln0Binding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when any lookup returns null the nested ifs fall
        // through to the break with id still naming that view, e.g. ViewIds.j2h when the three
        // TextViews before it were found.
        int id;
        missingId: {
            id = ViewIds.f;
            TextView f = ViewBindings.findChildViewById(rootView, id);
            if (f != null) {
                id = ViewIds.gl;
                TextView gl = ViewBindings.findChildViewById(rootView, id);
                if (gl != null) {
                    id = ViewIds.j2c;
                    TextView j2c = ViewBindings.findChildViewById(rootView, id);
                    if (j2c != null) {
                        id = ViewIds.j2h;
                        RecyclerView j2h = ViewBindings.findChildViewById(rootView, id);
                        if (j2h != null) {
                            id = ViewIds.j2j;
                            TextView j2j = ViewBindings.findChildViewById(rootView, id);
                            if (j2j != null) {
                                id = ViewIds.l3;
                                SmartRefreshLayout l3 = ViewBindings.findChildViewById(rootView, id);
                                if (l3 != null) {
                                    id = ViewIds.lf;
                                    CommonTitleBar lf = ViewBindings.findChildViewById(rootView, id);
                                    if (lf != null) {
                                        id = ViewIds.me;
                                        PlaceholderView me = ViewBindings.findChildViewById(rootView, id);
                                        if (me != null) {

                                            // All eight lookups succeeded; the root must be a
                                            // LinearLayout or the cast throws ClassCastException.
                                            return new Ln0Binding((LinearLayout) rootView, f, gl, j2c,
                                                    j2h, j2j, l3, lf, me);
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
