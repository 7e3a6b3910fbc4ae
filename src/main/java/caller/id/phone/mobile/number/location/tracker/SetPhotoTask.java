/*
 * Blurs and saves the captured photo off the UI thread. onPreExecute shows a modal progress
 * dialog, doInBackground blurs activity.capturedBitmap and saves the result under the name
 * Phone_BG, and onPostExecute shows it in photoView, closes the dialog and shows a pending ad. All
 * state passes through fields of OptionTwoActivity, so capturedBitmap must be set before execute
 * is called.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

public class SetPhotoTask extends AsyncTask<Void, Void, Void> {

	final OptionTwoActivity activity;
	int photoMode;

	public SetPhotoTask(OptionTwoActivity optionTwoActivity, int photoMode) {
		this.activity = optionTwoActivity;
		this.photoMode = photoMode;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("\tPlease Wait...");
		activity.progressDialog.setIndeterminate(true);
		// Not cancelable, so the user cannot close the dialog while the background work runs.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

	@SuppressLint({ "ClickableViewAccessibility", "CutPasteId" })
	@Override
	protected Void doInBackground(Void... params) { 

		activity.blurredBitmap = activity.blurBitmap(activity.capturedBitmap, 25.0f);
		
		// photoName is set to this fixed name, so each run saves under the same name.
		activity.photoName = "Phone_BG";
		activity.saveBitmap(activity.photoName, 50, activity.blurredBitmap);
		return null;
	}

	@SuppressLint({ "ClickableViewAccessibility", "InlinedApi" })
	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		// Any exception here, such as a null photoView, skips the remaining steps, including the
		// success toast.
		try {
			
			activity.photoView.setImageBitmap(activity.blurredBitmap);
			
			if (activity.progressDialog != null || activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			
			if (activity.adPending) {
				activity.showAd();
				activity.adPending = false;
			}
			Toast.makeText(activity,
					"Set Photo Successfully !!", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
		}

	}
}
