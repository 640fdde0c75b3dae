package net.welrolor;

/**
 * A server response with its payload: code and message as in ApiResponse, plus data.
 */
public class ApiResponse2<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
