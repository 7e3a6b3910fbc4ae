/*
 * Click handler on the favorites screen that sets the shared picking flag, starts the contacts
 * screen and closes favorites, so the next contact tapped there is starred instead of opened.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class AddContactClickListener2 implements View.OnClickListener
{
	final FavoritesActivity favoritesActivity;

	AddContactClickListener2(FavoritesActivity favoritesActivity)
	{
		this.favoritesActivity = favoritesActivity;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(View v)
	{
		try
		{
			// ContactClickListener reads this flag and sets it back to false after starring one
			// contact.
			DialerApp.pickingFavorite = true;

			Intent intent = new Intent(favoritesActivity, ContactsActivity2.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			favoritesActivity.startActivity(intent);
			favoritesActivity.closeScreen();
		}
		catch (Exception e)
		{
		}
	}
}
