/*
 * Chooses between editing a contact and creating one, based on the edit button's label.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

class ContactEditListener implements View.OnClickListener {
	final CallDetailActivity activity;

    ContactEditListener(CallDetailActivity callDetailActivity) {
        this.activity = callDetailActivity;
    }

	@Override
	public void onClick(View v) {
		Intent intent;
		try {
            // The comparison ignores case, so "EDIT" or "edit" also take this branch.
            if (this.activity.editButton.getText().toString().equalsIgnoreCase("Edit")) {
				try {
					// INSERT_OR_EDIT with the person type lets the user pick an existing contact
					// or create a new one, with the number already filled in.
					intent = new Intent(
							Intent.ACTION_INSERT_OR_EDIT);
					intent.putExtra(ContactsContract.Intents.Insert.PHONE,
                        DialerApp.phoneNumber);
					intent.setType("vnd.android.cursor.item/person");
                    this.activity.startActivity(intent);
				} catch (Exception e) {
					// If starting the intent throws, for example when no app handles it, the click
					// is ignored.
					return;
				}
			} else {
				intent = new Intent(this.activity,
						ContactCreateActivity.class);
                this.activity.startActivity(intent);
                // Finishing removes the detail screen from the back stack.
                this.activity.finish();
			}
		} catch (Exception e) {

		}
	}
}
