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
    private String cdn;
    private boolean openFlag = true;
    private boolean selected;
    private boolean preferred;

    /** A null bean gives an entity with no domain data. */
    public DomainEntity(DomainBean bean) {
        if (bean != null) {
            domain = bean.getDomain();
            token = bean.getToken();
            signType = bean.getSignType();
            weight = bean.getWeight();
            cdn = bean.getCdn();
            openFlag = bean.isOpenFlag();
        }
    }

    public DomainEntity(String domain, String signType) {
        this.domain = domain;
        this.signType = signType;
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

    /** The ping's duration, which orders the cached domains. */
    public long getPingDuration() {
        return duration;
    }

    public void setPingDuration(long duration) {
        this.duration = duration;
    }

    /** When the last ping ended. */
    public void setPingTime(long time) {
        this.endTime = time;
    }

    /** Usable: the last ping reached the domain with the network up (as the ping results are split). */
    public boolean isValid() {
        return state && netState;
    }

    public void setValid(boolean valid) {
        this.state = valid;
        this.netState = valid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public String getHost() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public boolean isOpenFlag() {
        return openFlag;
    }

    public void setOpenFlag(boolean openFlag) {
        this.openFlag = openFlag;
    }

    /** The bean of this entity, holding it. */
    public DomainBean toDomainBean() {
        DomainBean bean = new DomainBean(domain, signType, cdn, token, weight, openFlag);
        bean.setDomainEntity(this);
        return bean;
    }

    /** Entries of the cache are matched by domain and cdn, as DomainBean matches. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DomainEntity that = (DomainEntity) o;
        return java.util.Objects.equals(domain, that.domain) && java.util.Objects.equals(cdn, that.cdn);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(domain, cdn);
    }
}
