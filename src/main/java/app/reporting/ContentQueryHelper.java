package app.reporting;

import codec.StringDecoder;
import android.app.Application;
import android.database.Cursor;
import android.net.Uri;

import app.util.MmkvUtils;

/**
 * Reads the value that a channel (app store) content provider keeps for this package and stores
 * it for the reports. Nothing is stored when no such provider answers.
 */
public class ContentQueryHelper {
    public static final String KEY_COLUMN_VALUE = "KEY_CHANNEL_COLUMN_VALUE";

    public static void queryColumnValue(String packageName, Application app) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse(String.format(StringDecoder.decode("", ""), packageName));
            cursor = app.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                String value = cursor.getString(0);
                if (value != null) {
                    MmkvUtils.putString(KEY_COLUMN_VALUE, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
    }
}
