package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class CallNumberListener implements View.OnClickListener {
	final CallDetailActivity activity;

    CallNumberListener(CallDetailActivity callDetailActivity) {
        this.activity = callDetailActivity;
    }

	@Override
	public void onClick(View v) {
		try {
			String number = DialerApp.phoneNumber;
			Intent callIntent;
			// This check only tests the first and last characters, so "*#" also matches.
			if (number.startsWith("*") && number.endsWith("#")) {
				// service codes: the trailing '#' must be URI-encoded
				DialerApp.phoneNumber = number.substring(0, number.length() - 1);
                // A raw '#' would start a URI fragment, so "*123#" becomes "*123%23".
                // DialerApp.phoneNumber keeps the encoded form afterwards.
                DialerApp.phoneNumber += Uri.encode("#");
				callIntent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + DialerApp.phoneNumber));
                this.activity.startActivity(callIntent);
			} else if (!DialerApp.phoneNumber.equals("")) {
				// Only ordinary numbers are saved to Prefs. Service codes are not.
				Prefs.setCallerNumber(this.activity, DialerApp.phoneNumber);
				Prefs.callerNumberSet = true;
				Prefs.callerNumber = DialerApp.phoneNumber;
				callIntent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + DialerApp.phoneNumber));
                this.activity.startActivity(callIntent);
			} else {
                // A null phoneNumber throws an exception that is caught below.
                Toast.makeText(this.activity, "Number is not available !", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			// The call could not be placed, for example without the call permission or a number.
			Toast.makeText(this.activity, "Unable to make the call !", Toast.LENGTH_SHORT).show();
		}
	}
}
