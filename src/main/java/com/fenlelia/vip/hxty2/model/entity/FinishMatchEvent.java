/*
 * Serializable event carrying one flag that tells receivers whether a match has finished; the flag
 * stays false until it is set.
 */
package com.fenlelia.vip.hxty2.model.entity;

import java.io.Serializable;

public class FinishMatchEvent implements Serializable {

    private boolean isFinishMatch;

    public boolean isFinishMatch() {
        return isFinishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        isFinishMatch = finishMatch;
    }
}
