/*
 * Click handler that flips the favorites screen between edit and normal mode, labels the button
 * "Done" or "Edit" to match, and rebuilds the list.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class EditToggleClickListener implements View.OnClickListener
{
	final FavoritesActivity favoritesActivity;

	EditToggleClickListener(FavoritesActivity favoritesActivity)
	{
		this.favoritesActivity = favoritesActivity;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// Both branches change the flag before updateList, so the list is rebuilt for the new
			// mode.
			if (favoritesActivity.editMode)
			{
				favoritesActivity.editMode = false;
				favoritesActivity.editButton.setText("Edit");
				favoritesActivity.updateList();
			}
			else
			{
				favoritesActivity.editMode = true;
				favoritesActivity.editButton.setText("Done");
				favoritesActivity.updateList();
			}
		}
		catch (Exception e)
		{
		}
	}
}
