/*
 * Switches MissedCallsActivity between browsing and edit mode, swapping the button label and the
 * visibility of the clear text. It then refreshes the list, so getView in CallLogAdapter2 redraws
 * each row with a delete or info icon.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class EditDoneToggleListener implements View.OnClickListener {
	 final MissedCallsActivity activity;

    EditDoneToggleListener(MissedCallsActivity missedCallsActivity) {
        this.activity = missedCallsActivity;
    }

	@Override
	public void onClick(View v) {
		if (this.activity.editMode) {
            this.activity.editMode = false;
            this.activity.editButton.setText("Edit");
            this.activity.clearText.setVisibility(View.GONE);
            this.activity.refreshList();
            return;
        }
        this.activity.editMode = true;
        this.activity.clearText.setVisibility(View.VISIBLE);
        this.activity.editButton.setText("Done");
        this.activity.refreshList();
	}
}
