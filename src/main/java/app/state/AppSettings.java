/*
 * Global dark-style switch, false by default, plus the string personDarkStyle.
 */
package app.state;

public class AppSettings {
    public static boolean darkStyleEnabled = false;
    public static String personDarkStyle = "person_dark_style";
}
