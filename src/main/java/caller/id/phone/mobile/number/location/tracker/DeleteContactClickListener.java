/*
 * On click, asks for confirmation with a Yes/No dialog that names the contact. Both buttons share
 * one DeleteConfirmListener, which tells them apart by the button code.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DeleteContactClickListener implements View.OnClickListener {
	final ContactPhotoActivity contactViewActivity;

	DeleteContactClickListener(ContactPhotoActivity cpa) {
		this.contactViewActivity = cpa;
	}

	@Override
	public void onClick(View v) {
try{
		// The listener reaches the photo screen through this object's contactViewActivity field.
		DialogInterface.OnClickListener dialogClickListener = new DeleteConfirmListener(DeleteContactClickListener.this);

		AlertDialog.Builder builder = new AlertDialog.Builder(contactViewActivity);
		builder.setMessage("Are you sure want to delete " + contactViewActivity.contactName + " name contact ?").setPositiveButton("Yes", dialogClickListener)
				.setNegativeButton("No", dialogClickListener).show();


}catch (Exception e)
{
	
	
}
	}
}
