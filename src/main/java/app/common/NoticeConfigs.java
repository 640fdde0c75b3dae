/*
 * Reads and writes match notification settings in the MMKV key-value store. Global switches are
 * single booleans or ints under fixed keys, and each getter supplies a default when its key is
 * absent. Per-game settings are NoticeConfig parcelables stored under two keys per game, chosen by
 * isKey. When nothing is stored, the getter builds a default object with that game's achievement
 * flags and counts but does not save it. isAchieveNotifyDisabled checks one achievement type
 * against such a config.
 */
package app.common;

import com.fenlelia.vip.baselib.data.AchieveEnum;
import com.fenlelia.vip.baselib.data.MatchEnum;
import com.fenlelia.vip.config.NoticeConfig;

import app.util.MmkvUtils;

/**
 * 赛事通知配置
 **/
public class NoticeConfigs {

    /*****************************全局开关******************************/
    //通知方式
    private static final String KEY_NOTICE_MODE = "MATCH_ESPORT_MATCH_NOTICE";
    //推送赛事数
    private static final String KEY_PUSHNUM = "MATCH_ESPORT_MATCH_PUSHNUM";
    //推送开赛通知
    private static final String KEY_PUSHSTART = "MATCH_ESPORT_MATCH_PUSHSTART";
    //推送提醒通知
    private static final String KEY_PUSHNOTIFY = "MATCH_ESPORT_MATCH_PUSHNOTIFY";
    //推送结束通知
    private static final String KEY_PUSHFINISH = "MATCH_ESPORT_MATCH_PUSHFINISH";
    //列表风格类型
    private static final String KEY_LIST_TYPESETTING = "MATCH_ESPORT_LIST_TYPESETTING";

    //声音和震动
    private static final String KEY_SOUND_TYPE = "MATCH_ESPORT_MATCH_SOUND_TYPE";
    private static final String KEY_VIBRATE = "MATCH_ESPORT_MATCH_VIBRATE";

    /*****************************DOTA赛事通知开关******************************/
    private static final String KEY_DOTA_CONFIG = "MATCH_INFO_CONFIG_DOTA";
    /**
     * With isKey true the getters and savers use the NOTICE key, otherwise the INFO key, so each
     * game keeps two independent configs.
     */
    private static final String KEY_DOTA_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG_DOTA";

    /*****************************CS赛事通知开关******************************/
    private static final String KEY_CS_CONFIG = "MATCH_INFO_CONFIG_CS";
    private static final String KEY_CS_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG_CS";

    /*****************************LOL赛事通知开关******************************/
    private static final String KEY_LOL_CONFIG = "MATCH_INFO_CONFIG_LOL";
    private static final String KEY_LOL_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG_LOL";

    /*****************************KOG赛事通知开关******************************/
    private static final String KEY_KOG_CONFIG = "MATCH_INFO_CONFIG_KOG";
    private static final String KEY_KOG_NOTICE_CONFIG = "MATCH_NOTICE_CONFIG_KOG";

    /**
     * Reads as true when unset, as do the notify and finish switches below.
     */
    public static boolean isPushStart() {
        return MmkvUtils.getBoolOrDefault(KEY_PUSHSTART, true);
    }

    public static boolean isPushNotify() {
        return MmkvUtils.getBoolOrDefault(KEY_PUSHNOTIFY, true);
    }

    public static boolean isPushFinish() {
        return MmkvUtils.getBoolOrDefault(KEY_PUSHFINISH, true);
    }

    /**
     * An unset mode reads as 1 and an unset push count as 2.
     */
    public static int getNoticeMode() {
        return MmkvUtils.getIntOrDefault(KEY_NOTICE_MODE, 1);
    }

    public static int getPushNum() {
        return MmkvUtils.getIntOrDefault(KEY_PUSHNUM, 2);
    }

    public static boolean isListTypesetting() {
        return MmkvUtils.getBoolOrDefault(KEY_LIST_TYPESETTING, true);
    }

    /**
     * Sound and vibration default to off.
     */
    public static boolean isSoundType() {
        return MmkvUtils.getBoolOrDefault(KEY_SOUND_TYPE, false);
    }

