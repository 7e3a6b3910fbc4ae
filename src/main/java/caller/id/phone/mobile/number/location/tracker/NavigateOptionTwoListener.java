package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.view.View;

class NavigateOptionTwoListener implements View.OnClickListener {
	final ContactsActivity settingsActivity;

	NavigateOptionTwoListener(ContactsActivity sa) {
		this.settingsActivity = sa;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent(settingsActivity, OptionTwoActivity.class);
		// showAd runs right after startActivity returns, while this screen is still in
		// front, not when the user comes back.
		settingsActivity.startActivity(i);
		settingsActivity.showAd();
	}
}
