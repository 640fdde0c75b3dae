package config;

/**
 * The release web host's name; its text is not given in this tree.
 */
public final class HostConfig {
    public static final String DOMAIN = "";

    private HostConfig() {
    }
}
