/*
 * Mutable holder that pairs an int value with a float height; both are 0 until set, and toString
 * prints both.
 */
package com.fenlelia.vip.baselib.api.data;

public class MatchAttackEvent {

    private int value;
    private float heightY;

    public float getHeightY() {
        return heightY;
    }

    public int getValue() {
        return value;
    }

    public void setHeightY(float heightY) {
        this.heightY = heightY;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MatchAttackEvent{" +
                "value=" + value +
                ", heightY=" + heightY +
                '}';
    }
}
