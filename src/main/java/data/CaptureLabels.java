package data;

/** Texts of the capture viewer: the loading tip and the titles of a record's rows. */
public final class CaptureLabels {
    public static final String LOADING_TIP = "Loading…";
    public static final String METHOD_LABEL = "Method";
    public static final String URL_LABEL = "URL";
    public static final String REQUEST_HEADER_LABEL = "Request headers";
    public static final String REQUEST_BODY_LABEL = "Request body";
    public static final String STATUS_LABEL = "Status";
    public static final String RESPONSE_HEADER_LABEL = "Response headers";
    public static final String RESPONSE_BODY_LABEL = "Response body";

    private CaptureLabels() {
    }
}
