/*
 * Tests the recent-calls screen over three calls in DeviceStandIns, made one, two and three hours
 * before now and inserted out of time order, so the list must order them itself. Rows are read by
 * asking the list's adapter for new views; the log's size is read by querying CallLog.Calls
 * directly, so each clear is checked both in the store and in the adapter. The Clear popup removes
 * every call, or only missed ones when missedOnly is set, while Cancel and the backdrop close it
 * without deleting.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class CallLogActivityTest {

	private CallLogActivity activity;

	@Before
	public void setUp() {
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		long now = System.currentTimeMillis();
		// The offsets are in milliseconds: 10800000 is three hours, 3600000 one hour and 7200000
		// two hours, so the newest call is Cy's missed one.
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "111", "Ann", CallLog.Calls.INCOMING_TYPE, now - 10800000);
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "333", "Cy", CallLog.Calls.MISSED_TYPE, now - 3600000);
		// No cached name is given for 222, so its row shows the number in the name field.
		DeviceStandIns.addCall(RuntimeEnvironment.getApplication(), "222", null, CallLog.Calls.OUTGOING_TYPE, now - 7200000);
		activity = Robolectric.buildActivity(CallLogActivity.class).setup().get();
	}

	/**
	 * Passing null as the reused view makes the adapter build a new row, so any position can be
	 * read, drawn or not.
	 */
	private String text(int row, int id) {
		ListView list = (ListView) activity.findViewById(R.id.list);
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/**
	 * No selection, so this counts every call left in the store; the cursor is closed after
	 * counting.
	 */
	private int count() {
		Cursor c = activity.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	private Dialog openPopup() {
		activity.findViewById(R.id.txt_Clear).performClick();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Runs tasks due within one second, which lets the popup's delayed close happen before it is
	 * checked.
	 */
	private void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void listsEveryCallNewestFirst() {
		assertEquals(3, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
		assertEquals("Cy", text(0, R.id.txtname));
		assertEquals("Missed", text(0, R.id.txt_number));
		// A call made 3600000 ms ago reads as "1 hours ago".
		assertEquals("1 hours ago", text(0, R.id.txt_time_date));
		assertEquals("222", text(1, R.id.txtname));
		assertEquals("Outgoing", text(1, R.id.txt_number));
		assertEquals("Ann", text(2, R.id.txtname));
	}

	@Test
	public void popupButtonClearsTheLog() {
		Dialog dialog = openPopup();
		dialog.findViewById(R.id.btn_clear_call_recents).performClick();
		assertEquals(0, count());
		assertEquals(0, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelAndBackdropKeepTheLog() {
		// Each pass opens a new popup, so both ways of closing it are checked against the full log
		// of 3.
		for (int id : new int[] { R.id.btn_Cancel, R.id.rel_popup_ios_style }) {
			Dialog dialog = openPopup();
			assertTrue(dialog.isShowing());
			dialog.findViewById(id).performClick();
			idle();
			assertFalse(dialog.isShowing());
			assertEquals(3, count());
		}
	}

	@Test
	public void missedOnlyClearsOnlyMissedCalls() {
		// The flag is set before the popup opens, so both the button text and what it deletes
		// follow it.
		activity.missedOnly = true;
		Button clear = (Button) openPopup().findViewById(R.id.btn_clear_call_recents);
		assertEquals("Clear All Missed", clear.getText().toString());
		clear.performClick();
		// Only Cy's missed call goes, leaving 2 of the 3.
		assertEquals(2, count());
		assertEquals(2, ((ListView) activity.findViewById(R.id.list)).getAdapter().getCount());
	}

	@Test
	public void missedButtonOpensMissedCalls() {
		activity.findViewById(R.id.btnmissed).performClick();
		assertEquals(MissedCallsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Opening the missed-calls screen also finishes this one.
		assertTrue(activity.isFinishing());
	}
}
