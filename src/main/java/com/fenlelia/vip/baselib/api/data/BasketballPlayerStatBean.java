/*
 * Holds player stat entries for the host and guest sides of a basketball match as plain mutable
 * state. Each side has eight stat groups, and each group has four fields: an Integer value, an
 * Integer Id, a String Name and a String Pic. Nothing in the class computes or validates anything:
 * every getter returns its field unchanged and every setter overwrites it, so callers read and
 * write each field on its own. Only the implicit no-argument constructor exists, so all 64 fields
 * start null until something sets them.
 */
package com.fenlelia.vip.baselib.api.data;

/**
 * There is no equals, hashCode or toString, so two beans holding identical values are unequal
 * under equals and print only their identity.
 */
public class BasketballPlayerStatBean {
    /**
     * The guest Assist group has a value, an Id, a Name and a Pic that are not linked in code, so
     * setting one of them leaves the other three untouched and a caller changing the entry must
     * set all four.
     */
    private Integer guestAssist;
    private Integer guestAssistId;
    private String guestAssistName;
    private String guestAssistPic;
    /**
     * The Blck group stores its picture under guestBlckPic, without the Sht part that the group's
     * other three fields share, so code that builds accessor names from the group prefix will not
     * find it.
     */
    private String guestBlckPic;
    private Integer guestBlckSht;
    private Integer guestBlckShtId;
    private String guestBlckShtName;
    /**
     * The Foul value is a boxed Integer, so an unset value reads as null; unboxing it into an int
     * throws NullPointerException until a setter has run.
     */
    private Integer guestFoul;
    private Integer guestFoulId;
    private String guestFoulName;
    private String guestFoulPic;
    /**
     * The Ids are Integer, not int, so a missing Id stays null rather than 0; compare Ids with
     * equals, because == on boxed Integers compares references outside the cached range of -128 to
     * 127.
     */
    private Integer guestMiss;
    private Integer guestMissId;
    private String guestMissName;
    private String guestMissPic;
    /**
     * No range check is applied, so negative or very large Rbnd values are kept exactly as given.
     */
    private Integer guestRbnd;
    private Integer guestRbndId;
    private String guestRbndName;
    private String guestRbndPic;
    /**
     * Name and Pic are passed through as they are, so an empty string and null remain two
     * different states that a caller has to handle separately.
     */
    private Integer guestScr;
    private Integer guestScrId;
    private String guestScrName;
    private String guestScrPic;
    /**
     * The Stl group follows the same four-field layout, with Integer value and Id and String Name
     * and Pic.
     */
    private Integer guestStl;
    private Integer guestStlId;
    private String guestStlName;
    private String guestStlPic;
    /**
     * The Time value is a bare Integer with no unit held in the class, and nothing here converts
     * or formats it.
     */
    private Integer guestTime;
    private Integer guestTimeId;
    private String guestTimeName;
    private String guestTimePic;
    /**
     * The host fields mirror the guest fields one to one, with the same eight groups in the same
     * order, so a layout change on one side needs the matching change on the other.
     */
    private Integer hostAssist;
    private Integer hostAssistId;
    private String hostAssistName;
    private String hostAssistPic;
    /**
     * The host Blck picture uses the same shortened name, hostBlckPic, as its guest counterpart.
     */
    private String hostBlckPic;
    private Integer hostBlckSht;
    private Integer hostBlckShtId;
    private String hostBlckShtName;
    private Integer hostFoul;
    private Integer hostFoulId;
    private String hostFoulName;
    private String hostFoulPic;
    private Integer hostMiss;
    private Integer hostMissId;
    private String hostMissName;
    private String hostMissPic;
    private Integer hostRbnd;
    private Integer hostRbndId;
    private String hostRbndName;
    private String hostRbndPic;
    private Integer hostScr;
    private Integer hostScrId;
    private String hostScrName;
    private String hostScrPic;
    private Integer hostStl;
    private Integer hostStlId;
    private String hostStlName;
    private String hostStlPic;
    private Integer hostTime;
    private Integer hostTimeId;
    private String hostTimeName;
    private String hostTimePic;

    /**
     * Getters hand back the stored reference; Integer and String are immutable, so a caller cannot
     * alter the bean through a returned value, and null means the field was never set or was set
     * to null.
     */
    public Integer getGuestAssist() {
        return guestAssist;
    }

