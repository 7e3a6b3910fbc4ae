/*
 * Fills FavoritesActivity's static lists with starred contacts off the UI thread, then refreshes
 * that activity's list. onPreExecute replaces the lists with empty ones and opens a cursor over
 * starred contacts. loadContacts walks that cursor, adding a phone number, type label, photo and
 * name for each contact, and onContactsLoaded then calls refreshList. The adapter reads these
 * lists by shared position, so each contact should add one item to each.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactLoader extends AsyncTask<Void, Void, Void>
{
	long startTime;
	final FavoritesActivity activity;
	/**
	 * Opened in onPreExecute and walked by loadContacts, so onPreExecute must run first.
	 */
	Cursor cursor;
	int numberColumn;
	@Override
	protected Void doInBackground(Void... params)
	{
		return loadContacts(params);
	}
	public void onPostExecute(Void result)
	{
		onContactsLoaded(result);
	}
	public ContactLoader(FavoritesActivity favoritesActivity)
	{
		activity = favoritesActivity;
	}
	protected void onPreExecute()
	{
		super.onPreExecute();
		try
		{
			startTime = System.currentTimeMillis();
			FavoritesActivity.phoneNumbers = new ArrayList<String>();
			FavoritesActivity.phoneTypes = new ArrayList<String>();
			FavoritesActivity.contactIds = new ArrayList<String>();
			FavoritesActivity.photos = new ArrayList<Bitmap>();
			FavoritesActivity.contactNames = new ArrayList<String>();
			FavoritesActivity.lookupKeys = new ArrayList<String>();
			String[] projection = { "_id", "display_name", "starred" };
			// Only contacts whose starred column is 1 are selected.
			cursor = activity.managedQuery(ContactsContract.Contacts.CONTENT_URI, projection, "starred='1'", null, null);
			numberColumn = cursor.getColumnIndex("number");
		}
		catch (Exception e)
		{
		}
	}
	/**
	 * Runs off the UI thread; any exception ends the walk early, keeping the items already added,
	 * and null is returned either way.
	 */
	@SuppressLint("UseValueOf")
	protected Void loadContacts(Void... params)
	{
		try
		{
			while (cursor.moveToNext())
			{
				String contactId = cursor.getString(cursor.getColumnIndex("_id"));
				String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
				// Phone data is added only when this second lookup finds some contact with the
				// same display name.
				Cursor names = activity.managedQuery(ContactsContract.Contacts.CONTENT_URI, null, "display_name = ?", new String[] { displayName }, null);
				if (names.moveToFirst())
				{
					// Phone rows are matched by display name, not contact id, and only the first
					// row is used, so a contact with several numbers shows one.
					Cursor phoneCursor = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[] { "_id", "data1", "data2", "data3" }, "display_name=? AND mimetype='vnd.android.cursor.item/phone_v2'", new String[] { String.valueOf(displayName) }, null);
					if (phoneCursor.moveToFirst())
					{
						String number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));
						FavoritesActivity.phoneNumbers.add(number);
						// data2 holds the phone type code; any code not listed below, including
						// custom ones, is labelled Other.
						int type = phoneCursor.getInt(phoneCursor.getColumnIndex("data2"));
						String place = "Other";
						if (type == Phone.TYPE_HOME)
						place = "Home";
						else if (type == Phone.TYPE_MOBILE)
						place = "Mobile";
						else if (type == Phone.TYPE_WORK)
						place = "Work";
						else if (type == Phone.TYPE_FAX_WORK)
						place = "Work Fax";
						else if (type == Phone.TYPE_FAX_HOME)
						place = "Home Fax";
						else if (type == Phone.TYPE_PAGER)
						place = "Pager";
						else if (type == Phone.TYPE_OTHER)
						place = "Other";
						FavoritesActivity.phoneTypes.add(place);
					}
					else
					{
						// Empty strings keep the number and type lists in step with the other
						// lists when no phone row exists.
						FavoritesActivity.phoneNumbers.add("");
						FavoritesActivity.phoneTypes.add("");
					}
					phoneCursor.close();
				}
				try
				{
					InputStream inputStream = null;
					// The photo is looked up by contact id; without one, a bundled drawable is
					// used.
					if (contactId != null)
					inputStream = ContactsContract.Contacts.openContactPhotoInputStream(activity.getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long(contactId)));
					Bitmap bitmap = null;
					if (inputStream != null)
					{
						bitmap = BitmapFactory.decodeStream(inputStream);
						assert inputStream != null;
						inputStream.close();
					}
					else
					{
						bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.addphoto);
					}
					FavoritesActivity.photos.add(bitmap);
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				if (displayName != null)
				FavoritesActivity.contactNames.add(displayName);
				else
				FavoritesActivity.contactNames.add("Unknown");
			}
			return null;
		}
		catch (Exception e)
		{
		}
		return null;
	}
	protected void onContactsLoaded(Void result)
	{
		// Runs on the UI thread after the walk, so refreshList can update views.
		super.onPostExecute(result);
		try
		{
			activity.refreshList();
		}
		catch (Exception e)
		{
		}
	}
}
