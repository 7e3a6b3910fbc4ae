/*
 * Toggles the incoming setting stored in Prefs and its on/off image on the contacts settings
 * screen. Turning it off takes effect at once. Turning it on from Android 6.0 goes through
 * requestPermissions with requestingIncoming set to true, which tells this toggle apart from the
 * outgoing one, which sets it to false. On older versions the setting switches on directly and
 * applyToggleChange is called.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.os.Build;
import android.view.View;

class FirstToggleClickListener implements View.OnClickListener {
	final ContactsActivity settingsActivity;

	FirstToggleClickListener(ContactsActivity sa) {
		this.settingsActivity = sa;
	}

	@Override
	public void onClick(View view) {
		try {
			boolean enabled = Prefs.isIncomingEnabled(settingsActivity.getApplicationContext());
			if (enabled) {
				settingsActivity.incomingToggle.setImageResource(R.drawable.btn_off);
				Prefs.setIncomingEnabled(settingsActivity.getApplicationContext(), false);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					settingsActivity.requestingIncoming = true;
					settingsActivity.requestPermissions();
				} else {
					settingsActivity.incomingToggle.setImageResource(R.drawable.btn_on);
					Prefs.setIncomingEnabled(settingsActivity.getApplicationContext(), true);
					settingsActivity.applyToggleChange();
				}
			}
		} catch (Exception e) {
		}
		// Runs even after a swallowed exception; the pending flag is cleared after a single
		// ad.
		if (settingsActivity.incomingPending) {
			settingsActivity.showAd();
			settingsActivity.incomingPending = false;
		}
	}
}
