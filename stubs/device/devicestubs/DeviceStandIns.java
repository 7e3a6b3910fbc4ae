package devicestubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;

import org.robolectric.Robolectric;

/**
 * Stands in for the device's contacts, call log and SMS under Robolectric (start command and tests only).
 * <p>
 * Use: call {@code DeviceStandIns.install(application)} once before starting an activity
 * (e.g. {@code DeviceStandIns.install(RuntimeEnvironment.getApplication())} in a test's {@code @Before}).
 * It registers {@link ContactsStandInProvider} ("com.android.contacts"), {@link CallLogStandInProvider}
 * ("call_log") and {@link SmsStandInProvider} ("sms") and grants every permission the manifest asks for.
 * Then put rows in with the helpers below; they go through the ContentResolver like any caller:
 * <ul>
 * <li>{@link #addContact(Context, String, String, int, boolean)}: a contact with one phone number
 * (phoneType e.g. {@code Phone.TYPE_MOBILE}); returns the contact id (Contacts._ID).</li>
 * <li>{@link #addCall(Context, String, String, int, long)}: a CallLog.Calls row (type e.g.
 * {@code CallLog.Calls.MISSED_TYPE}, date in ms; duration 0).</li>
 * <li>{@link #addSms(Context, String, String, int, long)}: a content://sms/ row (type 1 = received (inbox),
 * 2 = sent; date in ms).</li>
 * </ul>
 */
public class DeviceStandIns {

	/** Registers the three stand-in providers and grants the manifest's permissions. */
	public static void install(Application app) {
		Robolectric.setupContentProvider(ContactsStandInProvider.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(CallLogStandInProvider.class, CallLog.AUTHORITY);
		Robolectric.setupContentProvider(SmsStandInProvider.class, "sms");
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
				Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
				Manifest.permission.WRITE_CALL_LOG, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
				Manifest.permission.CALL_PHONE, Manifest.permission.INTERNET,
				Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CAMERA,
				Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** Adds a contact with a name and one phone number the way an app does (applyBatch); returns its contact id. */
	public static long addContact(Context context, String name, String number, int phoneType, boolean starred) {
		ContentResolver resolver = context.getContentResolver();
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
				.withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
				.withValue(StructuredName.DISPLAY_NAME, name).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
				.withValue(Phone.NUMBER, number).withValue(Phone.TYPE, phoneType).build());
		try {
			ContentProviderResult[] results = resolver.applyBatch(ContactsContract.AUTHORITY, ops);
			long rawId = ContentUris.parseId(results[0].uri);
			Cursor cursor = resolver.query(ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId),
					new String[] { RawContacts.CONTACT_ID }, null, null, null);
			cursor.moveToFirst();
			long contactId = cursor.getLong(0);
			cursor.close();
			if (starred) {
				ContentValues values = new ContentValues();
				values.put(ContactsContract.Contacts.STARRED, 1);
				resolver.update(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId), values,
						null, null);
			}
			return contactId;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Adds a call log row (duration 0). */
	public static void addCall(Context context, String number, String name, int type, long date) {
		ContentValues values = new ContentValues();
		values.put(CallLog.Calls.NUMBER, number);
		values.put(CallLog.Calls.CACHED_NAME, name);
		values.put(CallLog.Calls.TYPE, type);
		values.put(CallLog.Calls.DATE, date);
		values.put(CallLog.Calls.DURATION, 0);
		context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
	}

	/** Adds an SMS row; type 1 = received, 2 = sent. */
	public static void addSms(Context context, String address, String body, int type, long date) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("body", body);
		values.put("type", type);
		values.put("date", date);
		context.getContentResolver().insert(Uri.parse("content://sms/"), values);
	}

	/**
	 * The stand-in providers' rows: an in-memory SQLite database made from the given schema.
	 */
	static SQLiteOpenHelper inMemory(Context context, final String... schema) {
		return new SQLiteOpenHelper(context, null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String statement : schema) {
					db.execSQL(statement);
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}
}