    public static boolean isVibrate() {
        return MmkvUtils.getBoolOrDefault(KEY_VIBRATE, false);
    }

    public static void setListTypesetting(boolean listTypesetting) {
        MmkvUtils.putBool(KEY_LIST_TYPESETTING, listTypesetting);
    }

    /**
     * Setters write straight to MMKV with no range check, so any int is stored as given.
     */
    public static void setPushNum(int pushNum) {
        MmkvUtils.putInt(KEY_PUSHNUM, pushNum);
    }

    public static void setNoticeMode(int mode) {
        MmkvUtils.putInt(KEY_NOTICE_MODE, mode);
    }

    public static void setPushFinish(boolean isPushed) {
        MmkvUtils.putBool(KEY_PUSHFINISH, isPushed);
    }

    public static void setPushNotify(boolean isPushed) {
        MmkvUtils.putBool(KEY_PUSHNOTIFY, isPushed);
    }

    public static void setPushStart(boolean isPushed) {
        MmkvUtils.putBool(KEY_PUSHSTART, isPushed);
    }

    public static void setSoundType(boolean isPushed) {
        MmkvUtils.putBool(KEY_SOUND_TYPE, isPushed);
    }

    public static void setVibrate(boolean isPushed) {
        MmkvUtils.putBool(KEY_VIBRATE, isPushed);
    }

    /**
     * Maps 1 to all matches, 2 to favorites only and 3 to off; any other value, including 0, falls
     * back to the all-matches label.
     */
    public static String getMatchFilterLabel(int type){
        String typeName = "全部比赛";
        if(1 == type){
            typeName = "全部比赛";
        }else if(2 == type){
            typeName = "仅收藏";
        }else if(3 == type){
            typeName = "关闭";
        }
        return typeName;
    }

    /**
     * Returns true only when the type resolves to one of the eleven listed achievements and that
     * achievement's flag in config is false. && binds tighter than ||, so each line is one
     * type-and-flag pair. Example: TEN_KILL with isTenKill false gives true, TEN_KILL with it true
     * gives false, and an unlisted type gives false. config must be non-null whenever the type is
     * listed, since its flag is then read.
     */
    public static boolean isAchieveNotifyDisabled(int achieveType, NoticeConfig config) {
        AchieveEnum achieve= AchieveEnum.typeOfValue(achieveType);
        if (achieve ==AchieveEnum.SMALL_WIN && !config.isSmallWin()
                || achieve == AchieveEnum.FIRST_BLOOD && !config.isFirstBlood()
                || achieve == AchieveEnum.TEN_KILL && !config.isTenKill()
                || achieve == AchieveEnum.FIRST_TOWER && !config.isFirstTower()
                || achieve == AchieveEnum.FIRST_ROUND_WIN && !config.isFirstRoundWin()
                || achieve == AchieveEnum.SIXTEEN_ROUND_WIN && !config.isSixteenRoundWin()
                || achieve == AchieveEnum.FIRST_FIVE_ROUND && !config.isFirstFiveRound()
                || achieve == AchieveEnum.FIRST_TEN_ROUND && !config.isFirstTenRound()
                || achieve == AchieveEnum.FIVE_KILL && !config.isFiveKill()
                || achieve == AchieveEnum.FIRST_NASHOR && !config.isFirstNashor()
                || achieve == AchieveEnum.FIRST_SMALL_DRAGON && !config.isFirstSmallDragon()) {
            return true;
        }
        return false;
    }

    /**
     * Only CS, LOL and KOG get their own config; DOTA and every other resolved type fall to the
     * default branch and share the DOTA config.
     */
    public static NoticeConfig getConfigFor(int gameType, boolean isKey) {
        MatchEnum id = MatchEnum.typeOfValue(gameType);
        switch (id) {
            case CS:
                return getCsConfig(isKey);
            case LOL:
                return getLolConfig(isKey);
            case KOG:
                return getKogConfig(isKey);
            default:
                return getDotaConfig(isKey);
        }
    }

