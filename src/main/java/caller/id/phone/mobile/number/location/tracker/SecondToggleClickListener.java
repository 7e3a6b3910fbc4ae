/*
 * Toggles the outgoing setting stored in Prefs and its on/off image on the contacts settings
 * screen. Turning it off takes effect at once. Turning it on from Android 6.0 goes through
 * requestPermissions with requestingIncoming set to false, which tells this toggle apart from the
 * incoming one. On older versions the setting switches on directly and applyToggleChange is
 * called.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.os.Build;
import android.view.View;

class SecondToggleClickListener implements View.OnClickListener {
	final ContactsActivity settingsActivity;

	SecondToggleClickListener(ContactsActivity sa) {
		this.settingsActivity = sa;
	}

	@Override
	public void onClick(View view) {
		try {
			boolean enabled = Prefs.isOutgoingEnabled(settingsActivity.getApplicationContext());

			if (enabled) {
				settingsActivity.outgoingToggle.setImageResource(R.drawable.btn_off);
				Prefs.setOutgoingEnabled(settingsActivity.getApplicationContext(), false);
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					settingsActivity.requestingIncoming = false;
					settingsActivity.requestPermissions();

				} else {
					settingsActivity.outgoingToggle.setImageResource(R.drawable.btn_on);
					Prefs.setOutgoingEnabled(settingsActivity.getApplicationContext(), true);
					settingsActivity.applyToggleChange();
				}
			}
		} catch (Exception e) {
		}
		// Runs even after a swallowed exception; the pending flag is cleared after a single
		// ad.
		if (settingsActivity.outgoingPending) {
			settingsActivity.showAd();
			settingsActivity.outgoingPending = false;
		}
	}
}
