package data;

/** The capture cache's store of recorded request URLs; CaptureCache creates one per cache. */
public class UrlStore {
}
