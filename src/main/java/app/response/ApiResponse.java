package app.response;

/**
 * The server's {code, msg, data} envelope, read with Gson; code 200 is success.
 */
public class ApiResponse<T> {
    private int code;
    private T data;

    public boolean isSuccess() {
        return code == 200;
    }

    public T getData() {
        return data;
    }
}
