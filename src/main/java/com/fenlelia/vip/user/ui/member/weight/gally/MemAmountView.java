/*
 * Compound ConstraintLayout that inflates LcuBinding into itself and hands the binding out through
 * getBinding, so callers can reach its child views.
 */
package com.fenlelia.vip.user.ui.member.weight.gally;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlelia.vip.user.databinding.LcuBinding;

public class MemAmountView extends ConstraintLayout {
    private LcuBinding binding;

    public MemAmountView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so inflation happens in one
        // place.
        this(context, null);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemAmountView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation only happens when the context is an Activity; for any other context binding
        // stays null and getBinding returns null.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            binding = LcuBinding.inflate(activity.getLayoutInflater(), this, true);
        }
    }

    public LcuBinding getBinding() {
        return binding;
    }


}
