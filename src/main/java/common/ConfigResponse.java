package common;

import java.util.HashMap;

/** A map of text keys to values, kept for the process (ScoreNotifier's shown-match ids). */
public class ConfigResponse<K, V> extends HashMap<K, V> {
}
