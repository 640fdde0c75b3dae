package com.fenlelia.vip.baselib.utils;

import java.util.regex.Pattern;

/**
 * Checks of the bank card form: a holder's name and a mainland ID card number.
 */
public final class ValidateUtils {
    private static final Pattern NAME = Pattern.compile("^[\\u4e00-\\u9fa5·A-Za-z ]{2,30}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");

    private ValidateUtils() {
    }

    public static boolean isValidName(CharSequence name) {
        return name != null && NAME.matcher(name.toString().trim()).matches();
    }

    /** 18 characters, the last a check digit (0-9 or X) that matches the first 17 digits. */
    public static boolean isValidIdCard(CharSequence idCard) {
        if (idCard == null || !ID_CARD.matcher(idCard).matches()) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == checks[sum % 11];
    }
}
