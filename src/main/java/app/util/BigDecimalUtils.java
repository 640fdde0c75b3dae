/*
 * Performs decimal arithmetic on any arguments by turning each into a string with String.valueOf
 * and then into a BigDecimal, so numbers and numeric strings are both accepted. Results come back
 * as plain strings. Any parsing or arithmetic failure is printed and yields "0"; a null argument
 * becomes "null", fails to parse, and also yields "0". Only a negative scale in divide3, truncate
 * and round is thrown to the caller.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtils {


    /**
     * 提供精确的除法运算方法div
     */
    public static String divide3(Object num1, Object num2, int scale) {
        String value = "0";
        // 如果精确范围小于0，抛出异常信息
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal n1 = new BigDecimal(String.valueOf(num1));
            BigDecimal n2 = new BigDecimal(String.valueOf(num2));
            // HALF_UP rounding: 2 / 3 at scale 2 gives "0.67" and 1 / 3 gives "0.33". A zero
            // divisor throws ArithmeticException, which is caught, so the result is "0".
            value = n1.divide(n2, scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 提供精确的乘法运算
     *
     * @param scale 保留的小数位数
     * @return 相乘并保留位数后的结果
     */
    public static String multiply5(Object num1, Object num2, int scale) {
        String value = "0";
        try {
            BigDecimal n1 = new BigDecimal(String.valueOf(num1));
            BigDecimal n2 = new BigDecimal(String.valueOf(num2));
            // HALF_DOWN rounding here differs from divide3: 0.05 × 2.5 = 0.125, which gives "0.12"
            // at scale 2, not "0.13".
            value = n1.multiply(n2).setScale(scale, RoundingMode.HALF_DOWN).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 直接截断，只保留指定小数位
     */
    public static String truncate(Object num, int scale) {
        String value = "0";
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal n1 = new BigDecimal(String.valueOf(num));
            // Dividing by 1 with ROUND_DOWN cuts toward zero: 2.789 at scale 2 gives "2.78" and
            // -2.789 gives "-2.78".
            value = n1.divide(new BigDecimal(1), scale, BigDecimal.ROUND_DOWN).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 四舍五入，只保留指定小数位
     */
    public static String round(Object num, int scale) {
        String value = "0";
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        try {
            BigDecimal n1 = new BigDecimal(String.valueOf(num));
            // Passing through String.valueOf keeps the decimal text of a double, so 2.785 rounds
            // to "2.79" at scale 2.
            value = n1.divide(new BigDecimal(1), scale, BigDecimal.ROUND_HALF_UP).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String subtract3(Object num1, Object num2) {
        String value = "0";
        try {
            BigDecimal n1 = new BigDecimal(String.valueOf(num1));
            BigDecimal n2 = new BigDecimal(String.valueOf(num2));
            // The scale is not fixed here; the result keeps the larger input scale, so "5.50"
            // minus "2" gives "3.50".
            value = n1.subtract(n2).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
