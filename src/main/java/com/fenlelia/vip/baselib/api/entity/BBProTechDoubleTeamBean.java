/*
 * Pairs the guest and host team analysis data with an int state in one Serializable object.
 */
package com.fenlelia.vip.baselib.api.entity;

import java.io.Serializable;

/**
 * Java serialization writes both team data objects too, so it fails with NotSerializableException
 * if either non-null one is not Serializable.
 */
public class BBProTechDoubleTeamBean implements Serializable {
    private AnalysisHistoryTechBean guestTeamAnaData;
    private AnalysisHistoryTechBean hostTeamAnaData;
    private int state;

    public BBProTechDoubleTeamBean() {
    }

    /**
     * Sets only state, leaving both team data references null until their setters are called.
     */
    public BBProTechDoubleTeamBean(int state) {
        this.state = state;
    }

    public AnalysisHistoryTechBean getGuestTeamAnaData() {
        return this.guestTeamAnaData;
    }

    public AnalysisHistoryTechBean getHostTeamAnaData() {
        return this.hostTeamAnaData;
    }

    public int getState() {
        return this.state;
    }

    public void setGuestTeamAnaData(AnalysisHistoryTechBean guestTeamAnaData) {
        this.guestTeamAnaData = guestTeamAnaData;
    }

    public void setHostTeamAnaData(AnalysisHistoryTechBean hostTeamAnaData) {
        this.hostTeamAnaData = hostTeamAnaData;
    }

    public void setState(int state) {
        this.state = state;
    }
}
