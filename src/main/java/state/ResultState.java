package state;

/**
 * The outcome of a request a screen waits on: whether it succeeded, and the server's message.
 */
public class ResultState {
    private final boolean success;
    private final String message;

    public ResultState(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
