package app.link;

import com.fenlelia.vip.common.api.ApiRepository;

/**
 * Paths of the match requests (follows, survey, match type, barrage red packets). The app hides
 * their text, so they stay empty; buildUrl puts a path after the API base URL.
 */
public final class MatchApi {
    public static final String MATCH_PATH = "";
    public static final String GET_SURVEY_URL = "";
    public static final String MATCH_TYPE_URL = "";
    public static final String FOLLOW_ADD_URL = "";
    public static final String FOLLOW_CANCEL_URL = "";
    public static final String TEAM_FOLLOW_ADD_URL = "";
    public static final String TEAM_FOLLOW_CANCEL_URL = "";
    public static final String PLAYER_FOLLOW_ADD_URL = "";
    public static final String PLAYER_FOLLOW_CANCEL_URL = "";
    public static final String RED_PACKET_BUY_URL = "";

    private MatchApi() {
    }

    public static String buildUrl(String path) {
        return ApiRepository.getBaseUrl() + path;
    }
}
