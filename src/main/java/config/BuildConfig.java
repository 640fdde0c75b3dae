package config;

/**
 * Build settings. mmtApi1 is the gateway prefix that CaptchaApi joins to the API base URL
 * (ApiRepository.getBaseUrl(), which points at the server): none here.
 */
public final class BuildConfig {
    private BuildConfig() {}

    public static final String mmtApi1 = "";
}
