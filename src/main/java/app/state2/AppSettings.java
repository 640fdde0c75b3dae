/*
 * Wraps MMKV reads and writes for the score, list, odds and alert settings behind one Settings
 * object. Nothing is cached: each getter reads MMKV on every call and each setter writes straight
 * through, so callers see a change at once. Several getters return constants instead of stored
 * values, and several are aliases that read the same key.
 */
package app.state2;

import app.util.MmkvUtils;

/**
 * The score settings that the lists, the detail and the pop-ups read. Each value lives in MMKV under
 * the key that the settings screens write ("f_language", "f_score_model", "f_index_type", …), so a
 * change made there is kept and read back here. The names below are the several names the callers
 * use for the one store.
 */
public final class AppSettings {
    /**
     * All seven fields hold the one Settings instance, so AppSettings.state ==
     * AppSettings.INSTANCE is true and a change made through any name shows through all the
     * others.
     */
    public static final Settings settings = new Settings();
    public static final Settings state = settings;
    public static final Settings instance = settings;
    public static final Settings INSTANCE = settings;
    public static final Settings store = settings;
    public static final Settings DEFAULTS = settings;
    public static final Settings Companion = settings;

    private AppSettings() {
    }

    public static final class Settings {
        /**
         * Private, so the only instance is the shared one above.
         */
        private Settings() {
        }

        // ---- display language: 1 simplified, 2 traditional, 3 English (DisplayTextHelper)
        public int getLanguage() {
            return MmkvUtils.getIntOrDefault("f_language", 1);
        }

        public int getLanguageType() {
            return getLanguage();
        }

        public void setLanguage(int language) {
            MmkvUtils.putInt("f_language", language);
        }

        // ---- list layout
        public int getScoreMode() {
            // Returns 0 when the key has never been written.
            return MmkvUtils.getIntOrDefault("f_score_model", 0);
        }

        public void setScoreMode(int mode) {
            MmkvUtils.putInt("f_score_model", mode);
        }

        public void setScoreModel(int mode) {
            setScoreMode(mode);
        }

        public boolean isSortFirst() {
            // isSortFirst and isSortAsc both read this flag, so with nothing stored both return
            // true.
            return MmkvUtils.getBoolOrDefault("f_matchSort", true);
        }

        public void setSortFirst(boolean sortFirst) {
            MmkvUtils.putBool("f_matchSort", sortFirst);
        }

        public boolean isSortAsc() {
            return isSortFirst();
        }

        public boolean isRankShown() {
            // Off until set, unlike the red/yellow flag below, which defaults to on.
            return MmkvUtils.getBoolOrDefault("f_matchRankShow", false);
        }

        public void setMatchRankShow(boolean shown) {
            MmkvUtils.putBool("f_matchRankShow", shown);
        }

        public boolean isPenaltyShown() {
            return MmkvUtils.getBoolOrDefault("f_matchRedYellowShow", true);
        }

        public void setMatchRedYellowShow(boolean shown) {
            MmkvUtils.putBool("f_matchRedYellowShow", shown);
        }

        /**
         * These five return true whatever is stored, so no setting can turn them off.
         */
        public boolean isLeagueShown() {
            return true;
        }

        public boolean isNewStyle() {
            return true;
        }

        public boolean isDefaultMode() {
            return true;
        }

        public boolean isEnabled() {
            return true;
        }

        public boolean isDecimalOdds() {
            return true;
        }

        // ---- odds shown in the lists ("1" … as in the index setting dialogs) and the bookmaker
        public String getType() {
            // The odds type is kept as text, with "1" returned when nothing is stored; getMode and
            // getOddsType return this same value.
            return MmkvUtils.getStringOrDefault("f_index_type", "1");
        }

        public String getMode() {
            return getType();
        }

        public String getOddsType() {
            return getType();
        }

        /**
         * Parses the stored text: "3" gives 3, while text that is not a whole number, such as
         * "1.5", falls back to 1.
         */
        public int getFootballInfoType() {
            try {
                return Integer.parseInt(getType());
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        public void setIndexType(String type) {
            MmkvUtils.putString("f_index_type", type);
        }

        public int getBookId() {
            // Returns this default id when nothing is stored; getOddsBookId reads the same key.
            return MmkvUtils.getIntOrDefault("f_odd_company_id", 31);
        }

        public int getOddsBookId() {
            return getBookId();
        }

        public void setOddCompanyId(int id) {
            MmkvUtils.putInt("f_odd_company_id", id);
        }

        public void setMatchRemind(int type) {
            MmkvUtils.putInt("f_football_match_remind", type);
        }

        // ---- pop-ups and pushes
        public boolean isRestricted() {
            // Constant results: isRestricted always returns false and getUnreadCount always
            // returns 0, whatever is stored.
            return false;
        }

        public int getUnreadCount() {
            return 0;
        }

        public void setAttMatchPush(boolean on) {
            MmkvUtils.putBool("f_attMatchPush", on);
        }

        public void setDataTracking(boolean on) {
            MmkvUtils.putBool("FOOTBALL_DATA_TRACKING", on);
        }

        /**
         * Alias of setDataTracking; both write FOOTBALL_DATA_TRACKING.
         */
        public void setFootballDataTracking(boolean on) {
            setDataTracking(on);
        }

        public void setAxis(boolean on) {
            MmkvUtils.putBool("f_Axis", on);
        }

        // ---- goal and card alerts; the no-argument names give the defaults
        public boolean goalVibration() {
            // These give the defaults that the matching is… getters pass to MMKV when their key is
            // unset. Changing goalVibration therefore changes what isGoalVibration returns for a
            // user who never set it.
            return true;
        }

        public boolean redVoice() {
            return true;
        }

        public boolean redVibration() {
            return true;
        }

        public boolean cornerKickWarn() {
            return false;
        }

        public boolean yellowCardWarn() {
            return false;
        }

        public boolean isGoalVibration() {
            return MmkvUtils.getBoolOrDefault("FOOTBALL_GOAL_VIBRATION", goalVibration());
        }

        public void setGoalVibration(boolean on) {
            MmkvUtils.putBool("FOOTBALL_GOAL_VIBRATION", on);
        }

        public boolean isGoalVoice() {
            // Unlike its neighbours, this getter uses a literal true as its default rather than
            // one of the default methods above.
            return MmkvUtils.getBoolOrDefault("FOOTBALL_GOAL_VOICE", true);
        }

        public void setGoalVoice(boolean on) {
            MmkvUtils.putBool("FOOTBALL_GOAL_VOICE", on);
        }

        public boolean isRedVoice() {
            return MmkvUtils.getBoolOrDefault("FOOTBALL_RED_VOICE", redVoice());
        }

        public void setRedVoice(boolean on) {
            MmkvUtils.putBool("FOOTBALL_RED_VOICE", on);
        }

        public boolean isRedVibration() {
            return MmkvUtils.getBoolOrDefault("FOOTBALL_RED_VIBRATION", redVibration());
        }

        public void setRedVibration(boolean on) {
            MmkvUtils.putBool("FOOTBALL_RED_VIBRATION", on);
        }

        public void setCornerKickWarn(boolean on) {
            MmkvUtils.putBool("f_cornerkick_warn", on);
        }

        public void setYellowCardWarn(boolean on) {
            MmkvUtils.putBool("f_yellow_card_warn", on);
        }
    }
}
