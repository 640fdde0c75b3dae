package position;

/**
 * A player's position code as its label: the LOL role (short) or the numbered slot, as
 * CompetetionDataBean's players name them.
 */
public final class PositionHelper {

    private PositionHelper() {
    }

    public static String typeOfValue(int position, boolean isShort) {
        switch (position) {
            case 0:
                return "未知";
            case 1:
                return isShort ? "上单" : "一号位";
            case 2:
                return isShort ? "打野" : "二号位";
            case 3:
                return isShort ? "中单" : "三号位";
            case 4:
                return isShort ? "ADC" : "四号位";
            case 5:
                return isShort ? "辅助" : "五号位";
            case 6:
                return isShort ? "未知" : "教练";
            default:
                return "";
        }
    }
}
