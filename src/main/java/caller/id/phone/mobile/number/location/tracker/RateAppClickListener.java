/*
 * When a network is reported available, opens DialerApp.playStoreDetailsUrl followed by this app's
 * package name; otherwise shows a short toast asking for internet. If the viewer cannot be
 * started, for example because no app handles the link, a long error toast shows.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class RateAppClickListener implements View.OnClickListener {
	final ContactsActivity settingsActivity;

	RateAppClickListener(ContactsActivity sa) {
		this.settingsActivity = sa;
	}

	@Override
	public void onClick(View v) {
		try {
			if (DialerApp.isNetworkAvailable(settingsActivity)) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DialerApp.playStoreDetailsUrl + settingsActivity.getPackageName()));
					settingsActivity.startActivity(intent);
				} catch (Exception e) {
					Toast.makeText(settingsActivity.getApplicationContext(), "Opps.. Something Wrong..!!!",
							Toast.LENGTH_LONG).show();
				}
			} else {
				Toast.makeText(settingsActivity.getApplicationContext(), "Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
		}
	}
}
