/*
 * Handles the info/delete icon on a favorites row, found by its position tag. In edit mode it
 * removes that position from all four parallel static lists, unstars the contact by name and
 * refreshes the list. Otherwise it opens CallDetailActivity with the number and name left in
 * DialerApp's static fields.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class CallLogDeleteListener implements android.view.View.OnClickListener
{
	final CallLogAdapter adapter;
	CallLogDeleteListener(CallLogAdapter callLogAdapter)
	{
		adapter = callLogAdapter;
	}
	public void onClick(View view)
	{
		try
		{
			DialerApp.selectedIndex = view.getTag().hashCode();
			DialerApp.phoneNumber = (String)FavoritesActivity.phoneNumbers.get(DialerApp.selectedIndex);
			DialerApp.contactName = (String)FavoritesActivity.contactNames.get(DialerApp.selectedIndex);
			adapter.activity.savedPosition = adapter.activity.listView.getFirstVisiblePosition();
			if (adapter.activity.editMode)
			{
				// All four lists lose the same index so they stay aligned for CallLogAdapter.
				FavoritesActivity.phoneNumbers.remove(DialerApp.selectedIndex);
				FavoritesActivity.phoneTypes.remove(DialerApp.selectedIndex);
				FavoritesActivity.contactNames.remove(DialerApp.selectedIndex);
				FavoritesActivity.photos.remove(DialerApp.selectedIndex);
				ContactUtils.clearStarred(adapter.activity.getApplicationContext(), DialerApp.contactName);
				adapter.activity.refreshList();
			}
			else
			{
				DialerApp.busyFlag = true;
				Intent intent = new Intent(adapter.activity, CallDetailActivity.class);
				adapter.activity.startActivity(intent);
			}
		}
		catch (Exception e)
		{
		}
	}
}
