/*
 * Holds one weather report mapped from JSON by Gson and exposes each public field through a plain
 * getter and setter. Because it is Serializable, it can be passed whole wherever Java
 * serialization is used.
 */
package com.fenlelia.vip.hxty.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 天气信息bean
 */
public class WeatherInfoBean implements Serializable {

    /**
     * Readings are kept as strings exactly as the server sent them, so units or formatting are not
     * parsed here.
     */
    @SerializedName("humidity")
    public String humidity;

    @SerializedName("pressure")
    public String pressure;

    @SerializedName("sky")
    public String sky;

    @SerializedName("temperature")
    public String temperature;

    /**
     * This is the only numeric field, and Gson leaves it at 0 when the key is absent.
     */
    @SerializedName("type")
    public int type;

    @SerializedName("wind")
    public String wind;

    /**
     * Mapped from the key windSpeed, which is separate from wind.
     */
    @SerializedName("windSpeed")
    public String windSpeed;

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getSky() {
        return sky;
    }

    public void setSky(String sky) {
        this.sky = sky;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
