package verifycode;

/**
 * The display form of a phone number: the first three and last four digits, stars between
 * (13812345678 shows as 138****5678); shorter numbers show as they are.
 */
public final class PhoneMaskUtils {
    private PhoneMaskUtils() {
    }

    public static String mask(String phone) {
        if (phone == null || phone.length() < 8) {
            return phone;
        }
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }
}
