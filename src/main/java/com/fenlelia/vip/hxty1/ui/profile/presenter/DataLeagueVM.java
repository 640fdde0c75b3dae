/*
 * Supplies the league scope to DataSubTotalVM, whose reload appends what getScope returns to its
 * request path; all loading logic is inherited.
 */
package com.fenlelia.vip.hxty1.ui.profile.presenter;

import codec.StringDecoder;
import android.app.Application;

import androidx.annotation.NonNull;

/** A player's stats over league matches. */
public class DataLeagueVM extends DataSubTotalVM {
    public DataLeagueVM(@NonNull Application application) {
        super(application);
    }

    @Override
    protected String getScope() {
        return StringDecoder.decode("", "");
    }
}
