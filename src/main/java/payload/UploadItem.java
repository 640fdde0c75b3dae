package payload;

/** One event of an upload: its name, time and content. */
public class UploadItem {
    public String name;
    public long time;
    public String content;
}
