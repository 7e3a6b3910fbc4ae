/*
 * On click, passes the photo screen's current contactName to ContactUtils.setStarred, then shows a
 * short toast naming that contact; both calls use the application context.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;
import android.widget.Toast;

class AddContactClickListener implements View.OnClickListener {

	final ContactPhotoActivity contactViewActivity;

	AddContactClickListener(ContactPhotoActivity cpa) {
		this.contactViewActivity = cpa;
	}

	@Override
	public void onClick(View view) {
		ContactUtils.setStarred(contactViewActivity.getApplicationContext(),
				contactViewActivity.contactName);
		Toast.makeText(
				contactViewActivity.getApplicationContext(),
				contactViewActivity.contactName + " name contact add successfully !!",
				Toast.LENGTH_SHORT).show();
	}
}