    public Integer getGuestAssistId() {
        return guestAssistId;
    }

    public String getGuestAssistName() {
        return guestAssistName;
    }

    public String getGuestAssistPic() {
        return guestAssistPic;
    }

    /**
     * This is the picture accessor for the Blck group, even though its name lacks the Sht part
     * used by getGuestBlckSht, getGuestBlckShtId and getGuestBlckShtName.
     */
    public String getGuestBlckPic() {
        return guestBlckPic;
    }

    /**
     * Assigning this result to an int throws NullPointerException when the value is null.
     */
    public Integer getGuestBlckSht() {
        return guestBlckSht;
    }

    public Integer getGuestBlckShtId() {
        return guestBlckShtId;
    }

    public String getGuestBlckShtName() {
        return guestBlckShtName;
    }

    public Integer getGuestFoul() {
        return guestFoul;
    }

    public Integer getGuestFoulId() {
        return guestFoulId;
    }

    public String getGuestFoulName() {
        return guestFoulName;
    }

    public String getGuestFoulPic() {
        return guestFoulPic;
    }

    public Integer getGuestMiss() {
        return guestMiss;
    }

    public Integer getGuestMissId() {
        return guestMissId;
    }

    public String getGuestMissName() {
        return guestMissName;
    }

    public String getGuestMissPic() {
        return guestMissPic;
    }

    /**
     * Like every getter here, this returns the raw field with no default substituted.
     */
    public Integer getGuestRbnd() {
        return guestRbnd;
    }

    public Integer getGuestRbndId() {
        return guestRbndId;
    }

    public String getGuestRbndName() {
        return guestRbndName;
    }

    public String getGuestRbndPic() {
        return guestRbndPic;
    }

    public Integer getGuestScr() {
        return guestScr;
    }

    public Integer getGuestScrId() {
        return guestScrId;
    }

    public String getGuestScrName() {
        return guestScrName;
    }

    public String getGuestScrPic() {
        return guestScrPic;
    }

    public Integer getGuestStl() {
        return guestStl;
    }

    public Integer getGuestStlId() {
        return guestStlId;
    }

    public String getGuestStlName() {
        return guestStlName;
    }

    public String getGuestStlPic() {
        return guestStlPic;
    }

    /**
     * The time value comes back unconverted, in whatever unit the setter was given.
     */
    public Integer getGuestTime() {
        return guestTime;
    }

    public Integer getGuestTimeId() {
        return guestTimeId;
    }

    public String getGuestTimeName() {
        return guestTimeName;
    }

    public String getGuestTimePic() {
        return guestTimePic;
    }

    /**
     * Host getters behave exactly like the guest ones: each returns its own field, and nothing is
     * combined with or derived from the guest side.
     */
    public Integer getHostAssist() {
        return hostAssist;
    }

    public Integer getHostAssistId() {
        return hostAssistId;
    }

    public String getHostAssistName() {
        return hostAssistName;
    }

    public String getHostAssistPic() {
        return hostAssistPic;
    }

    /**
     * This is the picture accessor for the host Blck group, named like its guest counterpart.
     */
    public String getHostBlckPic() {
        return hostBlckPic;
    }

    public Integer getHostBlckSht() {
        return hostBlckSht;
    }

    public Integer getHostBlckShtId() {
        return hostBlckShtId;
    }

    public String getHostBlckShtName() {
        return hostBlckShtName;
    }

    public Integer getHostFoul() {
        return hostFoul;
    }

    public Integer getHostFoulId() {
        return hostFoulId;
    }

    public String getHostFoulName() {
        return hostFoulName;
    }

    public String getHostFoulPic() {
        return hostFoulPic;
    }

    /**
     * Returns null for an unset value; callers that need a number must substitute their own
     * default.
     */
    public Integer getHostMiss() {
        return hostMiss;
    }

    public Integer getHostMissId() {
        return hostMissId;
    }

    public String getHostMissName() {
        return hostMissName;
    }

    public String getHostMissPic() {
        return hostMissPic;
    }

    public Integer getHostRbnd() {
        return hostRbnd;
    }

    public Integer getHostRbndId() {
        return hostRbndId;
    }

