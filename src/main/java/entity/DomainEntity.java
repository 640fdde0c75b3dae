package entity;

import app.domain3.DomainBean;

/**
 * A domain as stored after a ping: the domain's own data (domain, token, sign type, weight) and
 * the ping's outcome (duration, end time, whether it was pinged, reachable, and the network up).
 */
public class DomainEntity {
    private String domain;
    private String token;
    private String signType;
    private int weight;
    private long duration;
    private long endTime;
    private boolean pinged;
    private boolean state;
    private boolean netState;

    /** A null bean gives an entity with no domain data. */
    public DomainEntity(DomainBean bean) {
        if (bean != null) {
            domain = bean.getDomain();
            token = bean.getToken();
            signType = bean.getSignType();
            weight = bean.getWeight();
        }
    }

    public String getDomain() {
        return domain;
    }

    public String getToken() {
        return token;
    }

    public String getSignType() {
        return signType;
    }

    public int getWeight() {
        return weight;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPinged(boolean pinged) {
        this.pinged = pinged;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }
}
