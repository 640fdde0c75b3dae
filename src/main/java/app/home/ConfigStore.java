/*
 * Wraps a SharedPreferences handle with string reads, string writes and a full clear. Subclasses
 * assign the handle, and fileId names the file that is open; with no handle, writes do nothing and
 * reads return "".
 */
package app.home;

import android.content.SharedPreferences;

public class ConfigStore {

    protected SharedPreferences prefs;
    protected String fileId = "";

    public boolean clear() {
        SharedPreferences.Editor edit;
        if (prefs != null) {
            edit = prefs.edit();
            edit.clear();
            // Returns whether the commit succeeded, and false when no handle is set;
            // MenuConfigManager treats false as "do not write this time".
            return edit.commit();
        } else return false;
    }

    public String getFileId() {
        return fileId;
    }

    public String getString(String key) {
        String dataStr = "";
        if (prefs != null) {
            // A missing key and an unset handle both read as "".
            dataStr = prefs.getString(key, "");
        }
        return dataStr;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor edit;
        if (prefs != null) {
            edit = prefs.edit();
            edit.putString(key, value);
            edit.commit();
        }
    }
}
