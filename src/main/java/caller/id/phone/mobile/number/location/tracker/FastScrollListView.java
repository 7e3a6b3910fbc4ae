/*
 * Extends ListView with an optional FastScroller that is created when fast scrolling is turned on
 * and reset and dropped when it is turned off. While the scroller exists, it is drawn over the
 * list and told of size and SimpleAdapter changes. It is also offered each touch first, and only
 * touches it does not claim go on to a fling GestureDetector and then to normal list handling.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SimpleAdapter;

public class FastScrollListView extends ListView
{
	/**
	 * Joins four static values in order, once, at class load.
	 */
	public static String key = 
		new StringBuilder(
				String.valueOf(ListKeyFirstPart.value)).append(
						ListKeySecondPart.value).append(
								ListKeyThirdPart.value).append(
										com.a.a.ListKeyFourthPart.value).toString();
	
	private boolean fastScrollEnabled = false;
	
	FastScroller fastScroller = null;
	private GestureDetector gestureDetector = null;
	
	public FastScrollListView(Context context)
	{
		super(context);
	}

	public FastScrollListView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	public FastScrollListView(Context context, AttributeSet attributeSet, int defaultStyle)
	{
		super(context, attributeSet, defaultStyle);
	}
	
	@Override
	public boolean isFastScrollEnabled()
	{
		return fastScrollEnabled;
	}

	/**
	 * Does not call super, so ListView's built-in fast scroller stays off. Enabling twice keeps
	 * the existing scroller.
	 */
	@Override
	public void setFastScrollEnabled(boolean enabled)
	{
		this.fastScrollEnabled = enabled;

		if (this.fastScrollEnabled)
		{
			if (fastScroller == null)
				fastScroller = new FastScroller(getContext(), this);
		}
		else
		{
			if (fastScroller != null)
			{
				fastScroller.reset();
				fastScroller = null;
			}
		}
	}

	@Override
	public void draw(Canvas canvas)
	{
		super.draw(canvas);

		if (fastScroller != null)
			fastScroller.draw(canvas);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Returns true if the scroller claimed the event, and otherwise whatever ListView's own
		// handling returns.
		boolean intercepted = false;
		
		if (fastScroller != null)
		{
			intercepted = fastScroller.handleTouch(event);
		}
		
		if (!intercepted)
		{
			// Created on the first touch the scroller does not claim. It sees the event before
			// ListView does, and its return value is ignored.
			if (gestureDetector == null)
				gestureDetector = new GestureDetector(getContext(), new FlingListener(this));
			
			gestureDetector.onTouchEvent(event);

			intercepted |= super.onTouchEvent(event);
		}
		
		return intercepted;
	}
	
	/**
	 * This is an overload, not an override, so only adapters passed as a SimpleAdapter reach the
	 * scroller. setFastScrollEnabled does not hand the current adapter to a new scroller, so
	 * enable fast scrolling before calling this.
	 */
	public void setAdapter(SimpleAdapter adapter)
	{
		super.setAdapter(adapter);
		
		if (fastScroller != null)
			fastScroller.setAdapter(adapter);
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldW, int oldH)
	{
		super.onSizeChanged(width, height, oldW, oldH);

		if (fastScroller != null)
			fastScroller.setBounds(width, height, oldW, oldH);
	}
}
