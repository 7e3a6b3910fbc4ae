/*
 * Robolectric tests of MissedCallsActivity over a call log seeded with six calls of mixed types
 * and ages. The tests check that only the four missed calls are listed, newest first, with
 * relative times, and that tapping calls back. They also cover the row icon in its two modes,
 * clearing, and the button that returns to recents. calls() reads numbers straight from the call
 * log provider, sorted by the number column as text and joined by spaces, so checks see what was
 * stored.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class MissedCallsActivityTest {

	private MissedCallsActivity activity;

	@Before
	public void setUp() {
		// Set before the activity is built, so its loading task runs inline and only the looper
		// idle is left to deliver it.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		// Ages: 666 missed 60000 ms ago (1 minute), 555 missed 7200000 and 9000000 ms ago (2 and
		// 2.5 hours), 50505 missed 9900000 ms ago (2.75 hours); the incoming 555 call and the
		// outgoing 777 call are at now and are not missed.
		long now = System.currentTimeMillis();
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "555", "Eve", CallLog.Calls.MISSED_TYPE, now - 7200000);
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "555", "Eve", CallLog.Calls.INCOMING_TYPE, now);
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "666", null, CallLog.Calls.MISSED_TYPE, now - 60000);
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "555", "Eve", CallLog.Calls.MISSED_TYPE, now - 9000000);
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "50505", null, CallLog.Calls.MISSED_TYPE, now - 9900000);
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "777", "Al", CallLog.Calls.OUTGOING_TYPE, now);
		activity = Robolectric.buildActivity(MissedCallsActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView list() {
		return (ListView) activity.findViewById(R.id.list);
	}

	/** A row as the list draws it. */
	private View row(int position) {
		return list().getChildAt(position);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * With a null where, every row comes back; text order puts 50505 before 555 because '0' sorts
	 * before '5', and an empty log gives "".
	 */
	private String calls(String where) {
		Cursor c = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, where, null, "number");
		String numbers = "";
		while (c.moveToNext()) {
			numbers += c.getString(c.getColumnIndex("number")) + " ";
		}
		c.close();
		return numbers.trim();
	}

	/**
	 * Each call consumes one started intent, so a second call sees the next one or null.
	 */
	private Intent next() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsOnlyMissedCallsAndCallsBack() {
		// Four items: the missed calls from 666 and 50505 and both of 555's.
		assertEquals(4, list().getAdapter().getCount());
		View first = row(0);
		// A call with a null name is shown as Unknown, and 60000 ms renders as "1 minutes ago".
		assertEquals("Unknown 666 1 minutes ago", text(first, R.id.txtname) + " " + text(first, R.id.txt_number)
				+ " " + text(first, R.id.txt_time_date));
		assertEquals("Eve 2 hours ago", text(row(1), R.id.txtname) + " " + text(row(1), R.id.txt_time_date));
		first.performClick();
		Intent call = next();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:666", call.getDataString());
	}

	/**
	 * Row 1 is Eve's 555 entry; outside edit mode its icon opens the details screen, and in edit
	 * mode it deletes every 555 call, including the incoming one.
	 */
	@Test
	public void iconOpensDetailsOrInEditModeDeletesTheNumber() {
		row(1).findViewById(R.id.img_info_delete).performClick();
		assertEquals(CallDetailActivity.class.getName(), next().getComponent().getClassName());
		activity.findViewById(R.id.txt_edit).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		row(1).findViewById(R.id.img_info_delete).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Only 555's calls go; 50505, which holds the same digits in order, stays, on screen too.
		assertEquals("50505 666 777", calls(null));
		assertEquals(2, list().getChildCount());
		assertEquals("666", text(row(0), R.id.txt_number));
		assertEquals("50505", text(row(1), R.id.txt_number));
	}

	/**
	 * Clearing leaves only the calls that were never missed, the incoming 555 and the outgoing
	 * 777.
	 */
	@Test
	public void clearDeletesEveryMissedCall() {
		activity.findViewById(R.id.txt_edit).performClick();
		activity.findViewById(R.id.txt_Clear).performClick();
		assertEquals("555 777", calls(null));
	}

	/**
	 * The All button starts CallLogActivity and finishes this screen.
	 */
	@Test
	public void allGoesBackToRecents() {
		activity.findViewById(R.id.btnall).performClick();
		assertEquals(CallLogActivity.class.getName(), next().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
