package caller.id.phone.mobile.number.location.tracker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

/**
 * Contacts screen, shown as navigation tab 3: every contact that has a number, sorted by name, with
 * a name search and an A to Z fast scroller.
 */
public class ContactsActivity2 extends NavigationActivity
{
	ContactsAdapter adapter;
	FastScrollListView contactList;
	EditText searchBox;
	Button clearButton, cancelButton;
	TextView hintText, titleView;
	ImageView searchIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.contacts_list);
		selectTab(3);

		contactList = (FastScrollListView) findViewById(R.id.list_contacts);
		searchBox = (EditText) findViewById(R.id.edt_search);
		clearButton = (Button) findViewById(R.id.btn_clear_search);
		cancelButton = (Button) findViewById(R.id.btn_search_cancel);
		hintText = (TextView) findViewById(R.id.txt_search_hint);
		titleView = (TextView) findViewById(R.id.txt_title);
		searchIcon = (ImageView) findViewById(R.id.img_search);

		searchIcon.setOnClickListener(new SearchOpenClickListener(this));
		// SearchResetClickListener does the same steps, so Cancel uses this one only.
		cancelButton.setOnClickListener(new SearchCloseClickListener(this));
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		searchBox.addTextChangedListener(new SearchTextWatcher(this));
		findViewById(R.id.btn_add_contact).setOnClickListener(new LaunchActivityClickListener(this));
		contactList.setOnItemClickListener(new ItemClickListener(this));

		refreshContacts();
	}

	/**
	 * Reads every contact that has a number (a blank one is none), once each with its first number,
	 * sorts them by name and shows them with the fast scroller on.
	 */
	public void refreshContacts()
	{
		ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
		HashSet<String> contactIds = new HashSet<String>();
		Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
		if (cursor != null)
		{
			while (cursor.moveToNext())
			{
				String number = cursor.getString(2);
				if (number != null && number.trim().length() > 0 && contactIds.add(cursor.getString(0)))
				{
					ContactInfo contactInfo = new ContactInfo();
					contactInfo.setName(cursor.getString(1));
					contactInfo.setNumber(number);
					contacts.add(contactInfo);
				}
			}
			cursor.close();
		}
		Collections.sort(contacts, new ContactNameComparator(this));

		adapter = new ContactsAdapter(this, this, R.layout.contacts_row, contacts);
		contactList.setAdapter(adapter);
		contactList.setFastScrollEnabled(true);
	}

	public void finishActivity()
	{
		finish();
	}
}
