package caller.id.phone.mobile.number.location.tracker;

import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

/**
 * Click listener that updates the current contact with the number typed on the screen.
 */
class UpdateClickListener implements View.OnClickListener {
	final ContactEditActivity contactEditActivity;

	UpdateClickListener(ContactEditActivity cea) {
		this.contactEditActivity = cea;
	}

	@Override
	public void onClick(View v) {
		try {
			// The toast shows only when updateContact throws neither checked exception.
			contactEditActivity.updateContact(contactEditActivity.contactId, contactEditActivity.numberText.getText().toString(),contactEditActivity);
			Toast.makeText(contactEditActivity.getApplicationContext(), "Update", Toast.LENGTH_SHORT).show();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}


	}
}
