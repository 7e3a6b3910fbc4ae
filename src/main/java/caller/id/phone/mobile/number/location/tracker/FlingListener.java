package caller.id.phone.mobile.number.location.tracker;

import android.view.GestureDetector;
import android.view.MotionEvent;

class FlingListener extends GestureDetector.SimpleOnGestureListener
{
	final FastScrollListView owner;
	FlingListener(FastScrollListView fastscrolllistview)
	{
		owner = fastscrolllistview;
	}
	public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
	{
		// Any fling shows the scroller, though show acts only when it is hidden. Default fling
		// handling then continues.
		owner.fastScroller.show();
		return super.onFling(motionevent, motionevent1, f, f1);
	}
}