    public String getHostRbndName() {
        return hostRbndName;
    }

    public String getHostRbndPic() {
        return hostRbndPic;
    }

    public Integer getHostScr() {
        return hostScr;
    }

    public Integer getHostScrId() {
        return hostScrId;
    }

    public String getHostScrName() {
        return hostScrName;
    }

    public String getHostScrPic() {
        return hostScrPic;
    }

    public Integer getHostStl() {
        return hostStl;
    }

    public Integer getHostStlId() {
        return hostStlId;
    }

    public String getHostStlName() {
        return hostStlName;
    }

    public String getHostStlPic() {
        return hostStlPic;
    }

    public Integer getHostTime() {
        return hostTime;
    }

    public Integer getHostTimeId() {
        return hostTimeId;
    }

    public String getHostTimeName() {
        return hostTimeName;
    }

    public String getHostTimePic() {
        return hostTimePic;
    }

    /**
     * Setters assign the argument directly without checking it, and passing null clears the field
     * back to its initial state.
     */
    public void setGuestAssist(Integer guestAssist) {
        this.guestAssist = guestAssist;
    }

    public void setGuestAssistId(Integer guestAssistId) {
        this.guestAssistId = guestAssistId;
    }

    public void setGuestAssistName(String guestAssistName) {
        this.guestAssistName = guestAssistName;
    }

    public void setGuestAssistPic(String guestAssistPic) {
        this.guestAssistPic = guestAssistPic;
    }

    /**
     * This writes the Blck group picture, the only Pic field whose name does not match its group's
     * other setters.
     */
    public void setGuestBlckPic(String guestBlckPic) {
        this.guestBlckPic = guestBlckPic;
    }

    public void setGuestBlckSht(Integer guestBlckSht) {
        this.guestBlckSht = guestBlckSht;
    }

    public void setGuestBlckShtId(Integer guestBlckShtId) {
        this.guestBlckShtId = guestBlckShtId;
    }

    public void setGuestBlckShtName(String guestBlckShtName) {
        this.guestBlckShtName = guestBlckShtName;
    }

    public void setGuestFoul(Integer guestFoul) {
        this.guestFoul = guestFoul;
    }

    public void setGuestFoulId(Integer guestFoulId) {
        this.guestFoulId = guestFoulId;
    }

    public void setGuestFoulName(String guestFoulName) {
        this.guestFoulName = guestFoulName;
    }

    public void setGuestFoulPic(String guestFoulPic) {
        this.guestFoulPic = guestFoulPic;
    }

    public void setGuestMiss(Integer guestMiss) {
        this.guestMiss = guestMiss;
    }

    public void setGuestMissId(Integer guestMissId) {
        this.guestMissId = guestMissId;
    }

    public void setGuestMissName(String guestMissName) {
        this.guestMissName = guestMissName;
    }

    public void setGuestMissPic(String guestMissPic) {
        this.guestMissPic = guestMissPic;
    }

    public void setGuestRbnd(Integer guestRbnd) {
        this.guestRbnd = guestRbnd;
    }

    public void setGuestRbndId(Integer guestRbndId) {
        this.guestRbndId = guestRbndId;
    }

    public void setGuestRbndName(String guestRbndName) {
        this.guestRbndName = guestRbndName;
    }

    public void setGuestRbndPic(String guestRbndPic) {
        this.guestRbndPic = guestRbndPic;
    }

    /**
     * Setting the Scr value does not change the matching Id, Name or Pic.
     */
    public void setGuestScr(Integer guestScr) {
        this.guestScr = guestScr;
    }

    public void setGuestScrId(Integer guestScrId) {
        this.guestScrId = guestScrId;
    }

    public void setGuestScrName(String guestScrName) {
        this.guestScrName = guestScrName;
    }

    public void setGuestScrPic(String guestScrPic) {
        this.guestScrPic = guestScrPic;
    }

    public void setGuestStl(Integer guestStl) {
        this.guestStl = guestStl;
    }

    public void setGuestStlId(Integer guestStlId) {
        this.guestStlId = guestStlId;
    }

    public void setGuestStlName(String guestStlName) {
        this.guestStlName = guestStlName;
    }

