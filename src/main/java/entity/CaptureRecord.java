package entity;

/** One captured request and its response, as stored in a record file (JSON). */
public class CaptureRecord {
    public String requestMethod;
    public String requestUrl;
    public String requestHeader;
    public String requestBody;
    public String responseStatus;
    public String responseHeader;
    public String responseBody;
}
