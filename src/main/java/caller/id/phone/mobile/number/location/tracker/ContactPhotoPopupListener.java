/*
 * Opens the photo source popup for a saved contact; a contact named "Unknown" gets a toast
 * instead. The dialog's panel is stored in activity.popupLayout. The backdrop, gallery, camera and
 * cancel listeners all animate that field before they dismiss the dialog, so it must belong to
 * this dialog when they run. The gallery and camera listeners also start a pick on the activity
 * before closing.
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
import android.widget.Toast;

class ContactPhotoPopupListener implements View.OnClickListener {
	final CallDetailActivity activity;

    ContactPhotoPopupListener(CallDetailActivity callDetailActivity) {
        this.activity = callDetailActivity;
    }

	@Override
	public void onClick(View v) {
		try {
            // The comparison ignores case, so "unknown" is refused too. A null contactName throws,
            // the catch swallows it, and nothing is shown.
            if (this.activity.contactName.equalsIgnoreCase("Unknown")) {
                Toast.makeText(this.activity, "Please add new contact first !!", Toast.LENGTH_SHORT).show();
                return;
            }
			Dialog dialog = new Dialog(this.activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.popup_selectphoto_style_ios);
			Window window = dialog.getWindow();
			// The dialog covers the screen.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			// Clearing the dimming and setting a transparent background leaves the backdrop
			// undimmed.
			window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			RelativeLayout rel_dialog_dismiss = (RelativeLayout) dialog
					.findViewById(R.id.rel_popup_ios_style);
            this.activity.popupLayout = (LinearLayout) dialog
					.findViewById(R.id.Lin_popup_ios_style);
			this.activity.showPopupAnimation();
			Button btn_from_gallary = (Button) dialog
					.findViewById(R.id.btn_from_gallary);
			Button btn_from_camera = (Button) dialog
					.findViewById(R.id.btn_from_camera);
			Button btn_dismiss = (Button) dialog.findViewById(R.id.btn_Cancel);
			// The dialog is shown before the listeners are attached, but taps cannot be handled
			// until this click handler returns, because both run on the main thread.
			dialog.show();
            // Every listener gets the same dialog, so whichever one is tapped dismisses it.
            rel_dialog_dismiss.setOnClickListener(new PhotoPopupDismissListener(this, dialog));
            btn_from_gallary.setOnClickListener(new GalleryButtonListener(this, dialog));
            btn_from_camera.setOnClickListener(new CameraButtonListener(this, dialog));
            btn_dismiss.setOnClickListener(new CancelButtonListener(this, dialog));
		} catch (Exception e) {

		}
	}
}
