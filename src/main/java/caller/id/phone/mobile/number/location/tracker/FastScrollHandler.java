/*
 * Advances the fast scroller's fade, redrawing the list and rescheduling itself 10 ms later while
 * the state is 1 or 3.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.os.Handler;
import android.os.Message;

class FastScrollHandler extends Handler
{
	final FastScroller owner;
	FastScrollHandler(FastScroller fastScroller)
	{
		owner = fastScroller;
	}
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (owner.state)
		{
		default:
		break;
		case 1:
			// Steps 20% toward 1: 0, 0.2, 0.36, 0.488. Past 0.9 it snaps to 1 and enters state 2,
			// which ends the loop on the next message.
			owner.progress = (float)(owner.progress + (1.0F - owner.progress) * 0.2);
			if (owner.progress > 0.9)
			{
				owner.progress = 1.0F;
				owner.setState(2);
			}
			owner.listView.invalidate();
			owner.scheduleFade(10L);
		break;
		case 3:
			owner.progress -= 0.2 * owner.progress;
			if (owner.progress < 0.1)
			{
				owner.progress = 0.0F;
			}
			owner.listView.invalidate();
			owner.scheduleFade(10L);
		break;
		}
	}
}
