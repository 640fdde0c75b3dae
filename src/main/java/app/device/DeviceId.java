/*
 * Pairs a DeviceIdType with a string value; both are set only by the constructor and read through
 * getters.
 */
package app.device;

public class DeviceId extends Object {
    private DeviceIdType type;
    private String value;

    public DeviceId(DeviceIdType type, String value) {
        this.type = type;
        this.value = value;
    }

    public DeviceIdType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

}
