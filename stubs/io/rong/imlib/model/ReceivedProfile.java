// Stand-in for Rong IM's ReceivedProfile (Rong IM SDK not served): how a message was received;
// here always live (not offline) with nothing left to pull.
package io.rong.imlib.model;

public class ReceivedProfile {

    public int getLeft() {
        return 0;
    }

    public boolean isOffline() {
        return false;
    }
}
