/*
 * Draws a column of section letters at the right edge of a ListView. When the list's adapter is a
 * SectionIndexer, dragging on that column jumps the list to sections. Its owner forwards size
 * changes, drawing and touches through setBounds, draw and handleTouch. An integer state sets
 * visibility: 0 draws nothing, 1 fades in, 2 stays fully shown and 3 fades out. progress, stepped
 * by FastScrollHandler on messages from scheduleFade, scales the letters' alpha.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

public class FastScroller
{
	/**
	 * Section being dragged to, or -1 when no preview bubble is drawn.
	 */
	private int selectedSection;
	private String sections[];
	private SectionIndexer sectionIndexer;
	private boolean dragging;
	int state;
	private float density;
	private float scaledDensity;
	float progress;
	private float letterWidth;
	private float topPadding;
	private float innerPadding;
	private RectF bounds;
	private Handler handler;
	ListView listView;
	private int viewWidth;
	private int viewHeight;
	public FastScroller(Context context, ListView list)
	{
		selectedSection = -1;
		state = 0;
		dragging = false;
		listView = null;
		sectionIndexer = null;
		sections = null;
		handler = new FastScrollHandler(this);
		density = context.getResources().getDisplayMetrics().density;
		scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		listView = list;
		// If the list has no SectionIndexer adapter yet, sections stay null and nothing is drawn
		// or dragged.
		setAdapter(listView.getAdapter());
		letterWidth = 20 * density;
		topPadding = 10 * density;
		innerPadding = 5 * density;
		show();
	}
	@SuppressLint("ResourceAsColor")
	public void draw(Canvas canvas)
	{
		if (state == 0)
		return;
		Paint paint = new Paint();
		paint.setColor(Color.TRANSPARENT);
		paint.setAlpha((int)(64 * progress));
		paint.setAntiAlias(true);
		if (sections != null && sections.length > 0)
		{
			// The preview is a square of side r, the text height plus twice innerPadding, centred
			// in the view.
			if (selectedSection >= 0)
			{
				Paint previewPaint = new Paint();
				previewPaint.setColor(Color.BLACK);
				previewPaint.setAlpha(96);
				previewPaint.setAntiAlias(true);
				previewPaint.setShadowLayer(3F, 0.0F, 0.0F, Color.argb(64, 0, 0, 0));
				Paint previewText = new Paint();
				previewText.setColor(Color.WHITE);
				previewText.setAntiAlias(true);
				previewText.setTextSize(50 * scaledDensity);
				float previewTextWidth = previewText.measureText(sections[selectedSection]);
				float r = innerPadding * 2.0F + previewText.descent() - previewText.ascent();
				RectF previewRect = new RectF((viewWidth - r) / 2.0F, (viewHeight - r) / 2.0F, ((viewWidth - r) / 2.0F) + r, ((viewHeight - r) / 2.0F) + r);
				float round = 5F * density;
				canvas.drawRoundRect(previewRect, round, round, previewPaint);
				canvas.drawText(sections[selectedSection], ((r - previewTextWidth) / 2.0F + previewRect.left) - 1.0F, (previewRect.top + innerPadding) - previewText.ascent() + 1.0F, previewText);
			}
			Paint ptext = new Paint();
			ptext.setColor(Color.parseColor("#ff2570ba"));
			ptext.setFakeBoldText(true);
			ptext.setAlpha((int)(255 * progress));
			ptext.setAntiAlias(true);
			ptext.setTextSize(12 * scaledDensity);
			// Letters get equal slots: a 1000 px strip with 10 px topPadding and 20 sections gives
			// (1000 - 20) / 20 = 49 px each.
			float total = (bounds.height() - topPadding * 2.0F) / sections.length;
			float paddingTop = (total - (ptext.descent() - ptext.ascent())) / 2.0F;
			for (int i = 0; i < sections.length; i++)
			{
				float paddingLeft = (letterWidth - ptext.measureText(sections[i])) / 2.0F;
				canvas.drawText(sections[i], paddingLeft + bounds.left, ((bounds.top + topPadding) + i * total + paddingTop) - ptext.ascent(), ptext);
			}
		}
	}
	public boolean handleTouch(MotionEvent event)
	{
		switch (event.getAction())
		{
		default:
		break;
		// A down inside the visible strip starts a drag and sets state 2, which stops any pending
		// fade; without a section index there is nothing to jump to, and the list takes the touch.
		case MotionEvent.ACTION_DOWN:
			if (state != 0 && sectionIndexer != null && isInside(event.getX(), event.getY()))
			{
				setState(2);
				dragging = true;
				selectedSection = getSectionAt(event.getY());
				listView.setSelection(sectionIndexer.getPositionForSection(selectedSection));
				return true;
			}
		break;
		case MotionEvent.ACTION_MOVE:
			if (dragging)
			{
				// Moving outside the strip keeps the drag and the last section but does not
				// scroll.
				if (isInside(event.getX(), event.getY()))
				{
					selectedSection = getSectionAt(event.getY());
					listView.setSelection(sectionIndexer.getPositionForSection(selectedSection));
				}
				return true;
			}
		break;
		case MotionEvent.ACTION_UP:
			// The state stays 2, so the strip remains fully shown after the finger lifts.
			if (dragging)
			{
				dragging = false;
				selectedSection = -1;
			}
		break;
		}
		return false;
	}
	/**
	 * Must be called with the view size before draw or handleTouch, because bounds is null until
	 * then. The old size is not used.
	 */
	public void setBounds(int width, int height, int oldWidth, int oldHeight)
	{
		viewWidth = width;
		viewHeight = height;
		// At density 3, width 1080 gives left 1080 - 30 - 60 = 990 and right 1050.
		bounds = new RectF((width - topPadding) - letterWidth, topPadding, width - topPadding, height - topPadding);
	}
	public void show()
	{
		if (state == 0)
		setState(1);
	}
	public void reset()
	{
	}
	public void setAdapter(Adapter adapter)
	{
		if (adapter instanceof SectionIndexer)
		{
			sectionIndexer = (SectionIndexer)adapter;
			sections = (String[])sectionIndexer.getSections();
		}
	}
	/**
	 * Values outside 0 to 3 are ignored. State 1 restarts progress at 0 and steps at once; 3 sets
	 * progress to 1 and first steps after 3000 ms; 0 and 2 cancel pending steps.
	 */
	void setState(int newState)
	{
		if (newState < 0 || newState > 3)
		return;
		state = newState;
		switch (state)
		{
		default:
		break;
		case 0:
			handler.removeMessages(0);
		break;
		case 1:
			progress = 0.0F;
			scheduleFade(0L);
		break;
		case 3:
			progress = 1.0F;
			scheduleFade(3000L);
		break;
		case 2:
			handler.removeMessages(0);
		break;
		}
	}
	private boolean isInside(float x, float y)
	{
		// Any x from bounds.left rightwards counts, with y inside the strip's height.
		return x >= bounds.left && y >= bounds.top && y <= bounds.top + bounds.height();
	}
	/**
	 * Maps y to a slot index. With bounds.top and topPadding 30, height 1000 and 26 sections, a
	 * slot is 940 / 26 ≈ 36.15, so y 130 gives 70 / 36.15 ≈ 1.94, which is section 1. A y above
	 * the first slot gives 0, and a y at or below the last slot's end gives the last section.
	 */
	private int getSectionAt(float y)
	{
		if (sections == null || sections.length == 0)
		return 0;
		if (y < bounds.top + topPadding)
		return 0;
		if (y >= (bounds.top + bounds.height()) - topPadding)
		return sections.length - 1;
		else
		return (int)((y - bounds.top - topPadding) / ((bounds.height() - 2.0F * topPadding) / sections.length));
	}
	void scheduleFade(long delay)
	{
		// Removing first keeps at most one step message queued.
		handler.removeMessages(0);
		handler.sendEmptyMessageAtTime(0, SystemClock.uptimeMillis() + delay);
	}
}
