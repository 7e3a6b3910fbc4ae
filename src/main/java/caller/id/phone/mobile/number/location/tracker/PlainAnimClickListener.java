/*
 * Click handler for an option reached through ContactPhotoClickListener: it starts the down
 * animation on the contact view activity's popup layout and posts PlainDismissRunnable to close
 * the dialog.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Slides the view down and dismisses the dialog 800 ms later. It does not pick a picture
 * first.
 */
class PlainAnimClickListener implements View.OnClickListener
{
	final ContactPhotoClickListener menuListener;
	private final Dialog dialog;

	PlainAnimClickListener(ContactPhotoClickListener menuListener, Dialog dialog)
	{
		this.menuListener = menuListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			Animation slide = AnimationUtils.loadAnimation(menuListener.contactViewActivity.getApplicationContext(), R.anim.down);
			menuListener.contactViewActivity.popupLayout.startAnimation(slide);

			// Handler() uses the clicking thread's looper, so dismiss runs on the UI thread; an
			// exception before this point leaves the dialog open.
			new Handler().postDelayed(new PlainDismissRunnable(this, dialog), 800L);
		}
		catch (Exception e)
		{
		}
	}
}
