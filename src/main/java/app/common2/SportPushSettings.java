/*
 * Loads and saves push notification switches in MMKV for four groups: base, tennis, football and
 * basketball. Each build method reads the switches into a SimpleArrayMap keyed by MMKV key,
 * holding SettingData with an event type code and 1 or 0 for selected. Each save-from-map method
 * flattens such a map and, if non-empty, passes it to the matching save method, which writes each
 * switch back and stores a summary string such as "2/3". The three-switch groups default to on and
 * football's seven to off; count methods for the three-switch groups return the enabled total
 * without building a map.
 */
package app.common2;

import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;

import com.fenlelia.vip.baselib.data.SettingData;

import java.util.ArrayList;
import java.util.List;

import app.util.MmkvUtils;

public class SportPushSettings {
    public static SimpleArrayMap<String, SettingData> buildBaseSettings() {
        // Event types 2, 3 and 8 are the same codes saveBaseSettings maps back to these three
        // keys.
        SimpleArrayMap<String, SettingData> toSet = new SimpleArrayMap<>(3);
        toSet.put("base_t_attPushStarting_Base", new SettingData(2, MmkvUtils.getBoolOrDefault("base_t_attPushStarting_Base", true) ? 1 : 0));
        toSet.put("base_t_attPushFinish_Base", new SettingData(3, MmkvUtils.getBoolOrDefault("base_t_attPushFinish_Base", true) ? 1 : 0));
        toSet.put("TENNIS_MATCH_PAN_SCORE_Base", new SettingData(8, MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_Base", true) ? 1 : 0));
        return toSet;
    }

    /**
     * Unset keys count as enabled, e.g. with only the finish switch turned off the result is 2.
     */
    public static int countBaseSwitches() {
        int count = 0;
        count += MmkvUtils.getBoolOrDefault("base_t_attPushStarting_Base", true) ? 1 : 0;
        count += MmkvUtils.getBoolOrDefault("base_t_attPushFinish_Base", true) ? 1 : 0;
        return count + (MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_Base", true) ? 1 : 0);
    }

    /**
     * An empty map writes nothing, whereas an empty list passed straight to saveBaseSettings
     * resets all three switches.
     */
    public static void saveBaseSettingsFromMap(SimpleArrayMap<String, SettingData> toSet) {
        List<SettingData> settingList = new ArrayList(toSet.size());
        for (int i = 0; i < toSet.size(); i++) {
            settingList.add(toSet.get(toSet.keyAt(i)));
        }
        if (settingList.size() > 0) {
            saveBaseSettings(settingList);
        }
    }

    public static void saveBaseSettings(List<SettingData> toSet) {
        int count;
        // An empty list resets all three switches to on.
        if (toSet.size() == 0) {
            MmkvUtils.putBool("base_t_attPushStarting_Base", true);
            MmkvUtils.putBool("base_t_attPushFinish_Base", true);
            MmkvUtils.putBool("TENNIS_MATCH_PAN_SCORE_Base", true);
            count = 0;
        } else {
            count = 0;
            for (SettingData settingData : toSet) {
                String key = null;
                int eventType = settingData.getEventType();
                int isSelect = settingData.getIsSelect();
                // The count is taken before the key lookup, so a selected entry with an
                // unrecognised event type still counts toward the summary; with duplicate types
                // the last entry's value is what stays stored.
                int count2 = isSelect == 1 ? count + 1 : count;
                if (eventType == 2) {
                    key = "base_t_attPushStarting_Base";
                } else if (eventType == 3) {
                    key = "base_t_attPushFinish_Base";
                } else if (eventType == 8) {
                    key = "TENNIS_MATCH_PAN_SCORE_Base";
                }
                // Event types other than 2, 3 and 8 leave key null and write no switch.
                if (!TextUtils.isEmpty(key)) {
                    MmkvUtils.putBool(key, isSelect == 1);
                }
                count = count2;
            }
        }
        // Selected entries over the fixed group size, e.g. starting and finish selected gives
        // "2/3".
        MmkvUtils.putString("base_t_attPushSwitchNum_Base", count + "/3");
    }

    /**
     * Same layout as the base group under the _tenis keys, with type 8 on
     * TENNIS_MATCH_PAN_SCORE_tenis.
     */
    public static SimpleArrayMap<String, SettingData> buildTennisSettings() {
        SimpleArrayMap<String, SettingData> toSet = new SimpleArrayMap<>(3);
        toSet.put("t_attPushStarting_tenis", new SettingData(2, MmkvUtils.getBoolOrDefault("t_attPushStarting_tenis", true) ? 1 : 0));
        toSet.put("t_attPushFinish_tenis", new SettingData(3, MmkvUtils.getBoolOrDefault("t_attPushFinish_tenis", true) ? 1 : 0));
        toSet.put("TENNIS_MATCH_PAN_SCORE_tenis", new SettingData(8, MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true) ? 1 : 0));
        return toSet;
    }

    /**
     * Unset keys count as enabled, so a fresh install gives 3.
     */
    public static int countTennisSwitches() {
        int count = 0;
        count += MmkvUtils.getBoolOrDefault("t_attPushStarting_tenis", true) ? 1 : 0;
        count += MmkvUtils.getBoolOrDefault("t_attPushFinish_tenis", true) ? 1 : 0;
        return count + (MmkvUtils.getBoolOrDefault("TENNIS_MATCH_PAN_SCORE_tenis", true) ? 1 : 0);
    }

    /**
     * An empty map writes nothing, while an empty list passed to saveTennisSettings resets the
     * switches.
     */
    public static void saveTennisSettingsFromMap(SimpleArrayMap<String, SettingData> toSet) {
        List<SettingData> settingList = new ArrayList(toSet.size());
        for (int i = 0; i < toSet.size(); i++) {
            settingList.add(toSet.get(toSet.keyAt(i)));
        }
        if (settingList.size() > 0) {
            saveTennisSettings(settingList);
        }
    }

    public static void saveTennisSettings(List<SettingData> toSet) {
        int count;
        // An empty list resets all three tennis switches to on.
        if (toSet.size() == 0) {
            MmkvUtils.putBool("t_attPushStarting_tenis", true);
            MmkvUtils.putBool("t_attPushFinish_tenis", true);
            MmkvUtils.putBool("TENNIS_MATCH_PAN_SCORE_tenis", true);
            count = 0;
        } else {
            count = 0;
            for (SettingData settingData : toSet) {
                String key = null;
                int eventType = settingData.getEventType();
                int isSelect = settingData.getIsSelect();
                // Counted before the key lookup, so selected entries of unknown types also add to
                // the summary.
                int count2 = isSelect == 1 ? count + 1 : count;
                if (eventType == 2) {
                    key = "t_attPushStarting_tenis";
                } else if (eventType == 3) {
                    key = "t_attPushFinish_tenis";
                } else if (eventType == 8) {
                    key = "TENNIS_MATCH_PAN_SCORE_tenis";
                }
                if (!TextUtils.isEmpty(key)) {
                    MmkvUtils.putBool(key, isSelect == 1);
                }
                count = count2;
            }
        }
        // Summary over three, e.g. only the finish switch selected gives "1/3".
        MmkvUtils.putString("t_attPushSwitchNum_tenis", count + "/3");
    }

    public static SimpleArrayMap<String, SettingData> buildFootballSettings() {
        // Seven switches with event types 1 to 7, each read as off when unset.
        SimpleArrayMap<String, SettingData> toSet = new SimpleArrayMap(7);
        toSet.put("f_attPushLiveup", new SettingData(1, MmkvUtils.getBoolOrDefault("f_attPushLiveup", false) ? 1 : 0));
        toSet.put("f_attPushStart", new SettingData(2, MmkvUtils.getBoolOrDefault("f_attPushStart", false) ? 1 : 0));
        toSet.put("f_attPushFinish", new SettingData(3, MmkvUtils.getBoolOrDefault("f_attPushFinish", false) ? 1 : 0));
        toSet.put("f_attPushScore", new SettingData(4, MmkvUtils.getBoolOrDefault("f_attPushScore", false) ? 1 : 0));
        toSet.put("f_attPushRedcard", new SettingData(5, MmkvUtils.getBoolOrDefault("f_attPushRedcard", false) ? 1 : 0));
        toSet.put("f_attPushYellowcard", new SettingData(6, MmkvUtils.getBoolOrDefault("f_attPushYellowcard", false) ? 1 : 0));
        toSet.put("f_attPushJiaoQiu", new SettingData(7, MmkvUtils.getBoolOrDefault("f_attPushJiaoQiu", false) ? 1 : 0));
        return toSet;
    }

    /**
     * An empty map writes nothing; only a non-empty map reaches saveFootballSettings.
     */
    public static void saveFootballSettingsFromMap(SimpleArrayMap<String, SettingData> toSet) {
        List<SettingData> settingList = new ArrayList(toSet.size());
        for (int i = 0; i < toSet.size(); i++) {
            settingList.add(toSet.get(toSet.keyAt(i)));
        }
        if (settingList.size() > 0) {
            saveFootballSettings(settingList);
        }
    }

    public static void saveFootballSettings(List<SettingData> toSet) {
        int count;
        // An empty list turns all seven switches off and the summary below becomes "0/7".
        if (toSet.size() == 0) {
            MmkvUtils.putBool("f_attPushLiveup", false);
            MmkvUtils.putBool("f_attPushStart", false);
            MmkvUtils.putBool("f_attPushFinish", false);
            MmkvUtils.putBool("f_attPushScore", false);
            MmkvUtils.putBool("f_attPushRedcard", false);
            MmkvUtils.putBool("f_attPushYellowcard", false);
            MmkvUtils.putBool("f_attPushJiaoQiu", false);
            count = 0;
        } else {
            count = 0;
            for (SettingData settingData : toSet) {
                String key = null;
                int eventType = settingData.getEventType();
                int isSelect = settingData.getIsSelect();
                // Counted before the key lookup, so a selected entry whose type is outside 1 to 7
                // still adds to the summary.
                int count2 = isSelect == 1 ? count + 1 : count;
                if (eventType == 1) {
                    key = "f_attPushLiveup";
                } else if (eventType == 2) {
                    key = "f_attPushStart";
                } else if (eventType == 3) {
                    key = "f_attPushFinish";
                } else if (eventType == 4) {
                    key = "f_attPushScore";
                } else if (eventType == 5) {
                    key = "f_attPushRedcard";
                } else if (eventType == 6) {
                    key = "f_attPushYellowcard";
                } else if (eventType == 7) {
                    key = "f_attPushJiaoQiu";
                }
                // Types outside 1 to 7 leave key null and write no switch.
                if (!TextUtils.isEmpty(key)) {
                    MmkvUtils.putBool(key, isSelect == 1);
                }
                count = count2;
            }
        }
        // Summary over seven, e.g. score and red-card selected gives "2/7".
        MmkvUtils.putString("f_attPushSwitchNum", count + "/7");
    }

    public static SimpleArrayMap<String, SettingData> buildBasketSettings() {
        // Same layout as the base group under the _basket keys, with type 8 on
        // BASKETBALL_MATCH_CHAPTER_HINT_basket.
        SimpleArrayMap<String, SettingData> toSet = new SimpleArrayMap<>(3);
        toSet.put("b_attPushStarting_basket", new SettingData(2, MmkvUtils.getBoolOrDefault("b_attPushStarting_basket", true) ? 1 : 0));
        toSet.put("b_attPushFinish_basket", new SettingData(3, MmkvUtils.getBoolOrDefault("b_attPushFinish_basket", true) ? 1 : 0));
        toSet.put("BASKETBALL_MATCH_CHAPTER_HINT_basket", new SettingData(8, MmkvUtils.getBoolOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket", true) ? 1 : 0));
        return toSet;
    }

    /**
     * Unset keys count as enabled, so a fresh install gives 3.
     */
    public static int countBasketSwitches() {
        int count = 0;
        count += MmkvUtils.getBoolOrDefault("b_attPushStarting_basket", true) ? 1 : 0;
        count += MmkvUtils.getBoolOrDefault("b_attPushFinish_basket", true) ? 1 : 0;
        return count + (MmkvUtils.getBoolOrDefault("BASKETBALL_MATCH_CHAPTER_HINT_basket", true) ? 1 : 0);
    }

    /**
     * An empty map writes nothing, while an empty list passed to saveBasketSettings resets the
     * switches.
     */
    public static void saveBasketSettingsFromMap(SimpleArrayMap<String, SettingData> toSet) {
        List<SettingData> settingList = new ArrayList(toSet.size());
        for (int i = 0; i < toSet.size(); i++) {
            settingList.add(toSet.get(toSet.keyAt(i)));
        }
        if (settingList.size() > 0) {
            saveBasketSettings(settingList);
        }
    }

    public static void saveBasketSettings(List<SettingData> toSet) {
        int count;
        // An empty list resets all three basketball switches to on.
        if (toSet.size() == 0) {
            MmkvUtils.putBool("b_attPushStarting_basket", true);
            MmkvUtils.putBool("b_attPushFinish_basket", true);
            MmkvUtils.putBool("BASKETBALL_MATCH_CHAPTER_HINT_basket", true);
            count = 0;
        } else {
            count = 0;
            for (SettingData settingData : toSet) {
                String key = null;
                int eventType = settingData.getEventType();
                int isSelect = settingData.getIsSelect();
                // Counted before the key lookup, so selected entries of unknown types also add to
                // the summary.
                int count2 = isSelect == 1 ? count + 1 : count;
                if (eventType == 2) {
                    key = "b_attPushStarting_basket";
                } else if (eventType == 3) {
                    key = "b_attPushFinish_basket";
                } else if (eventType == 8) {
                    key = "BASKETBALL_MATCH_CHAPTER_HINT_basket";
                }
                if (!TextUtils.isEmpty(key)) {
                    MmkvUtils.putBool(key, isSelect == 1);
                }
                count = count2;
            }
        }
        // Summary over three, e.g. all three selected gives "3/3".
        MmkvUtils.putString("b_attPushSwitchNum_basket", count + "/3");
    }
}
