package devicestubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stands in for the device's SMS provider ("sms": content://sms/, content://sms/inbox, content://sms/sent)
 * under Robolectric; start command and tests only, never in the app's manifest. Rows live in an in-memory
 * SQLite table sms (_id, thread_id, address, person, date, body, type: 1 received, 2 sent); query and insert.
 * A new address gets the next thread_id, a known one keeps its thread.
 */
public class SmsStandInProvider extends ContentProvider {

	SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = DeviceStandIns.inMemory(getContext(), "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
				+ " address TEXT, person INTEGER, date INTEGER, body TEXT, type INTEGER, read INTEGER DEFAULT 0)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String own = own(uri);
		if (own != null) {
			selection = selection == null || selection.length() == 0 ? own : own + " AND (" + selection + ")";
		}
		return helper.getReadableDatabase().query("sms", projection, selection, selectionArgs, null, null,
				sortOrder == null ? "date DESC" : sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		values = new ContentValues(values);
		String box = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
		if (!values.containsKey("type") && box.equals("inbox")) {
			values.put("type", 1);
		} else if (!values.containsKey("type") && box.equals("sent")) {
			values.put("type", 2);
		}
		if (!values.containsKey("thread_id")) {
			Cursor thread = db.rawQuery("SELECT IFNULL((SELECT thread_id FROM sms WHERE address = ?),"
					+ " (SELECT IFNULL(MAX(thread_id), 0) + 1 FROM sms))", new String[] { values.getAsString("address") });
			thread.moveToFirst();
			values.put("thread_id", thread.getLong(0));
			thread.close();
		}
		return ContentUris.withAppendedId(Uri.parse("content://sms/"), db.insertOrThrow("sms", null, values));
	}

	/** The box or row that the path names: inbox (type 1), sent (type 2), a row id; none for content://sms/. */
	private static String own(Uri uri) {
		if (uri.getPathSegments().isEmpty()) {
			return null;
		}
		String box = uri.getPathSegments().get(0);
		if (box.equals("inbox")) {
			return "type = 1";
		} else if (box.equals("sent")) {
			return "type = 2";
		}
		return "_id = " + Long.parseLong(box);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("stand-in does not serve update " + uri);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("stand-in does not serve delete " + uri);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
