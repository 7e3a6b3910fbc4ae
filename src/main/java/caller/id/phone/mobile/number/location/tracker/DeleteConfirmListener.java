/*
 * Handles the Yes and No buttons of the delete confirmation. Yes deletes the contact by the shared
 * phone number and the photo screen's contact name, opens ContactsActivity2 as a fresh task and
 * finishes the photo screen. No does nothing beyond the dialog closing.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DeleteContactClickListener deleteButtonListener;

	DeleteConfirmListener(DeleteContactClickListener deleteButtonListener) {
		this.deleteButtonListener = deleteButtonListener;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any other button code falls through the switch with no action.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			ContactUtils.deleteContactByName(deleteButtonListener.contactViewActivity.getApplicationContext(),
					DialerApp.phoneNumber, deleteButtonListener.contactViewActivity.contactName);


			Intent intent = new Intent(deleteButtonListener.contactViewActivity.getApplicationContext(), ContactsActivity2.class);
			// setFlags replaces any flags already on the intent instead of adding to them. Clear-task
			// takes effect only together with new-task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			deleteButtonListener.contactViewActivity.startActivity(intent);
			deleteButtonListener.contactViewActivity.finish();

			break;

		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}
}
