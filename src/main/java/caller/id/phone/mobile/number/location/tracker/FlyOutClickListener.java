/*
 * Click handler on the photo edit popup that starts the down animation on its popup layout and
 * posts FlyOutDismissRunnableB to dismiss the dialog 800 ms later, without picking anything.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FlyOutClickListener implements View.OnClickListener
{
	final PhotoPopupClickListener dialogListener;
	private final Dialog dialog;

	FlyOutClickListener(PhotoPopupClickListener dialogListener, Dialog dialog)
	{
		this.dialogListener = dialogListener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			Animation slide = AnimationUtils.loadAnimation(dialogListener.photoEditActivity.getApplicationContext(), R.anim.down);
			dialogListener.photoEditActivity.popupLayout.startAnimation(slide);

			// If loading or starting the animation throws, this post is skipped and the dialog
			// stays open.
			new Handler().postDelayed(new FlyOutDismissRunnableB(this, dialog), 800L);
		}
		catch (Exception e)
		{
		}
	}
}
