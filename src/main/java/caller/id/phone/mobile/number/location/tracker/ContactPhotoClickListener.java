/*
 * Opens the photo source popup on the contact photo screen, but only for a saved contact; a
 * contact named Unknown gets a toast instead. The popup is a full-size dialog, and its inner panel
 * is handed to the activity as popupLayout so the activity can animate it in. The backdrop,
 * gallery, camera and cancel buttons each get a listener that holds this listener and the dialog.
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

class ContactPhotoClickListener implements View.OnClickListener {
	final ContactPhotoActivity contactViewActivity;

	ContactPhotoClickListener(ContactPhotoActivity cpa) {
		this.contactViewActivity = cpa;
	}

	@Override
	public void onClick(View view) {
		try {
			// The match ignores case, so any spelling of Unknown counts as having no saved
			// contact.
			if (!contactViewActivity.contactName.equalsIgnoreCase("Unknown")) {
				final Dialog dialog = new Dialog(contactViewActivity);

				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.popup_selectphoto_style_ios);
				Window window = dialog.getWindow();
				// A full-size window with no dimming and a transparent background lets the
				// layout's own backdrop cover the screen and receive taps outside the panel.
				window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
						WindowManager.LayoutParams.MATCH_PARENT);
				window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				window.setBackgroundDrawable(new ColorDrawable(
						Color.TRANSPARENT));

				RelativeLayout backdrop = (RelativeLayout) dialog
						.findViewById(R.id.rel_popup_ios_style);
				// popupLayout must be set before showPopupAnimation runs, and
				// PopupAnimateClickListener later animates this same panel out.
				contactViewActivity.popupLayout = (LinearLayout) dialog
						.findViewById(R.id.Lin_popup_ios_style);
				contactViewActivity.showPopupAnimation();

				Button galleryButton = (Button) dialog
						.findViewById(R.id.btn_from_gallary);
				Button cameraButton = (Button) dialog
						.findViewById(R.id.btn_from_camera);
				Button btn_Cancel = (Button) dialog.findViewById(R.id.btn_Cancel);
				dialog.show();
				// Listeners are attached after show; PopupAnimateClickListener reaches the
				// activity through this listener's contactViewActivity field.
				backdrop.setOnClickListener(new PopupAnimateClickListener(
						ContactPhotoClickListener.this, dialog));

				galleryButton
				.setOnClickListener(new FlyOutDismissClickListener(
						ContactPhotoClickListener.this, dialog));


				cameraButton
				.setOnClickListener(new CloseDialogClickListener(
						ContactPhotoClickListener.this, dialog));

				btn_Cancel
				.setOnClickListener(new PlainAnimClickListener(
						ContactPhotoClickListener.this, dialog));
			} else {
				Toast.makeText(contactViewActivity,
						"Please add new contact first !!", Toast.LENGTH_SHORT)
				.show();
			}
		} catch (Exception e) {
		}
	}
}
