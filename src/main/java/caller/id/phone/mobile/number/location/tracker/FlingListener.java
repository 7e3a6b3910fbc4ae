/*
 * On a fling over the list, shows the fast scroller, which starts fading in only from state 0,
 * then returns the default handling.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener
{
	final FastScrollListView owner;
	FlingListener(FastScrollListView fastScrollListView)
	{
		owner = fastScrollListView;
	}
	public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY)
	{
		owner.fastScroller.show();
		return super.onFling(down, up, velocityX, velocityY);
	}
}
