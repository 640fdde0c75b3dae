/*
 * Maps an integer weather type code to a background drawable and to an optional svga animation
 * file name, through one shared instance. The drawable lookup compares the code against each
 * WeatherType's getType() in turn. The effect lookup first resolves the code with
 * Companion.fromType and then switches on the result. The two methods are independent and keep no
 * state.
 */
package com.fenlelia.vip.hxty.util;

import app.resources4.DrawableIds;

public final class WeatherBgUtil {
    /**
     * Single shared instance; the private constructor leaves callers no other way to get one.
     */
    public static final WeatherBgUtil instance = new WeatherBgUtil();

    private WeatherBgUtil() {
    }

    // Sunny and unknown weather types use the sunny background
    public int getWeatherIconRes(int weatherType) {
        int resId;
        int type = weatherType;
        if (type == WeatherType.WeatherSunny.getType()) {
            return DrawableIds.bg_weather_sunny;
        }
        if (type == WeatherType.WeatherCloudy.getType()) {
            return DrawableIds.bg_weather_cloudy;
        }
        if (type == WeatherType.WeatherPartlyCloudy.getType()) {
            return DrawableIds.bg_weather_partly_cloudy;
        }
        if (type == WeatherType.WeatherFoggy.getType()) {
            return DrawableIds.bg_weather_foggy;
        }
        if (type == WeatherType.WeatherMist.getType()) {
            return DrawableIds.bg_weather_mist;
        }
        if (type == WeatherType.WeatherSnow.getType()) {
            return DrawableIds.bg_weather_snow;
        }
        if (type == WeatherType.WeatherGloomyToRainy.getType()) {
            return DrawableIds.bg_weather_gloomy_to_rainy;
        }
        if (type == WeatherType.WeatherCloudyToRainy.getType()) {
            return DrawableIds.bg_weather_cloudy_to_rainy;
        }
        if (type == WeatherType.WeatherCloudyToSnowy.getType()) {
            return DrawableIds.bg_weather_cloudy_to_snowy;
        }
        if (type == WeatherType.WeatherOvercastThunderstorm.getType()) {
            return DrawableIds.bg_weather_overcast_thunderstorm;
        }
        // The checks run in order and the first match wins, so this last comparison also serves as
        // the fallback branch.
        resId = type == WeatherType.WeatherCloudyToThunderstorm.getType() ? DrawableIds.bg_weather_cloudy_to_thunderstorm : DrawableIds.bg_weather_sunny;
        return resId;
    }

    // svga effect file for the weather type, empty when it has none
    public String getWeatherEffectFile(int weatherType) {
        String type = "";
        // fromType yields null for codes it cannot resolve, and those return the empty string at
        // once.
        WeatherType weather = WeatherType.Companion.fromType(weatherType);
        if (weather == null) {
            return type;
        }
        // Foggy and mist share one effect, the two rain types and two thunderstorm types share a
        // second, and the two snow types share a third; sunny, cloudy and partly cloudy fall to
        // default.
        switch (weather) {
            case WeatherFoggy:
            case WeatherMist:
                return "foggy_down.svga";
            case WeatherCloudyToRainy:
            case WeatherGloomyToRainy:
            case WeatherCloudyToThunderstorm:
            case WeatherOvercastThunderstorm:
                return "rain_down.svga";
            case WeatherCloudyToSnowy:
            case WeatherSnow:
                return "snow_down.svga";
            default:
                return type;
        }
    }
}