    /**
     * 获取DOTA赛事配置信息
     */
    public static NoticeConfig getDotaConfig(boolean isKey) {
        // When nothing is stored, first blood, small win, first tower and five kill are on, notice
        // equals isKey, the notice count is 5 and the match count 4. This default is rebuilt on
        // every read until saveDotaConfig stores a config.
        NoticeConfig config = MmkvUtils.getParcelable((isKey ? KEY_DOTA_NOTICE_CONFIG : KEY_DOTA_CONFIG), NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setSmallWin(true);
            config.setFirstTower(true);
            config.setFiveKill(true);
            config.setNotice(isKey);
            config.setNoticeNum(5);
            config.setMatchNum(4);
        }
        return config;
    }

    /**
     * 保存DOTA赛事配置信息
     */
    public static void saveDotaConfig(NoticeConfig config, boolean isKey) {
        // Writes under the same key getDotaConfig reads for that isKey, so the next read returns
        // this object instead of the defaults.
        MmkvUtils.putParcelable((isKey ? KEY_DOTA_NOTICE_CONFIG : KEY_DOTA_CONFIG), config);
    }


    /**
     * 获取CS赛事配置信息
     */
    public static NoticeConfig getCsConfig(boolean isKey) {
        // The CS defaults use round flags (first round, sixteenth round, first five and first ten
        // rounds) instead of kill flags, with the same counts of 5 and 4 as DOTA.
        NoticeConfig config = MmkvUtils.getParcelable((isKey ? KEY_CS_NOTICE_CONFIG : KEY_CS_CONFIG), NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();
            config.setFirstRoundWin(true);
            config.setSixteenRoundWin(true);
            config.setFirstFiveRound(true);
            config.setFirstTenRound(true);
            config.setNotice(isKey);
            config.setNoticeNum(5);
            config.setMatchNum(4);
        }
        return config;
    }

    /**
     * 保存CS赛事配置信息
     */
    public static void saveCsConfig(NoticeConfig config, boolean isKey) {
        MmkvUtils.putParcelable((isKey ? KEY_CS_NOTICE_CONFIG : KEY_CS_CONFIG), config);
    }


    /**
     * 获取LOL赛事配置信息
     */
    public static NoticeConfig getLolConfig(boolean isKey) {
        // The LOL defaults add first Nashor and first small dragon to the DOTA flags and raise the
        // counts to 7 notices and 6 matches.
        NoticeConfig config = MmkvUtils.getParcelable((isKey ? KEY_LOL_NOTICE_CONFIG : KEY_LOL_CONFIG), NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setFiveKill(true);
            config.setSmallWin(true);
            config.setFirstTower(true);
            config.setFirstNashor(true);
            config.setFirstSmallDragon(true);
            config.setNotice(isKey);
            config.setNoticeNum(7);
            config.setMatchNum(6);
        }
        return config;
    }

    /**
     * 保存LOL赛事配置信息
     */
    public static void saveLolConfig(NoticeConfig config, boolean isKey) {
        MmkvUtils.putParcelable((isKey ? KEY_LOL_NOTICE_CONFIG : KEY_LOL_CONFIG), config);
    }


    /**
     * 获取KOG赛事配置信息
     */
    public static NoticeConfig getKogConfig(boolean isKey) {
        // The KOG defaults enable the same six flags and the same counts of 7 and 6 as LOL.
        NoticeConfig config = MmkvUtils.getParcelable((isKey ? KEY_KOG_NOTICE_CONFIG : KEY_KOG_CONFIG), NoticeConfig.class);
        if (config == null) {
            config = new NoticeConfig();
            config.setFirstBlood(true);
            config.setFirstTower(true);
            config.setFiveKill(true);
            config.setSmallWin(true);
            config.setFirstSmallDragon(true);
            config.setFirstNashor(true);
            config.setNotice(isKey);
            config.setNoticeNum(7);
            config.setMatchNum(6);
        }
        return config;
    }

    /**
     * 保存KOG赛事配置信息
     */
    public static void saveKogConfig(NoticeConfig config, boolean isKey) {
        MmkvUtils.putParcelable((isKey ? KEY_KOG_NOTICE_CONFIG : KEY_KOG_CONFIG), config);
    }
}
