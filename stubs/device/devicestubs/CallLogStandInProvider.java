package devicestubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stands in for the device's call log provider ("call_log", CallLog.Calls.CONTENT_URI = content://call_log/calls)
 * under Robolectric; start command and tests only, never in the app's manifest. Rows live in an in-memory
 * SQLite table calls (number, name, type, date, duration); query, insert and delete pass the caller's
 * projection, selection and sort order to SQLite as given.
 */
public class CallLogStandInProvider extends ContentProvider {

	SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = DeviceStandIns.inMemory(getContext(), "CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, name TEXT,"
				+ " type INTEGER, date INTEGER, duration INTEGER NOT NULL DEFAULT 0, new INTEGER DEFAULT 1,"
				+ " numbertype INTEGER, numberlabel TEXT)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return helper.getReadableDatabase().query("calls", projection, where(uri, selection), selectionArgs, null,
				null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insertOrThrow("calls", null, values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete("calls", where(uri, selection), selectionArgs);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("stand-in does not serve update " + uri);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	/** content://call_log/calls/<id> narrows to that row. */
	private static String where(Uri uri, String selection) {
		if (uri.getPathSegments().size() < 2) {
			return selection;
		}
		String own = "_id = " + ContentUris.parseId(uri);
		return selection == null || selection.length() == 0 ? own : own + " AND (" + selection + ")";
	}
}
