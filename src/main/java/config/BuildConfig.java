package config;

/**
 * Build settings. The API base points at the server named by the system property
 * "app.server.host" (host[:port]); without it, at this machine.
 */
public final class BuildConfig {
    private BuildConfig() {}

    public static final String mmtApi1 = "http://" + System.getProperty("app.server.host", "localhost:8080") + "/mmt";
}
