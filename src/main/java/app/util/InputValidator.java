/*
 * Static checks for user-entered text: regex tests for names, zip codes, emails and phone numbers,
 * phone rules chosen by dialing-code string, and GBK byte length. applyPhoneSpacing rewrites an
 * EditText's phone number into space-separated groups and repositions the cursor.
 */
package app.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.regex.Pattern;

public class InputValidator {
    /**
     * Accepts 6 to 12 characters. The '|' signs inside the brackets are literal, so '|' itself
     * matches along with digits and ASCII letters.
     */
    private static Pattern alnumChinesePattern = Pattern.compile("[0-9|A-Z|a-z]{6,12}");
    private static Pattern zipCodePattern = Pattern.compile("^\\d{6}$");
    private static Pattern usernamePattern = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");
    /**
     * Matches exactly 11 characters: '1', then one of 3–9 (or a literal '|'), then nine more
     * digits.
     */
    private static Pattern chinaMobilePattern = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");
    private static Pattern philippinePhonePattern = Pattern.compile("^9\\d{9}$");
    private static Pattern malaysiaPhonePattern = Pattern.compile("^1\\d{8}$");
    private static Pattern emailOrPhonePattern = Pattern.compile("^(?:\\w+\\.?)*\\w+@(?:\\w+\\.)+\\w+|(^1\\d{10})$");

    /**
     * Accepts one or more ASCII letters, digits or CJK ideographs in U+4E00–U+9FA5. Empty input
     * fails.
     */
    public static boolean isAlnumChinese(String str) {
        return usernamePattern.matcher(str).matches();
    }

    public static boolean isZipCode(String str) {
        return zipCodePattern.matcher(str).matches();
    }

    /**
     * Delegates to the 6-to-12-character pattern above.
     */
    public static boolean isUsername(String str) {
        return alnumChinesePattern.matcher(str).matches();
    }

    public static boolean isValidPhoneForCode(String areaCode, String phone) {
        // areaCode must be non-null, since a switch on a null String throws NullPointerException.
        switch (areaCode) {
            case "86":
                return isChinaMobile(phone);
            case "852":
                return isHongKongPhone(phone);
            case "60":
                return isMalaysiaPhone(phone);
            case "63":
                return isPhilippinePhone(phone);
            case "855":  //柬埔寨
                return phone.length() == 8;
            default:
                // Unlisted codes accept any length from 6 to 20 inclusive.
                return !(phone.length() < 6 || phone.length() > 20);
        }
    }

    /**
     *
     * @param areaCode 区号
     * @param phone 手机号
     * @return true 长度符合规则
     */
    public static boolean isPhoneLengthValid(String areaCode, String phone) {
        // Only lower bounds are checked here. For example, a 12-digit number under "86" passes
        // this method but fails isValidPhoneForCode.
        int len = phone.length();
        switch (areaCode) {
            case "86"://中国
                return len >= 11;
            case "852":
            case "855"://柬埔寨
                return len >= 8;
            case "63": // 菲律宾
                return len >= 10;
            default:
                return len >= 6;
        }
    }

    /**
     * 获取gbk编码后的字节长度
     */
    public static int getGbkLength(String input){
        try {
            // ASCII characters take one byte and common CJK characters two, so "ab中" gives 4. An
            // unsupported charset yields 0.
            return input.getBytes("gbk").length;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isEmailOrPhone(String input) {
        return emailOrPhonePattern.matcher(input).matches();
    }

    private static boolean isChinaMobile(String phone) {
        return chinaMobilePattern.matcher(phone).matches();
    }

    private static boolean isHongKongPhone(String phone) {
        return phone.length() == 8;
    }

    private static boolean isMalaysiaPhone(String phone) {
        // A single leading zero is dropped, so "0123456789" becomes "123456789", which matches '1'
        // plus eight digits.
        phone = phone.startsWith("0") ? phone.substring(1) : phone;
        return malaysiaPhonePattern.matcher(phone).matches();
    }

    private static boolean isPhilippinePhone(String phone) {
        phone = phone.startsWith("0") ? phone.substring(1) : phone;
        return philippinePhonePattern.matcher(phone).matches();
    }

    /**
     * start and count are the edit position and the number of inserted characters, in the shape a
     * text watcher's onTextChanged supplies.
     */
    public static void applyPhoneSpacing(EditText editText, CharSequence s, int start, int count) {
        if (s == null || s.toString().isEmpty()) return;
        StringBuilder nowPhone = new StringBuilder();
        int length = s.toString().length();
        for (int index = 0; index <= length - 1; index++) {
            // 第3、8位的字符总是保留，其余位置跳过空格
            if ((index != 3) && (index != 8) && s.charAt(index) == ' ') {
                continue;
            }
            nowPhone.append(s.charAt(index));
            // When the builder reaches 4 or 9 characters, a space is placed before the newest
            // character. Typing "13812345678" therefore becomes "138 1234 5678".
            if ((nowPhone.length() == 4) || (nowPhone.length() == 9)) {
                int position = nowPhone.length() - 1;
                char lastString = nowPhone.charAt(position);
                if (lastString != ' ') {
                    nowPhone.insert(position, ' ');
                }
            }
        }

        // Setting the text again fires any text watchers. This equality check stops the second
        // pass once the text is already formatted.
        if (!TextUtils.equals(nowPhone.toString(), s.toString())) {
            // The cursor starts one past the edit. If a space now sits at start, it moves forward
            // for a deletion (count 0) and back otherwise. A one-character insert not at a space
            // moves it back one.
            int index = start + 1;
            if (nowPhone.charAt(start) == ' ') {
                if ((count - 0) == 0) index++;
                else index--;
            } else {
                if ((count - 1) == 0) index--;
            }
            editText.setText(nowPhone.toString());
            editText.setSelection(index);
        }
    }
}
