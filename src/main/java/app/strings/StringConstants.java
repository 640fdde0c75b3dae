/*
 * Holds text values in two forms: many public static final String fields and a few static methods
 * that return a String. Fields set from a literal are compile-time constants, so javac copies
 * their values into each class that reads them; after such a value changes, those classes must be
 * recompiled to see it. The methods are resolved when called, so a change to their bodies takes
 * effect without recompiling callers. No member reads another, and nothing here changes at run
 * time.
 */
package app.strings;

/**
 * The app's hidden text constants (URL path prefixes, labels, keywords). They hold hidden text,
 * so they stay empty strings.
 */
public final class StringConstants {
    /**
     * Every member is static, and the private constructor means no instances can be created.
     */
    private StringConstants() {
    }

    /**
     * Each constant is its own field. Pairs such as WIN_RATE_LABEL and winRateLabel, or API_PREFIX
     * and apiPrefix, are separate declarations, so changing one never changes the other; update
     * every variant that callers read.
     */
    public static final String AI_TAB = "";
    public static final String AMOUNT_HINT = "";
    public static final String API_BASE_URL = "";
    public static final String API_PATH_PREFIX = "";
    public static final String API_PREFIX = "";
    public static final String BANK_CARD_HINT = "";
    public static final String BASE_URL = "";
    public static final String BASKETBALL_TIPS = "";
    public static final String BASKET_STAT_LABEL = "";
    public static final String C1 = "";
    public static final String CONTINUOUS_RED_SUFFIX = "";
    public static final String DEFAULT_BOOK_NAME = "";
    public static final String DIAMOND_PREFIX = "";
    public static final String DRAW_LABEL = "";
    public static final String DRAW_PREFIX = "";
    public static final String EARNINGS_LABEL_SUFFIX = "";
    public static final String FILTER_NAME = "";
    public static final String FOOTBALL_TIPS = "";
    public static final String GUEST_WIN_LABEL = "";
    public static final String HANDICAP_LOSE_LABEL = "";
    public static final String HANDICAP_WIN_LABEL = "";
    public static final String HEADER_SUBTITLE = "";
    public static final String HEADER_TITLE = "";
    public static final String HELP_STAT_BASIS = "";
    public static final String HELP_STAT_SCOPE = "";
    public static final String HOME_WIN_LABEL = "";
    public static final String HONOR_HEADER_TITLE = "";
    public static final String INDEX_NAME = "";
    public static final String INDEX_SUFFIX = "";
    public static final String INDEX_TITLE = "";
    public static final String INDEX_TITLE_SUFFIX = "";
    public static final String INDEX_TYPE_DEFAULT_NAME = "";
    public static final String LABEL_SUFFIX = "";
    public static final String LIVE_ACTIVITIES_TIP = "";
    public static final String LUCKY_PKG_NAME = "";
    public static final String MATCH_PATH_SEGMENT = "";
    public static final String ODDS_TITLE = "";
    public static final String ODS_COMPAREODS_NAME = "";
    public static final String ODS_LOODSDATA_NAME = "";
    public static final String OVER_LABEL = "";
    public static final String PLAY_TYPE_FOUR = "";
    public static final String PLAY_TYPE_ONE = "";
    public static final String PLAY_TYPE_THREE = "";
    public static final String PLAY_TYPE_TITLE = "";
    public static final String PLAY_TYPE_TWO = "";
    public static final String PUSH_LABEL = "";
    public static final String RATE_TITLE = "";
    public static final String RECHARGE_PARAM = "";
    public static final String REGISTER_DIALOG_TEXT = "";
    public static final String RESPONSE_RATE = "";
    public static final String ROOM_API_PREFIX = "";
    public static final String RQ_LABEL = "";
    public static final String RQ_NAME = "";
    public static final String SCAN_URL_KEYWORD = "";
    public static final String SCORE_PATH_PREFIX = "";
    public static final String SECTION_NAME = "";
    public static final String SEPARATOR = "";
    public static final String SERVICE_PREFIX = "";
    public static final String SHARE_TEXT = "";
    public static final String SHARE_TITLE = "";
    public static final String SIZE_LOSE_PREFIX = "";
    public static final String SIZE_WIN_PREFIX = "";
    public static final String SOCCER_RESULT_LABEL = "";
    public static final String SOCCER_STAT_LABEL = "";
    public static final String STREAK = "";
    public static final String STREAK_UNIT = "";
    public static final String TAB_SPF = "";
    public static final String TAB_YP = "";
    public static final String TEAM_LEFT_TAG_TEXT = "";
    public static final String TEAM_STATS_TAG_TEXT = "";
    public static final String TITLE_SUFFIX = "";
    public static final String TREND_TITLE = "";
    public static final String TYPE_NAME = "";
    public static final String UNDER_LABEL = "";
    /**
     * Seven separate fields for tabs 0 to 6 rather than an array, and no member here maps a tab
     * number to one of them.
     */
    public static final String UPDATE_TIME_PREFIX_TAB_0 = "";
    public static final String UPDATE_TIME_PREFIX_TAB_1 = "";
    public static final String UPDATE_TIME_PREFIX_TAB_2 = "";
    public static final String UPDATE_TIME_PREFIX_TAB_3 = "";
    public static final String UPDATE_TIME_PREFIX_TAB_4 = "";
    public static final String UPDATE_TIME_PREFIX_TAB_5 = "";
    public static final String UPDATE_TIME_PREFIX_TAB_6 = "";
    public static final String WIN_RATE = "";
    public static final String WIN_RATE_LABEL = "";
    public static final String WIN_RATE_NAME = "";
    public static final String WIN_RATE_PREFIX = "";
    public static final String WIN_RATE_TITLE = "";
    public static final String WITHDRAW_TEXT = "";
    public static final String WITHDRAW_WORD = "";
    public static final String apiPrefix = "";
    public static final String asiaOddTitle = "";
    public static final String asiaRateLabel = "";
    public static final String asiaWinRateLabel = "";
    public static final String basketballFirstLabel = "";
    public static final String basketballLabelFirst = "";
    public static final String basketballYpRqText = "";
    public static final String companyCountSuffix = "";
    public static final String comparisonStar = "";
    public static final String configValueSuffix = "";
    public static final String defaultBookName = "";
    public static final String deprecatedAlertMessage = "";
    public static final String disclaimerKeyword = "";
    public static final String domainLabel = "";
    public static final String dxName = "";
    public static final String dxOddTitle = "";
    public static final String dxRateLabel = "";
    public static final String dxTimesLabel = "";
    public static final String dxTitle = "";
    public static final String dxWinRateLabel = "";
    public static final String excludedPathKeyword = "";
    /**
     * The first to fifth entries are five independent fields, not a collection, so adding a sixth
     * means declaring a new field; nothing here loops over them.
     */
    public static final String fifthBannedCompany = "";
    public static final String firstBannedCompany = "";
    public static final String footballFirstLabel = "";
    public static final String footballLabelFirst = "";
    public static final String footballLabelSecond = "";
    public static final String footballSecondLabel = "";
    public static final String fourthBannedCompany = "";
    public static final String gatewayHost = "";
    public static final String handicap = "";
    public static final String heroListTitle = "";
    public static final String highlightText = "";
    public static final String historyHeadTitle = "";
    public static final String hitRowName = "";
    public static final String indexListKey = "";
    public static final String leftHeaderText = "";
    public static final String lineColumnTitle = "";
    public static final String moneyHint = "";
    public static final String odds = "";
    public static final String oddsChangedTip = "";
    public static final String oddsLabel = "";
    public static final String opSpfText = "";
    public static final String overAsiaCountLabel = "";
    public static final String overAsiaLabel = "";
    public static final String overUnder = "";
    public static final String pointsHeadTitle = "";
    public static final String priceTitle = "";
    public static final String primaryBoardName = "";
    public static final String professionalLabelSuffix = "";
    public static final String professionalSuffix = "";
    public static final String qzDoubleName = "";
    public static final String qzHint = "";
    public static final String rankTabFourth = "";
    public static final String rankTabSecond = "";
    public static final String rankTabThird = "";
    public static final String rateColumnTitle = "";
    public static final String rateLabel = "";
    public static final String rateTitle = "";
    public static final String recordTitle = "";
    public static final String registerCodeKey = "";
    public static final String remittanceSuffix = "";
    public static final String responseRateName = "";
    public static final String rightHeaderText = "";
    public static final String riskStatPrefix = "";
    public static final String riskStatPrefixAlt = "";
    public static final String sampleHpEnd = "";
    public static final String sampleHpStart = "";
    public static final String secondBannedCompany = "";
    public static final String secondaryBoardName = "";
    public static final String selectOddTip = "";
    public static final String servicePrefix = "";
    public static final String spread = "";
    public static final String streakUnit = "";
    public static final String tc1Text = "";
    public static final String teamHeaderTitle = "";
    /**
     * The numeric suffixes have gaps and do not index anything in this class; each field is looked
     * up only by its name.
     */
    public static final String text111 = "";
    public static final String text113 = "";
    public static final String text116 = "";
    public static final String text117 = "";
    public static final String text118 = "";
    public static final String text119 = "";
    public static final String text120 = "";
    public static final String text121 = "";
    public static final String text131 = "";
    public static final String text135 = "";
    public static final String text138 = "";
    public static final String text139 = "";
    public static final String text142 = "";
    public static final String text143 = "";
    public static final String text144 = "";
    public static final String text148 = "";
    public static final String text153 = "";
    public static final String text158 = "";
    public static final String text164 = "";
    public static final String text166 = "";
    public static final String text173 = "";
    public static final String text176 = "";
    public static final String text185 = "";
    public static final String text186 = "";
    public static final String text187 = "";
    public static final String text191 = "";
    public static final String text192 = "";
    public static final String text24 = "";
    public static final String text28 = "";
    public static final String text29 = "";
    public static final String text3 = "";
    public static final String text30 = "";
    public static final String text31 = "";
    public static final String text32 = "";
    public static final String text33 = "";
    public static final String text37 = "";
    public static final String text38 = "";
    public static final String text39 = "";
    public static final String text4 = "";
    public static final String text55 = "";
    public static final String text57 = "";
    public static final String text61 = "";
    public static final String text65 = "";
    public static final String text70 = "";
    public static final String text76 = "";
    public static final String text79 = "";
    public static final String text8 = "";
    public static final String text84 = "";
    public static final String text85 = "";
    public static final String text86 = "";
    public static final String text87 = "";
    public static final String text88 = "";
    public static final String text89 = "";
    public static final String text90 = "";
    public static final String text92 = "";
    public static final String textWinRate = "";
    public static final String thirdBannedCompany = "";
    public static final String tipContent = "";
    public static final String tipDoubleName = "";
    public static final String tipFirstName = "";
    public static final String tipSecondSuffix = "";
    public static final String titleText = "";
    public static final String trendFirstTitle = "";
    public static final String trendSecondTitle = "";
    public static final String typeNameSuffix = "";
    public static final String underAsiaCountLabel = "";
    public static final String underAsiaLabel = "";
    public static final String uploadIdKey = "";
    public static final String uploadSegment = "";
    public static final String winDrawLoseHeader = "";
    public static final String winDrawLoss = "";
    public static final String winRateLabel = "";
    public static final String winRateName = "";
    public static final String winRatePrefix = "";
    public static final String winRateTitle = "";
    public static final String withdrawText = "";
    /**
     * Last of the inlined constants; the methods below are not inlined.
     */
    public static final String ypRqText = "";

    /**
     * Unlike the fields above, these methods are evaluated on each call, so their results are not
     * baked into calling classes at compile time.
     */
    public static String getDxqText() {
        return "";
    }

    public static String getHiddenCircleKeyword() {
        return "";
    }

    public static String getHiddenCircleName() {
        return "";
    }

    public static String getJcText() {
        return "";
    }

    public static String getSearchTabText() {
        return "";
    }

    public static String getText1() {
        return "";
    }

    public static String getText2() {
        return "";
    }

    /**
     * The play types one to four are compile-time constants, but five is a method, so five can
     * change without recompiling its callers while the other four cannot.
     */
    public static String playTypeFive() {
        return "";
    }

    public static String tabDxq() {
        return "";
    }

    /**
     * tipSecondName is a method, but its neighbour tipSecondSuffix is a constant field, so the two
     * follow different recompilation rules when changed.
     */
    public static String tipSecondName() {
        return "";
    }

}
