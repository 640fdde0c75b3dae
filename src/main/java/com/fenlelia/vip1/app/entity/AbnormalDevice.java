/*
 * Holds one report of device readings: agent, model, OS version, network, sensor type, distance
 * and light sensor values, and emulator and stillness values. Gson fills and writes it through the
 * @SerializedName keys, which match the field names, so the JSON keys stay fixed even if the Java
 * fields are renamed. Getters and setters only read and assign fields, with no checks.
 */
package com.fenlelia.vip1.app.entity;

import com.google.gson.annotations.SerializedName;

public class AbnormalDevice {
    @SerializedName("agent")
    private String agent;
    /**
     * Primitive double, so when it is never set it reads as 0.0 rather than null, and a real
     * reading of 0.0 cannot be told apart from a missing one.
     */
    @SerializedName("distanceSensor")
    private double distanceSensor;
    /**
     * Boxed Integer, so it can be null, and unboxing it into an int without a null check throws
     * NullPointerException.
     */
    @SerializedName("emulator")
    private Integer emulator;
    @SerializedName("lightSensor")
    private double lightSensor;
    @SerializedName("model")
    private String model;
    @SerializedName("network")
    private String network;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("sensorType")
    private String sensorType;
    /**
     * Also a nullable Integer, unlike the two double sensor fields.
     */
    @SerializedName("stillness")
    private Integer stillness;

    public String getAgent() {
        return agent;
    }

    public double getDistanceSensor() {
        return distanceSensor;
    }

    public Integer getEmulator() {
        return emulator;
    }

    public double getLightSensor() {
        return lightSensor;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSensorType() {
        return sensorType;
    }

    public Integer getStillness() {
        return stillness;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setDistanceSensor(double distanceSensor) {
        this.distanceSensor = distanceSensor;
    }

    public void setEmulator(Integer emulator) {
        this.emulator = emulator;
    }

    public void setLightSensor(double lightSensor) {
        this.lightSensor = lightSensor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setStillness(Integer stillness) {
        this.stillness = stillness;
    }
}
