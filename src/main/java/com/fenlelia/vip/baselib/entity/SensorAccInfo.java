/*
 * Mutable holder for one accelerometer sample's x, y and z values, an accuracy length, a list of
 * differences, and two speed figures.
 */
package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;

public class SensorAccInfo {
    public float x;
    public float y;
    public float z;

    public int accuracyLen;

    public ArrayList<Double> diffList = new ArrayList<>();
    public double speedDiff;
    public double speed;

}
