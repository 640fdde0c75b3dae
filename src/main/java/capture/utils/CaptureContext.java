/*
 * Keeps a Context in a static field for code that has none: when the platform creates this
 * provider, onCreate stores getContext() there. It serves no data: query, insert and getType
 * return null, and delete and update return 0.
 */
package capture.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class CaptureContext extends ContentProvider {
	public static Context context;
	
	@Override
	public boolean onCreate() {
		context = getContext();
		return false;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) { return null; }

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

	@Override
	public String getType(Uri uri) { return null; }

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
}
