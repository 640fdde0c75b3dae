/*
 * Maps the integer weather codes 0 to 11 to named constants with Chinese descriptions, and
 * resolves a code back to its constant.
 */
package com.fenlelia.vip.hxty.util

/**
 * 天气类型
 */
enum class WeatherType(
    var type: Int,
    var desc: String
) {
    INVALID(0, "未知"),//无
    WeatherSunny(1, "晴天"),//晴天
    WeatherCloudy(2, "阴天"),//阴天
    WeatherPartlyCloudy(3, "多云"),//多云
    WeatherFoggy(4, "有雾"),//有雾
    WeatherMist(5, "薄雾"),//薄雾
    WeatherSnow(6, "雪"),//雪
    WeatherGloomyToRainy(7, "阴转雨"),//阴转雨
    WeatherCloudyToRainy(8, "多云转雨"),//多云转雨
    WeatherCloudyToSnowy(9, "多云转雪"),//多云转雪
    WeatherOvercastThunderstorm(10, "阴转雷暴"),
    WeatherCloudyToThunderstorm(11, "有多云转雷暴");

    companion object {
        /**
         * Scans the constants in order. For example, 5 yields WeatherMist, while an unmapped code
         * such as 12 or -1 falls through to INVALID.
         */
        fun fromType(type: Int): WeatherType {
            for (weatherType in values()) {
                if (weatherType.type == type) {
                    return weatherType
                }
            }
            return INVALID
        }
    }
}
