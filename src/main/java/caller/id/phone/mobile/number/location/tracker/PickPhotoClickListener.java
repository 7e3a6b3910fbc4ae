package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Opens the gallery; the activity gets the picked picture in onActivityResult with request code 1.
 */
class PickPhotoClickListener implements View.OnClickListener {
	final Activity activity;

	PickPhotoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}
}
