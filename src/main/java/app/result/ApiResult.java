package app.result;

/**
 * The outcome of a load: success with its data, or failure without.
 */
public class ApiResult<T> {
    private final boolean success;
    private final T data;
    private int code = -1;
    private String msg = "";

    private ApiResult(boolean success, T data) {
        this.success = success;
        this.data = data;
    }

    public static <T> ApiResult<T> success(T data) {
        return new ApiResult<>(true, data);
    }

    public static <T> ApiResult<T> of(T data) {
        return success(data);
    }

    public static <T> ApiResult<T> failure() {
        return new ApiResult<>(false, null);
    }

    /** No result: not a success, with no data. */
    public static <T> ApiResult<T> empty() {
        return failure();
    }

    /** A failure with the server's code and message. */
    public static <T> ApiResult<T> failure(int code, String msg) {
        ApiResult<T> result = new ApiResult<>(false, null);
        result.code = code;
        result.msg = msg;
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
