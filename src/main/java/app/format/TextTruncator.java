/*
 * Keeps at most the first three characters of a string, and shorter strings come back unchanged. A
 * null input prints the exception and returns an empty string.
 */
package app.format;

public class TextTruncator {

    public static String truncateToThree(String input) {
        try {
            int inputLength = input.length();

            if (inputLength == 2) {
                input.charAt(0);
            } else if (inputLength >= 3) {
                input = input.substring(0, 3);
            }

            return input;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
