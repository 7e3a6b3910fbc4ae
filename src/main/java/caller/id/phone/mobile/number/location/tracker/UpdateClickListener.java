package caller.id.phone.mobile.number.location.tracker;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

/**
 * Click listener that updates the current contact with a fixed number.
 */
class UpdateClickListener implements View.OnClickListener {
	final ContactEditActivity contactEditActivity;

	UpdateClickListener(ContactEditActivity cea) {
		this.contactEditActivity = cea;
	}

	@Override
	public void onClick(View v) {
		try {
			// The number is a fixed literal, not user input. The toast shows only when
			// updateContact throws neither checked exception.
			contactEditActivity.updateContact(contactEditActivity.contactId, "7777777788",contactEditActivity);
			Toast.makeText(contactEditActivity.getApplicationContext(), "Update", Toast.LENGTH_SHORT).show();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}


	}
}
