/*
 * Click handler for a contact row: it copies the tapped contact's name and number into shared
 * DialerApp fields, then either stars that contact and returns to favorites while a favorite is
 * being picked, or opens ContactPhotoActivity.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ContactClickListener implements View.OnClickListener
{
	final ContactsAdapter adapter;

	ContactClickListener(ContactsAdapter adapter)
	{
		this.adapter = adapter;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v)
	{
		// Reads the ContactInfo that ContactsAdapter stored as the row tag; a row without one (a
		// contact with no number) does nothing.
		ContactInfo contactInfo = (ContactInfo)v.getTag();
		if (contactInfo == null)
			return;

		// Set before the branch so both paths see the tapped contact; a null name reaching the
		// toString call below throws.
		DialerApp.phoneNumber = contactInfo.getNumber().toString();

		DialerApp.contactName = contactInfo.getName().toString();

		if (DialerApp.pickingFavorite)
		{
			ContactUtils.setStarred(adapter.owner.getApplicationContext(), DialerApp.contactName);
			Toast.makeText(adapter.owner.getApplicationContext(), DialerApp.contactName + " name contact add successfully !!", Toast.LENGTH_SHORT).show();

			// Cleared so that later taps open the photo screen instead of starring again.
			DialerApp.pickingFavorite = false;

			Intent favIntent = new Intent(adapter.owner, FavoritesActivity.class);
			// NEW_TASK together with CLEAR_TASK clears the existing task before FavoritesActivity
			// starts, so the contacts screen is not left behind it.
			favIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			adapter.owner.startActivity(favIntent);
		}
		else
		{
			Intent intent = new Intent(adapter.owner, ContactPhotoActivity.class);
			adapter.owner.startActivity(intent);
		}
	}
}
