/*
 * A plain holder of five string fields, each stored by its setter and returned by its getter with
 * no checks. Any field left unset reads as null.
 */
package info;

/** Where an upload comes from: the session, country and time zone, network type and extras. */
public class LocationInfo {
    private String sessionId;
    private String locationFirst;
    private String locationSecond;
    private String networkType;
    /**
     * The extras are kept as a single string, and any structure inside it is left to whoever fills
     * and reads it.
     */
    private String locationExtra;

    /**
     * Each setter stores its value as given, null or empty included.
     */
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setLocationFirst(String locationFirst) { this.locationFirst = locationFirst; }
    public void setLocationSecond(String locationSecond) { this.locationSecond = locationSecond; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }
    public void setLocationExtra(String locationExtra) { this.locationExtra = locationExtra; }
    public String getSessionId() { return sessionId; }
    public String getLocationFirst() { return locationFirst; }
    public String getLocationSecond() { return locationSecond; }
    public String getNetworkType() { return networkType; }
    public String getLocationExtra() { return locationExtra; }
}
