package app.stage;

/**
 * 阶段标记类
 */
public class StageMarkers {
    // 开始标记
    public static String startMarker = "start";
    // 结束标记
    public static String endMarker = "end";
}
