/*
 * Ad listener that moves the favorites screen on to its next screen once the ad is closed.
 */
package caller.id.phone.mobile.number.location.tracker;

import com.google.android.gms.ads.AdListener;

class ExitAdListener extends AdListener
{
	final FavoritesActivity favoritesActivity;

	ExitAdListener(FavoritesActivity favoritesActivity)
	{
		this.favoritesActivity = favoritesActivity;
	}

	@Override
	public void onAdClosed()
	{
		favoritesActivity.openNextScreen();
	}
}
