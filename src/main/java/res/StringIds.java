/*
 * Gathers the string resource ids that the match screens read, each field holding the same int
 * that R assigns to the string of that name. The class only holds constants. Callers read the
 * fields statically, for example passing assists to Context.getString to get the localised text.
 */
package res;

import com.fenlelia.vip.R;

/** Resource ids read by the match screens (string), taken from R. */
public final class StringIds {
    /**
     * Private, so the class is never instantiated and serves only as a namespace of constants.
     */
    private StringIds() {}

    /**
     * Each field name matches its R name, so renaming or deleting a string resource fails the
     * build here rather than at lookup time.
     */
    public static final int assists = R.string.assists;
    public static final int blocks = R.string.blocks;
    public static final int defensiveRebounds = R.string.defensiveRebounds;
    public static final int emptyAttentionList = R.string.emptyAttentionList;
    public static final int empty_content = R.string.empty_content;
    public static final int freeThrows = R.string.freeThrows;
    public static final int freeThrowsMade = R.string.freeThrowsMade;
    public static final int ja = R.string.ja;
    public static final int like_success = R.string.like_success;
    public static final int offensiveRebounds = R.string.offensiveRebounds;
    public static final int possession = R.string.possession;
    public static final int rebounds = R.string.rebounds;
    public static final int requestFailed = R.string.requestFailed;
    public static final int shareContentFormat = R.string.shareContentFormat;
    public static final int shots = R.string.shots;
    public static final int shotsMade = R.string.shotsMade;
    public static final int steals = R.string.steals;
    public static final int threePointers = R.string.threePointers;
    public static final int threePointersMade = R.string.threePointersMade;
    public static final int turnovers = R.string.turnovers;
}
