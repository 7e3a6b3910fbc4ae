/*
 * Shows the photo source popup on the contact create screen. It is built like the photo screen's
 * popup, as a full-size, undimmed, transparent dialog whose inner panel becomes the activity's
 * popupLayout and animates in. The three buttons get DialerApp.applyFont before the dialog shows.
 * The backdrop and the cancel button share FlyOutClickListener, while gallery and camera get their
 * own listeners; each listener holds this listener and the dialog.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

class PhotoPopupClickListener implements View.OnClickListener {
	final ContactCreateActivity photoEditActivity;

	PhotoPopupClickListener(ContactCreateActivity ca) {
		this.photoEditActivity = ca;
	}

	@Override
	public void onClick(View v) {
		try {
			DialerApp.forceGarbageCollect();
			final Dialog dialog = new Dialog(photoEditActivity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.popup_selectphoto_style_ios);
			Window window = dialog.getWindow();
			// A full-size window without dimming lets the layout's backdrop fill the screen, so
			// taps outside the panel reach the backdrop's listener.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			RelativeLayout backdrop = (RelativeLayout) dialog
					.findViewById(R.id.rel_popup_ios_style);
			// The activity's popupLayout is assigned before showPopupAnimation is called on it.
			photoEditActivity.popupLayout = (LinearLayout) dialog
					.findViewById(R.id.Lin_popup_ios_style);
			photoEditActivity.showPopupAnimation();

			Button galleryButton = (Button) dialog.findViewById(R.id.btn_from_gallary);
			Button cameraButton = (Button) dialog.findViewById(R.id.btn_from_camera);
			Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_Cancel);
			// Fonts are applied through the application context before show, so the buttons appear
			// already styled.
			DialerApp.applyFont(photoEditActivity.getApplicationContext(), galleryButton);
			DialerApp.applyFont(photoEditActivity.getApplicationContext(), cameraButton);
			DialerApp.applyFont(photoEditActivity.getApplicationContext(), btn_Cancel);
			dialog.show();
			// Because the backdrop uses the same listener class as cancel, a tap outside the panel
			// behaves like the cancel button.
			backdrop.setOnClickListener(new FlyOutClickListener(PhotoPopupClickListener.this, dialog));

			galleryButton.setOnClickListener(new DismissDialogClickListener2(PhotoPopupClickListener.this, dialog));
		

			cameraButton.setOnClickListener(new AnimateDismissClickListenerB(PhotoPopupClickListener.this, dialog));

			btn_Cancel
			.setOnClickListener(new FlyOutClickListener(PhotoPopupClickListener.this, dialog));

		} catch (Exception e) {
		}
	}
}
