package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallNumberClickListener implements View.OnClickListener {
	final ContactPhotoActivity contactViewActivity;

	CallNumberClickListener(ContactPhotoActivity cpa) {
		this.contactViewActivity = cpa;
	}

	@Override
	public void onClick(View view) {
		try {
			String number = DialerApp.phoneNumber;
			// A code like *123# is dialled with its final # encoded, since a raw # would end the
			// tel: URI as a fragment. For example, "*123#" becomes "*123%23".
			if (number.startsWith("*") && number.endsWith("#")) {
				DialerApp.phoneNumber = number.substring(0, number.length() - 1);
				DialerApp.phoneNumber += Uri.encode("#");

				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + DialerApp.phoneNumber));
				contactViewActivity.startActivity(intent);
			} else {
				// An empty number only shows a toast, and a null number throws into the catch below.
				// Other numbers are stored as the caller number before dialling.
				if (!DialerApp.phoneNumber.equals("")) {
					Prefs.setCallerNumber(contactViewActivity,
							DialerApp.phoneNumber);
					Prefs.callerNumberSet = true;
					Prefs.callerNumber = DialerApp.phoneNumber;
					Intent intent = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:" + DialerApp.phoneNumber));
					contactViewActivity.startActivity(intent);
				} else {
					Toast.makeText(contactViewActivity, "Number is not available !",
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception e) {
			// The call could not be placed, for example without the call permission or a number.
			Toast.makeText(contactViewActivity, "Unable to make the call !", Toast.LENGTH_SHORT).show();
		}
	}
}
