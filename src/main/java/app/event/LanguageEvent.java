package app.event;

/**
 * A score setting that changed: the setting's key and the sport (1 football, 2 basketball,
 * 3 baseball, 5 tennis). Posted on "key_setting_event_*" by the settings screens; the score lists
 * of that sport reload their display.
 */
public class LanguageEvent {
    private final String key;
    private final int sportType;

    public LanguageEvent(String key, int sportType) {
        this.key = key;
        this.sportType = sportType;
    }

    public String getKey() {
        return key;
    }

    public int getSportType() {
        return sportType;
    }

    public int getType() {
        return sportType;
    }
}