    public void setGuestStlPic(String guestStlPic) {
        this.guestStlPic = guestStlPic;
    }

    public void setGuestTime(Integer guestTime) {
        this.guestTime = guestTime;
    }

    public void setGuestTimeId(Integer guestTimeId) {
        this.guestTimeId = guestTimeId;
    }

    public void setGuestTimeName(String guestTimeName) {
        this.guestTimeName = guestTimeName;
    }

    public void setGuestTimePic(String guestTimePic) {
        this.guestTimePic = guestTimePic;
    }

    /**
     * Host setters store their argument the same way as the guest setters and never touch the
     * guest fields.
     */
    public void setHostAssist(Integer hostAssist) {
        this.hostAssist = hostAssist;
    }

    public void setHostAssistId(Integer hostAssistId) {
        this.hostAssistId = hostAssistId;
    }

    public void setHostAssistName(String hostAssistName) {
        this.hostAssistName = hostAssistName;
    }

    public void setHostAssistPic(String hostAssistPic) {
        this.hostAssistPic = hostAssistPic;
    }

    /**
     * This writes the host Blck group picture under the shortened field name.
     */
    public void setHostBlckPic(String hostBlckPic) {
        this.hostBlckPic = hostBlckPic;
    }

    public void setHostBlckSht(Integer hostBlckSht) {
        this.hostBlckSht = hostBlckSht;
    }

    public void setHostBlckShtId(Integer hostBlckShtId) {
        this.hostBlckShtId = hostBlckShtId;
    }

    public void setHostBlckShtName(String hostBlckShtName) {
        this.hostBlckShtName = hostBlckShtName;
    }

    public void setHostFoul(Integer hostFoul) {
        this.hostFoul = hostFoul;
    }

    public void setHostFoulId(Integer hostFoulId) {
        this.hostFoulId = hostFoulId;
    }

    public void setHostFoulName(String hostFoulName) {
        this.hostFoulName = hostFoulName;
    }

    public void setHostFoulPic(String hostFoulPic) {
        this.hostFoulPic = hostFoulPic;
    }

    public void setHostMiss(Integer hostMiss) {
        this.hostMiss = hostMiss;
    }

    public void setHostMissId(Integer hostMissId) {
        this.hostMissId = hostMissId;
    }

    public void setHostMissName(String hostMissName) {
        this.hostMissName = hostMissName;
    }

    public void setHostMissPic(String hostMissPic) {
        this.hostMissPic = hostMissPic;
    }

    public void setHostRbnd(Integer hostRbnd) {
        this.hostRbnd = hostRbnd;
    }

    public void setHostRbndId(Integer hostRbndId) {
        this.hostRbndId = hostRbndId;
    }

    public void setHostRbndName(String hostRbndName) {
        this.hostRbndName = hostRbndName;
    }

    public void setHostRbndPic(String hostRbndPic) {
        this.hostRbndPic = hostRbndPic;
    }

    /**
     * Any Integer is accepted here, including null and negative numbers.
     */
    public void setHostScr(Integer hostScr) {
        this.hostScr = hostScr;
    }

    public void setHostScrId(Integer hostScrId) {
        this.hostScrId = hostScrId;
    }

    public void setHostScrName(String hostScrName) {
        this.hostScrName = hostScrName;
    }

    public void setHostScrPic(String hostScrPic) {
        this.hostScrPic = hostScrPic;
    }

    public void setHostStl(Integer hostStl) {
        this.hostStl = hostStl;
    }

    public void setHostStlId(Integer hostStlId) {
        this.hostStlId = hostStlId;
    }

    public void setHostStlName(String hostStlName) {
        this.hostStlName = hostStlName;
    }

    public void setHostStlPic(String hostStlPic) {
        this.hostStlPic = hostStlPic;
    }

    public void setHostTime(Integer hostTime) {
        this.hostTime = hostTime;
    }

    public void setHostTimeId(Integer hostTimeId) {
        this.hostTimeId = hostTimeId;
    }

    public void setHostTimeName(String hostTimeName) {
        this.hostTimeName = hostTimeName;
    }

    /**
     * This is the last of the host setters; like all the others it only overwrites its own field.
     */
    public void setHostTimePic(String hostTimePic) {
        this.hostTimePic = hostTimePic;
    }
}
