/*
 * Lenient conversions from strings to boolean, color, int, long, float and double that swallow
 * failures and return zero or a caller default. It also provides BigDecimal string arithmetic and
 * an AES helper that returns Base64 text. DateUtils and ValueUtils rely on its parsers. Unlike the
 * parsers, the arithmetic helpers let a NumberFormatException from bad input reach the caller.
 */
package com.fenlelia.vip.baselib.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;

import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NumberUtils {

    public static boolean parseBoolean(String value) {
        boolean result = false;
        if (TextUtils.isEmpty(value)) {
            return result;
        }

        try {
            // Boolean.valueOf yields true only for "true" in any letter case; every other text
            // gives false.
            result = Boolean.valueOf(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int parseColor(String value, int defaultValue) {
        int result = defaultValue;
        if (TextUtils.isEmpty(value)) {
            return result;
        }

        try {
            // Color.parseColor throws IllegalArgumentException for text it cannot read; the
            // exception is caught and the default is kept.
            result = Color.parseColor(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String divide2(String v1, String v2, int substractPosition) throws IllegalAccessException {
        if (substractPosition < 0) {
            // A negative scale is rejected here, before BigDecimal sees it.
            throw new IllegalAccessException("\u7cbe\u786e\u5ea6\u4e0d\u80fd\u5c0f\u4e8e0");
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // RoundingMode.DOWN truncates toward zero: "10" / "3" at scale 2 gives "3.33", and "-10" /
        // "3" gives "-3.33". A zero divisor throws ArithmeticException.
        return b1.divide(b2, substractPosition, RoundingMode.DOWN).toString();
    }

    public static String encryptAes(String content) {
        String str = "";
        try {
            // The key is the UTF-8 bytes of a fixed string. AES accepts only 16, 24 or 32 bytes;
            // any other length makes init throw, and the empty string is returned.
            byte[] raw = "YOUR_AES_KEY_16B".getBytes("utf-8");
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
            str = Base64.encodeToString(encrypted, Base64.DEFAULT);
            // Base64.DEFAULT adds line breaks. The character class strips all whitespace and also
            // asterisks, leaving one line of text.
            str = str.replaceAll("[\\s*\t\n\r]", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    public static double parseDouble(String value) {
        double result = 0;
        try {
            // Double.valueOf accepts forms such as "1e3" and "NaN". Null or malformed text throws,
            // and the exception is swallowed so the result is 0.
            result = Double.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static double parseDouble(String value, double defaultvalue) {
        double result = defaultvalue;
        try {
            result = Double.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static float parseFloat(String value) {
        float result = 0;

        try {
            result = Float.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static float parseFloat(String value, float defaultvalue) {
        float result = defaultvalue;

        try {
            result = Float.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static int parseInt(String value) {
        int result = 0;
        try {
            // Integer.parseInt rejects decimals and values outside int range, so "3.5" and
            // "3000000000" both give 0.
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static String floatToString(Float f) {
        if (f == null)
            return "";
        try {
            // A whole float is printed through BigDecimal to avoid exponent notation: 1.0E10f
            // becomes "10000000000" and 2.0f becomes "2". A value with a fraction, such as 2.5f,
            // stays "2.5".
            if ((f % 1) == 0) {
                return new BigDecimal((double) (float) f).toPlainString();
            } else {
                return String.valueOf(f);
            }
        } catch (Exception e) {
            return "";
        }

    }

    public static int parseInt(String value, int defaultvalue) {
        int result = defaultvalue;

        try {
            result = Integer.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static long parseLong(String value) {
        long result = 0;

        try {
            result = Long.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static long parseLong(String value, long defaultvalue) {
        long result = defaultvalue;

        try {
            result = Long.valueOf(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static String multiply2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The product is exact, with a scale equal to the sum of the input scales; for example,
        // "1.5" times "2.0" gives "3.00".
        return b1.multiply(b2).toString();
    }

    public static String subtract2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).toString();
    }

    public static String add(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).toString();
    }
}
