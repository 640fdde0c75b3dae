package com.fenlelia.vip.baselib.entity;

import java.util.ArrayList;

/**
 * Mutable holder for a light sensor brightness value, its difference, and a list of recorded
 * differences.
 */
public class SensorLightInfo {
    public float brightness;
    public float brightnessDiff;

    public ArrayList<Float> diffList = new ArrayList<>();
}
