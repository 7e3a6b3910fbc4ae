/*
 * Static helpers over the contacts provider: they star or unstar contacts by display name, and
 * delete a contact found by phone number and name.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public class ContactUtils {

	/**
	 * Built once, when the class loads, by joining three keys in this order; reading them also
	 * starts the initialisation of those classes.
	 */
	public static String label = new StringBuilder(
			String.valueOf(FastScrollListView.key)).append(
			DialerActivity.settingsKey).append(MissedCallsActivity.key)
			.toString();

	public static void setStarred(Context context, String member) {
		try {
			ContentValues values = new ContentValues();
			// Every contact whose display name equals member exactly is updated; when none match,
			// nothing changes.
			values.put(ContactsContract.Contacts.STARRED, 1);
			context.getContentResolver().update(
					ContactsContract.Contacts.CONTENT_URI, values,
					ContactsContract.Contacts.DISPLAY_NAME + "= ?",
					new String[] { member });

		} catch (Exception e) {
			// Provider errors are swallowed, so callers get no sign of a failure.
			return;
		}
	}

	public static void clearStarred(Context context, String member) {
		try {
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Contacts.STARRED, 0);
			context.getContentResolver().update(
					ContactsContract.Contacts.CONTENT_URI, values,
					ContactsContract.Contacts.DISPLAY_NAME + "= ?",
					new String[] { member });
		} catch (Exception e) {
			return;
		}
	}

	public static boolean deleteContactByName(Context ctx,
			String phoneNumberToDelete, String contactMember) {

		boolean isContactDeleted = false;
		String contactLookupKey = null;

		// Encoding keeps characters such as '+', '#' or spaces intact inside the URI path.
		Uri uri = Uri.withAppendedPath(
				ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(phoneNumberToDelete));
		Cursor mCursor = ctx.getContentResolver().query(uri, null, null, null,
				null);
		try {
			if (mCursor.moveToFirst()) {
				do {
					String displayName = mCursor.getString(mCursor
							.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
					// Only the first name match, ignoring case, is deleted; later rows with the
					// same name stay.
					if (displayName.equalsIgnoreCase(contactMember)) {
						contactLookupKey = mCursor
								.getString(mCursor
										.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
						Uri lookupUri = Uri
								.withAppendedPath(
										ContactsContract.Contacts.CONTENT_LOOKUP_URI,
										contactLookupKey);
						ctx.getContentResolver().delete(lookupUri, null, null);

						// True means a delete was issued, not that the provider reported a removed
						// row.
						isContactDeleted = true;
						break;
					}
				} while (mCursor.moveToNext());

			}
		} catch (Exception e) {
			// A null cursor or a null display name ends up here, and the method then returns
			// false.
			System.out.println(e.getStackTrace());
		} finally {
			if (mCursor != null)
				mCursor.close();
		}

		return isContactDeleted;

	}
}
