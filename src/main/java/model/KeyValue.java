/*
 * Immutable name and value pair; both are fixed in the constructor and may be null.
 */
package model;

/**
 * One header: name and value.
 */
public class KeyValue {
    private final String key;
    private final String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
