/*
 * Records the outcome of pinging one domain: the domain bean, two success flags, and start and end
 * timestamps. toEntity turns the result into a DomainEntity marked as pinged.
 */
package app.domain3;

import entity.DomainEntity;

public class PingResultBean {
    private DomainBean domainBean;
    private boolean state = false;
    private boolean netState = false;
    private long startTime;
    private long endTime;

    public long getDuration() {
        // With a start of 1000 and an end of 1250 this gives 250; unset times give 0.
        return endTime - startTime;
    }

    public DomainBean getDomainBean() {
        if (domainBean == null)
            domainBean = new DomainBean("", "", "");
        return domainBean;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public boolean isNetState() {
        return netState;
    }

    public boolean isState() {
        return state;
    }

    public void setDomainBean(DomainBean domainBean) {
        this.domainBean = domainBean;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setNetState(boolean netState) {
        this.netState = netState;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public DomainEntity toEntity() {
        // Reads the field directly, so if no bean was set and getDomainBean was never called, null
        // goes to the entity constructor.
        DomainEntity entity = new DomainEntity(domainBean);
        // Only the duration and end time are copied; the start time is not passed on.
        entity.setDuration(getDuration());
        entity.setEndTime(endTime);
        entity.setPinged(true);
        entity.setState(state);
        entity.setNetState(netState);
        return entity;
    }

    @Override
    public String toString() {
        return "PingResultBean{" +
                "domainBean='" + domainBean + '\'' +
                ", state=" + state +
                ", netState=" + netState +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
