package app.response;

/**
 * The outcome of a blocking request: the body of a 200 response, or the error that stopped it.
 */
public class HttpResponse {
    private String body;
    private Exception error;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
