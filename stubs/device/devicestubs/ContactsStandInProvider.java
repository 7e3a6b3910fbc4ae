/*
 * Keeps contacts in an in-memory SQLite database built in onCreate, so rows last only as long as
 * the provider. Unlike the device provider, raw contacts are never aggregated, and a contact's id
 * always equals its raw contact's id: raw_contacts_view aliases _id as contact_id.
 */
package devicestubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Stands in for the device's contacts provider ("com.android.contacts") under Robolectric; start command
 * and tests only, never in the app's manifest. One raw contact per contact, sharing its id: the table
 * contacts holds both, data holds the Data rows (names, phones, photos). Serves Contacts (and /#, /#/photo,
 * /lookup/key), RawContacts (and /#, /#/display_photo opened as a file), Data, Phone.CONTENT_URI and
 * PhoneLookup.CONTENT_FILTER_URI; selections go to SQLite as given.
 */
public class ContactsStandInProvider extends ContentProvider {

	static final String NAME_TYPE = "vnd.android.cursor.item/name";
	static final String PHONE_TYPE = "vnd.android.cursor.item/phone_v2";
	static final String PHOTO_TYPE = "vnd.android.cursor.item/photo";

	static final int CONTACTS = 1, CONTACT_ID = 2, CONTACT_PHOTO = 3, CONTACT_DISPLAY_PHOTO = 4, LOOKUP = 5,
			RAW = 6, RAW_ID = 7, RAW_DISPLAY_PHOTO = 8, DATA = 9, DATA_ID = 10, PHONES = 11, PHONE_LOOKUP = 12;
	static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI("com.android.contacts", "contacts", CONTACTS);
		MATCHER.addURI("com.android.contacts", "contacts/#", CONTACT_ID);
		MATCHER.addURI("com.android.contacts", "contacts/#/photo", CONTACT_PHOTO);
		MATCHER.addURI("com.android.contacts", "contacts/#/display_photo", CONTACT_DISPLAY_PHOTO);
		MATCHER.addURI("com.android.contacts", "contacts/lookup/*", LOOKUP);
		MATCHER.addURI("com.android.contacts", "contacts/lookup/*/#", LOOKUP);
		MATCHER.addURI("com.android.contacts", "raw_contacts", RAW);
		MATCHER.addURI("com.android.contacts", "raw_contacts/#", RAW_ID);
		MATCHER.addURI("com.android.contacts", "raw_contacts/#/display_photo", RAW_DISPLAY_PHOTO);
		MATCHER.addURI("com.android.contacts", "data", DATA);
		MATCHER.addURI("com.android.contacts", "data/#", DATA_ID);
		MATCHER.addURI("com.android.contacts", "data/phones", PHONES);
		MATCHER.addURI("com.android.contacts", "phone_lookup/*", PHONE_LOOKUP);
	}

	SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		String dataColumns = "";
		for (int i = 1; i <= 14; i++) {
			dataColumns += ", data" + i + " TEXT";
		}
		// The views fill only what is shown: deleted is always 0, and columns the device provider
		// derives itself, such as a phone's normalized number in data4, stay empty.
		helper = DeviceStandIns.inMemory(getContext(),
				"CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT,"
				+ " starred INTEGER NOT NULL DEFAULT 0, lookup TEXT, account_type TEXT, account_name TEXT)",
				"CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
				+ " mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0"
				+ dataColumns + ", data15 BLOB)",
				"CREATE VIEW contacts_view AS SELECT _id, display_name, starred, lookup,"
				+ " EXISTS (SELECT 1 FROM data WHERE raw_contact_id = contacts._id AND mimetype = '"
				+ PHONE_TYPE + "') AS has_phone_number,"
				+ " (SELECT _id FROM data WHERE raw_contact_id = contacts._id AND mimetype = '" + PHOTO_TYPE
				+ "' AND data15 IS NOT NULL) AS photo_id FROM contacts",
				"CREATE VIEW raw_contacts_view AS SELECT _id, _id AS contact_id, account_type,"
				+ " account_name, display_name, starred, 0 AS deleted FROM contacts",
				"CREATE VIEW data_view AS SELECT data.*, data.raw_contact_id AS contact_id,"
				+ " contacts.display_name AS display_name, contacts.starred AS starred,"
				+ " contacts.lookup AS lookup FROM data JOIN contacts ON contacts._id = data.raw_contact_id");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase db = helper.getReadableDatabase();
		switch (MATCHER.match(uri)) {
		case CONTACTS:
			return db.query("contacts_view", projection, selection, selectionArgs, null, null, sortOrder);
		case CONTACT_ID:
			return db.query("contacts_view", projection, where("_id = " + ContentUris.parseId(uri), selection),
					selectionArgs, null, null, sortOrder);
		case LOOKUP:
			return db.query("contacts_view", projection, where("lookup = ?", selection),
					args(uri.getPathSegments().get(2), selectionArgs), null, null, sortOrder);
		case RAW:
			return db.query("raw_contacts_view", projection, selection, selectionArgs, null, null, sortOrder);
		case RAW_ID:
			return db.query("raw_contacts_view", projection, where("_id = " + ContentUris.parseId(uri), selection),
					selectionArgs, null, null, sortOrder);
		case DATA:
			return db.query("data_view", projection, selection, selectionArgs, null, null, sortOrder);
		case DATA_ID:
			return db.query("data_view", projection, where("_id = " + ContentUris.parseId(uri), selection),
					selectionArgs, null, null, sortOrder);
		case PHONES:
			return db.query("data_view", projection, where("mimetype = '" + PHONE_TYPE + "'", selection),
					selectionArgs, null, null, sortOrder);
		case CONTACT_PHOTO:
			return photo(Long.parseLong(uri.getPathSegments().get(1)));
		case PHONE_LOOKUP:
			return phoneLookup(uri.getLastPathSegment(), projection, selection, selectionArgs, sortOrder);
		default:
			throw new UnsupportedOperationException("stand-in does not serve query " + uri);
		}
	}

	/** PhoneLookup: one row per phone row whose number equals the given one by PhoneNumberUtils.compare. */
	private Cursor phoneLookup(String number, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteDatabase db = helper.getReadableDatabase();
		Cursor phones = db.query("data_view", new String[] { "_id", "data1" }, "mimetype = '" + PHONE_TYPE + "'",
				null, null, null, null);
		String ids = "";
		while (phones.moveToNext()) {
			if (PhoneNumberUtils.compare(number, phones.getString(1))) {
				ids += (ids.length() == 0 ? "" : ",") + phones.getLong(0);
			}
		}
		phones.close();
		String rows = "(SELECT contact_id AS _id, display_name, lookup, starred, data1 AS number, data2 AS type,"
				+ " data3 AS label FROM data_view WHERE _id IN (" + ids + "))";
		return db.query(rows, projection, selection, selectionArgs, null, null, sortOrder);
	}

	/** The contact's photo thumbnail (Photo.PHOTO): its photo Data row, else the display photo written. */
	private Cursor photo(long contactId) {
		MatrixCursor cursor = new MatrixCursor(new String[] { "data15" });
		Cursor row = helper.getReadableDatabase().query("data", new String[] { "data15" },
				"raw_contact_id = " + contactId + " AND mimetype = '" + PHOTO_TYPE + "' AND data15 IS NOT NULL",
				null, null, null, null);
		if (row.moveToFirst()) {
			cursor.addRow(new Object[] { row.getBlob(0) });
		} else if (photoFile(contactId).length() > 0) {
			byte[] bytes = new byte[(int) photoFile(contactId).length()];
			try {
				FileInputStream in = new FileInputStream(photoFile(contactId));
				int read = 0;
				while (read < bytes.length) {
					read += in.read(bytes, read, bytes.length - read);
				}
				in.close();
				cursor.addRow(new Object[] { bytes });
			} catch (IOException e) {
			}
		}
		row.close();
		return cursor;
	}

	private File photoFile(long rawContactId) {
		return new File(getContext().getFilesDir(), "standin_display_photo_" + rawContactId);
	}

	/** A raw contact's (or contact's: the same id) full-size photo, as a file opened in the given mode. */
	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		int match = MATCHER.match(uri);
		if (match != RAW_DISPLAY_PHOTO && match != CONTACT_DISPLAY_PHOTO) {
			throw new FileNotFoundException("stand-in has no file " + uri);
		}
		File file = photoFile(Long.parseLong(uri.getPathSegments().get(1)));
		if (mode.equals("r") && !file.exists()) {
			throw new FileNotFoundException("no display photo " + uri);
		}
		// Writing this file adds no photo Data row, so contacts_view's photo_id stays null, where
		// the device provider would set it.
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode)
				| (mode.equals("r") ? 0 : ParcelFileDescriptor.MODE_CREATE));
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		SQLiteDatabase db = helper.getWritableDatabase();
		switch (MATCHER.match(uri)) {
		case RAW:
			long id = db.insertOrThrow("contacts", null, values);
			db.execSQL("UPDATE contacts SET lookup = ? WHERE _id = ?", new Object[] { "lookup" + id, id });
			return ContentUris.withAppendedId(uri, id);
		case DATA:
			long dataId = db.insertOrThrow("data", null, values);
			updateNames(db);
			return ContentUris.withAppendedId(uri, dataId);
		default:
			throw new UnsupportedOperationException("stand-in does not serve insert " + uri);
		}
	}

	/** A contact's name is its name row's display name, else given and family name. */
	private void updateNames(SQLiteDatabase db) {
		// Only a name row sets display_name here; the device provider falls back to other data,
		// such as a phone number, when no name is given.
		db.execSQL("UPDATE contacts SET display_name = (SELECT COALESCE(data1, TRIM(IFNULL(data2, '') || ' ' ||"
				+ " IFNULL(data3, ''))) FROM data WHERE raw_contact_id = contacts._id AND mimetype = ?)"
				+ " WHERE EXISTS (SELECT 1 FROM data WHERE raw_contact_id = contacts._id AND mimetype = ?)",
				new Object[] { NAME_TYPE, NAME_TYPE });
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		switch (MATCHER.match(uri)) {
		case CONTACTS:
			return db.update("contacts", values, in("contacts_view", selection), selectionArgs);
		case CONTACT_ID:
		case RAW_ID:
			return db.update("contacts", values,
					in("contacts_view", where("_id = " + ContentUris.parseId(uri), selection)), selectionArgs);
		case DATA:
			int count = db.update("data", values, in("data_view", selection), selectionArgs);
			updateNames(db);
			return count;
		case DATA_ID:
			int rows = db.update("data", values,
					in("data_view", where("_id = " + ContentUris.parseId(uri), selection)), selectionArgs);
			updateNames(db);
			return rows;
		default:
			throw new UnsupportedOperationException("stand-in does not serve update " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		switch (MATCHER.match(uri)) {
		case CONTACTS:
			return deleteContacts(selection, selectionArgs);
		case CONTACT_ID:
		case RAW_ID:
			return deleteContacts(where("_id = " + ContentUris.parseId(uri), selection), selectionArgs);
		case LOOKUP:
			return deleteContacts(where("lookup = ?", selection), args(uri.getPathSegments().get(2), selectionArgs));
		case DATA:
			return helper.getWritableDatabase().delete("data", in("data_view", selection), selectionArgs);
		default:
			throw new UnsupportedOperationException("stand-in does not serve delete " + uri);
		}
	}

	/** Deletes the contacts that match with their data rows and photos. */
	private int deleteContacts(String selection, String[] selectionArgs) {
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor ids = db.query("contacts_view", new String[] { "_id" }, selection, selectionArgs, null, null, null);
		String list = "";
		while (ids.moveToNext()) {
			list += (list.length() == 0 ? "" : ",") + ids.getLong(0);
			photoFile(ids.getLong(0)).delete();
		}
		ids.close();
		db.delete("data", "raw_contact_id IN (" + list + ")", null);
		return db.delete("contacts", "_id IN (" + list + ")", null);
	}

	@Override
	public String getType(Uri uri) {
		// Always null, where the device provider answers each URI it serves with a MIME type.
		return null;
	}

	private static String where(String own, String selection) {
		return selection == null || selection.length() == 0 ? own : own + " AND (" + selection + ")";
	}

	private static String in(String view, String selection) {
		return "_id IN (SELECT _id FROM " + view + (selection == null || selection.length() == 0 ? "" : " WHERE "
				+ selection) + ")";
	}

	private static String[] args(String first, String[] selectionArgs) {
		String[] all = new String[1 + (selectionArgs == null ? 0 : selectionArgs.length)];
		all[0] = first;
		for (int i = 1; i < all.length; i++) {
			all[i] = selectionArgs[i - 1];
		}
		return all;
	}
}
