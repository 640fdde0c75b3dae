/*
 * Supplies the all-matches scope to DataSubTotalVM, whose reload appends what getScope returns to
 * its request path; all loading logic is inherited.
 */
package com.fenlelia.vip.hxty1.ui.profile.presenter;

import codec.StringDecoder;
import android.app.Application;

import androidx.annotation.NonNull;

/** A player's stats over all matches. */
public class DataTotalVM extends DataSubTotalVM {
    public DataTotalVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getScope() {
        return StringDecoder.decode("", "");
    }
}
