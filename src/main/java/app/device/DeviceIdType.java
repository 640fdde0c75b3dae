/*
 * Lists the four identifier kinds a DeviceId can be tagged with.
 */
package app.device;

public enum DeviceIdType {
    IMEI, UDID, SN, EMPTY
}
