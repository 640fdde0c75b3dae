/*
 * Holds a response code and message, exposed through getters only.
 */
package net.welrolor;

public class ApiResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
