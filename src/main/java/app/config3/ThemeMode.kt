/*
 * Maps a stored integer code to day, night or system-following mode, and unknown codes fall back
 * to DAY.
 */
package app.config3

/**
 * 主题模式
 * 用于控制应用的日间/夜间模式
 */
enum class ThemeMode(val code: Int) {
    DAY(0),      // 日间模式
    NIGHT(1),    // 夜间模式
    SYSTEM(2);   // 跟随系统

    companion object {
        fun fromCode(code: Int): ThemeMode {
            return values().find { it.code == code } ?: DAY
        }
    }
}
