package app.util;

/**
 * Bank card number check of the bind-card screen: spaces are ignored, the rest must be 13 to 19
 * digits that pass the Luhn checksum.
 */
public class BankCardUtils {

    public static boolean isValidCardNumber(CharSequence number) {
        if (number == null) {
            return false;
        }
        String digits = number.toString().replace(" ", "");
        if (digits.length() < 13 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            char c = digits.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            int d = c - '0';
            if (doubled) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
