// Stand-in for RxHttp's wrapper.exception.ParseException: a failed request or a response whose
// envelope code is not a success; errorCode is the HTTP status or the envelope code.
package rxhttp.wrapper.exception;

import java.io.IOException;

public class ParseException extends IOException {
    private final String errorCode;

    public ParseException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
