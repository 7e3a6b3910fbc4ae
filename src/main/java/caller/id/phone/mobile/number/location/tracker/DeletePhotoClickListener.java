/*
 * On click, closes the dialog, captures the given layout as a bitmap into the activity, deletes
 * the previously saved photo file and starts SetPhotoTask, which works on that capture.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;

class DeletePhotoClickListener implements View.OnClickListener {
	final OptionTwoActivity activity;
	private final Dialog dialog;
	private final RelativeLayout layout;
	
	DeletePhotoClickListener(OptionTwoActivity optionTwoActivity, Dialog dialog, RelativeLayout layout) {
		activity = optionTwoActivity;
		this.dialog = dialog;
		this.layout = layout;
	}
	public void onClick(View view){
		dialog.dismiss();
		
		try {
			activity.capturedBitmap = ContactCreateActivity.captureLayout(layout);
			// A null capture skips the delete, the preference flag and the task, so the old photo
			// file stays in place.
			if (activity.capturedBitmap != null) {
				
				new File(activity.photoDir, activity.photoName).delete();
				Prefs.setPhotoSelected(activity.getApplicationContext(), true);
				new SetPhotoTask(activity,1).execute();
			}
		} catch (Exception e) {
		}
	}
}
