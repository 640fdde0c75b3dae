/*
 * String helpers for comparison, masking, joining, integer parsing and money or count display.
 * maskAccount and maskName both go through maskRange, which keeps a prefix and a suffix and hides
 * the characters between. The money methods read their input as cents or plain amounts and format
 * it with DecimalFormat, and the ten-thousand helpers shorten large counts with BigDecimal
 * rounding. Parse failures fall back to 0, a fixed zero string or the input itself, depending on
 * the method.
 */
package app.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fenlelia.vip.common.manager.UserSession;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class StringUtils {
    public static boolean equalsNonEmpty(String s1, String s2) {
        // Two null or empty strings count as not equal.
        return !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) && s1.equals(s2);
    }

    public static String maskAccount(String s) {
        // With an '@', the first 2 characters and everything from the '@' on stay visible, e.g.
        // "ab1234@cd" gives "ab****@cd"; otherwise 4 stay at each end, e.g. "abcdefghijk" gives
        // "abcd***hijk". maskRange reads the length, so s must not be null.
        return maskRange(s,"*",!TextUtils.isEmpty(s) && s.contains("@")?2:4,
                !TextUtils.isEmpty(s) && s.contains("@")?s.length()-s.indexOf("@"):4);
    }

    public static String maskName(String s) {
        // Names under 3 characters keep only the first, e.g. "ab" gives "a*"; longer ones keep the
        // first and last, e.g. "abcd" gives "a**d"; a single character comes back unchanged.
        int prefixLen = !TextUtils.isEmpty(s) && s.length() < 3?0:1;
        return maskRange(s,"*",1,prefixLen);
    }

    public static String maskRange(String s, String maskStr, int prefixLen, int suffixLen) {
        int len = s.length();
        // A string no longer than prefix plus suffix comes back unchanged; otherwise each hidden
        // character becomes one copy of maskStr, so a longer maskStr lengthens the output.
        if (len <= prefixLen+suffixLen) return s;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            if (i < prefixLen || i >= (len - suffixLen)) {
                sb.append(s.charAt(i));
            } else sb.append(maskStr);
        }
        return sb.toString();
    }

    /** The text as an int, or 0 when it is null or not a number. */
    public static int parseIntegerOrZero(String str) {
        // RuntimeException covers both the NullPointerException from trim on null and
        // NumberFormatException.
        try {
            return Integer.parseInt(str.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.length() == 0;
    }
    public static boolean isNullOrEmptyText(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Keeps first characters at the start and last at the end, with one star for each hidden
     * character. With isBlank, a space goes before the star at each multiple of length in the mask
     * index, a star-space pair may close a group, and a trailing space follows; e.g. "abcdefghijk"
     * with 3, 4 and 4 gives "abc **** hijk".
     */
    public static String maskMiddle(String s,boolean isBlank,int first,int last,int length) {
        if (!TextUtils.isEmpty(s) && s.length() > first+last) {
            int maxlen = s.length() - (first+last);
            StringBuilder maskSb = new StringBuilder("");
            for (int i = 0; i < maxlen; i++) {
                String add = "*";
                if (isBlank) {
                    int curlen = i % length;
                    if (curlen == 0) {
                        add = " *";
                    } else if (curlen == (s.length()-1) % length && (s.length()-i) < length) {
                        add = "* ";
                    }
                }
                maskSb.append(add);
            }
            if (isBlank) {
                maskSb.append(" ");
            }
            s = s.substring(0,first)+maskSb+s.substring(s.length()-last);
        }
        return s;
    }




    public static String joinWithSeparator(String seperator, List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        // The separator goes between items only, never after the last; a null item is appended as
        // the text null.
        for (int i = 0; i < items.size(); i++) {
            String item = items.get(i);
            int size = items.size() - 1;
            builder.append(item);
            if (i < size) {
                builder.append(seperator);
            }
        }

        return builder.toString();
    }

    public static String formatCentsCompact(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return "0";
        }
        try {
            // Input is in cents: whole amounts drop the decimals, e.g. "1200" gives "12", while
            // others keep two places, e.g. "1250" gives "12.50".
            double price = Double.parseDouble(priceStr) / 100;
            if (price == (long) price) {
                return "" + ((long) price);
            }
            DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
            String text = decimalFormat.format(price);
            return TextUtils.isEmpty(text) ? "0" : text;
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    public static String formatCents(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return "0.00";
        }
        try {
            // Always two places, e.g. "5" cents gives "0.05".
            double price = Double.parseDouble(priceStr) / 100;
            DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
            String text = decimalFormat.format(price);
            return TextUtils.isEmpty(text) ? "0.00" : text;
        } catch (Exception e) {
            e.printStackTrace();
            return "0.00";
        }
    }

    public static String formatDecimal2(String priceStr) {
        String price;
        try {
            double pri = Double.parseDouble(priceStr);
            DecimalFormat decimalFormat = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
            price = decimalFormat.format(pri);//format 返回的是字符串
        } catch (Exception e) {
            e.printStackTrace();
            // Unparsable text, null included, is returned as given.
            price = priceStr;
        }
        return price;
    }

    public static String maskCurrentUser(String number) {
        if (StringUtils.isNullOrEmpty(number) || number.length() <= 5) {
            return number;
        }

        String phone =  UserSession.getPhoneNumber();
        StringBuilder s = new StringBuilder();
        int length = phone.length();
        // The mask is built from UserSession.getPhoneNumber(): the first 3 and last 2 characters
        // are kept, with a star for each of the others.
        for (int i = 0; i < length - 5; i++) {
            s.append("*");
        }

        return phone.substring(0, 3) + s.toString() + phone.substring(length - 2);
    }

    public static String centsToRoundedYuan(String priceStr) {
        if (TextUtils.isEmpty(priceStr)) {
            return "0";
        }
        try {
            double price = Double.parseDouble(priceStr) / 100;
            if (price == (long) price) {
                return "" + (long) price;
            }
            // 非整数时向上取整
            return "" + (int) Math.round(price + 0.5);
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }



    /**
     *  大于 9999 时转换为以万为单位(保留一位小数,四舍五入),否则直接返回.入参和出参都是字符串
     */
    public static String formatWanHalfUp(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        long number = 0;
        try {
            // Unparsable text leaves number at 0, so the original text comes back.
            number = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (number > 10000 - 1) {  //万的单位
            // A whole number divided by 10000 always has a finite decimal, so divide needs no
            // rounding mode; e.g. 12550 gives 1.255, rounded half up to 1.3.
            BigDecimal f = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000));
            float v1 = f.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            return v1 + "万";
        }
        return num;
    }

    /**
     *  大于 9999 时转换为以万为单位(保留一位小数,多余位舍去),否则直接返回.入参和出参都是字符串
     */
    public static String formatWanUp(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        long number = 0;
        try {
            number = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (number > 10000 - 1) {  //万的单位
            BigDecimal f = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000));
            // ROUND_DOWN truncates, e.g. 12990 gives 1.299 and then 1.2.
            float v1 = f.setScale(1, BigDecimal.ROUND_DOWN).floatValue();
            return v1 + "万";
        }
        return num;
    }

    /**
     *  超过5位数的直接用W,入参和出参都是字符串
     */
    public static String formatWShort(String num) {
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        long number = 0;
        try {
            number = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 99999 comes back unchanged, while 123456 becomes 12.3 with the W suffix.
        if (number > 100000 - 1) {  //万的单位
            BigDecimal f = BigDecimal.valueOf(number).divide(BigDecimal.valueOf(10000));
            float v1 = f.setScale(1, BigDecimal.ROUND_DOWN).floatValue();
            return v1 + "W";
        }
        return num;
    }

    public static String formatAmountWan(String amount) {
        String realMoney = "0.00";
        try {
            double money = Double.parseDouble(amount);
            if (money > 9999) {
                // Above 9999 the amount is divided by 100, rounded half up to two places, divided
                // by 100 again and given the ten-thousand unit, e.g. 123456 gives 12.3456 and then
                // "12.35". Smaller amounts are only rounded to two places. Any parse failure
                // leaves "0.00".
                BigDecimal b = new BigDecimal(money / 100.0);
                money = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() / 100.0;
                DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
                realMoney = decimalFormat.format(money);
                realMoney += "万";
            } else {
                BigDecimal b = new BigDecimal(money);
                money = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                DecimalFormat decimalFormat = new DecimalFormat("0.00"); // 构造方法的字符格式这里如果小数不足2位,会以0补足.
                realMoney = decimalFormat.format(money);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realMoney;
    }

    public static int toInt(@Nullable String text) {
        // The trim serves only the blank check, and a NumberFormatException gives 0.
        if (text != null && !TextUtils.isEmpty(text.trim())) {
            try {
                return Integer.parseInt(text);
            } catch (NumberFormatException e) {
            }
        }
        return 0;
    }

    /** As toInt: null, blank or unparsable text gives 0. */
    public static int parseIntOrZero(@Nullable String text) {
        return toInt(text);
    }

    public static Integer toInteger(String text) {
        // Starts at 0 and is replaced only by a successful parse.
        Integer value = 0;
        if (!TextUtils.isEmpty(text.trim())) {
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
            }
        }
        return value;
    }
}
