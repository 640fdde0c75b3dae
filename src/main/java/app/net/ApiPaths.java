package app.net;

/**
 * Paths of the domain API on a domain's host.
 */
public final class ApiPaths {
    /** Where the unusable domains are reported. */
    public static final String REPORT = "";
    /** The domain list for a domain's token. */
    public static final String DOMAINS = "";

    private ApiPaths() {
    }
}
