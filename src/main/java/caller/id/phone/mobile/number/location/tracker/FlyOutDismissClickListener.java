package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Picks from the gallery, slides the animated view down, then dismisses the dialog 800 ms later.
 * The delay lets the slide finish before the dialog goes.
 */
class FlyOutDismissClickListener implements View.OnClickListener
{
	final ContactPhotoClickListener menuListener;
	private final Dialog dialog;

	FlyOutDismissClickListener(ContactPhotoClickListener menuListener, Dialog dialog)
	{
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		// Any exception skips the remaining steps, so the dialog is then not dismissed.
		try
		{
			menuListener.contactViewActivity.pickFromGallery();

			Animation slide = AnimationUtils.loadAnimation(menuListener.contactViewActivity.getApplicationContext(), R.anim.down);
			menuListener.contactViewActivity.popupLayout.startAnimation(slide);

			// dismiss the dialog once the slide-down animation has played
			new Handler().postDelayed(new FlyOutDismissRunnable(this, dialog), 800L);
		}
		catch (Exception e)
		{
		}
	}
}
