/*
 * Holds the request paths the app builds its calls from, each fixed once when the class is first
 * initialized. Most paths join a shared prefix, StringConstants.text113, with a segment returned
 * by StringDecoder.decode, and a few add StringConstants.text148 after that segment. endpointRoot
 * alone has no prefix. A later block of plain literal fields gives other code named paths to read.
 * buildUrl puts the base address from RequestApi in front of whichever path a caller passes in.
 */
package app.config2;

import codec.StringDecoder;
import app.strings.StringConstants;
import com.fenlelia.vip.common.api.RequestApi;

/**
 * All members are static, so the class is never instantiated. The first read of any endpoint field
 * runs every decode call below, in declaration order. This happens because a method call in an
 * initializer stops a field from being a compile-time constant. If one decode call throws, class
 * initialization fails with ExceptionInInitializerError, and each later use of ApiUrls fails with
 * NoClassDefFoundError.
 */
public class ApiUrls {
    /**
     * This is the only endpoint without the text113 prefix; its value is the decoded segment
     * alone. Code that groups or compares paths by their prefix must not assume this one has it.
     */
    public static final String endpointRoot = StringDecoder.decode(
            "", ""
    );
    /**
     * This is the shape shared by the lowercase, uppercase and indexed series: text113 first, then
     * the field's own decoded segment. The two are joined by plain string concatenation at class
     * initialization.
     */
    public static final String endpointLowerA = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerB = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerC = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerD = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    /**
     * This path takes text148 after its decoded segment. Keep the order prefix, segment, suffix
     * when editing it, since the neighbouring fields differ from it only by that suffix.
     */
    public static final String endpointLowerE = StringConstants.text113 + StringDecoder.decode(
            "", ""
    ) + StringConstants.text148;
    /**
     * This path has four parts in a fixed order: text113, a decoded segment, text148, then a
     * second decoded segment. It is the only field in the class that calls decode twice.
     */
    public static final String endpointLowerF = StringConstants.text113 + StringDecoder.decode(
            "", ""
    ) + StringConstants.text148 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerH = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerI = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerJ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerK = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerL = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerM = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerN = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerO = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerP = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerQ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerR = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerS = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerT = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerU = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerV = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerW = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerX = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerY = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointLowerZ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    /**
     * The uppercase series uses the same two-part shape as the lowercase one. Nothing in this
     * class ties a letter in a name to the path it holds, so the value depends entirely on the
     * decoded segment.
     */
    public static final String endpointUpperA = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperB = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperC = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperD = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperE = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperF = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperG = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperH = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperI = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperJ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperK = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperL = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperM = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperN = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperO = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperP = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperQ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperR = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperS = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperT = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperU = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperV = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperW = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperX = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperY = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointUpperZ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    /**
     * The indexed series, A through M, keeps the same text113-plus-segment shape. As with the
     * letter series, its order in the file has no effect on the values.
     */
    public static final String endpointIndexedA = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedB = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedC = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedD = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedE = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedF = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedG = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedH = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedI = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedJ = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedK = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedL = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );
    public static final String endpointIndexedM = StringConstants.text113 + StringDecoder.decode(
            "", ""
    );

    // Paths the e-sports view models read by name; their text is hidden like the endpoints above, so they stay empty.
    public static final String CS_INTEGRAL = "";
    /**
     * This field and the rest of the block are constant variables, because each is a static final
     * String with a literal initializer. The compiler therefore copies their values into every
     * class that reads them, and changing one needs those readers recompiled. Reading these fields
     * also does not trigger the decode calls above.
     */
    public static final String DOTA_INTEGRAL = "";
    public static final String INTEGRAL_DATA = "";
    public static final String INTEGRAL_STAGES = "";
    public static final String KOG_INTEGRAL = "";
    public static final String LOL_INTEGRAL = "";
    public static final String MATCH_DATA = "";
    public static final String MATCH_ODDS = "";
    public static final String MATCH_ODDS_LOG = "";
    public static final String TOURNAMENT_MATCHES = "";
    public static final String battleDataPath = "";
    public static final String battleHistoryPath = "";
    public static final String csDataHistory = "";
    public static final String csDataRecent = "";
    public static final String csLogs = "";
    public static final String csMaps = "";
    public static final String csMatchHistoryPath = "";
    public static final String csOutsMatch = "";
    public static final String csOutsPlayers = "";
    public static final String csPlayerRankingPath = "";
    public static final String csPlayers = "";
    public static final String csRecentMatchPath = "";
    public static final String defaultHeroRankingPath = "";
    public static final String defaultPlayerRankingPath = "";
    public static final String dotaHeroRankingPath = "";
    public static final String dotaPlayerRankingPath = "";
    public static final String leagueMatchListPath = "";
    public static final String lolHeroRankingPath = "";
    public static final String lolPlayerRankingPath = "";
    public static final String mapRankingPath = "";
    public static final String matchFilterPath = "";
    public static final String matchHistoryPath = "";
    public static final String matchListPath = "";
    public static final String recentMatchPath = "";
    public static final String tournamentMatchListPath = "";

    /**
     * The two strings are joined with no separator added or removed. A base ending in a slash plus
     * a path starting with one gives a double slash, and a null path appends the text "null". The
     * base is read through RequestApi.getBaseUrl() on every call rather than stored here.
     */
    public static String buildUrl(String path) {
        return RequestApi.getBaseUrl() + path;
    }
}
