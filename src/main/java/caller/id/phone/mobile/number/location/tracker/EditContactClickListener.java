/*
 * Chooses between editing and creating a contact by the edit button's label. When the label reads
 * Edit, in any case, the system insert-or-edit contact screen opens with the shared phone number
 * prefilled. Otherwise ContactCreateActivity opens and the photo screen finishes.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class EditContactClickListener implements View.OnClickListener {
	final ContactPhotoActivity contactViewActivity;

	EditContactClickListener(ContactPhotoActivity cpa) {
		this.contactViewActivity = cpa;
	}

	@Override
	public void onClick(View v) {
		try {
			if (contactViewActivity.editButton.getText().toString()
					.equalsIgnoreCase("Edit")) {
				Intent intent = new Intent(
						Intent.ACTION_INSERT_OR_EDIT);
				intent.putExtra(ContactsContract.Intents.Insert.PHONE,
						DialerApp.phoneNumber);
				intent.setType("vnd.android.cursor.item/person");

				contactViewActivity.startActivity(intent);

			} else {
				Intent intent = new Intent(contactViewActivity,
						ContactCreateActivity.class);
				contactViewActivity.startActivity(intent);
				contactViewActivity.finish();
			}
		} catch (Exception e) {
		}
	}
}
