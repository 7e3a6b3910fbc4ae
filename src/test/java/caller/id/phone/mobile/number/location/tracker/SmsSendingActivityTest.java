/*
 * Sets DialerApp.phoneNumber, taps the message button on CallDetailActivity, and builds
 * SmsSendingActivity from the intent that tap starts, so the screen opens as it does from a call.
 * The SMS provider holds four messages in three number forms, plus a draft with no address. The
 * tests check the thread contents and layout, what is handed to SmsManager, the result toasts, one
 * notice after pause and resume cycles, and cancel.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import devicestubs.DeviceStandIns;

/** The SMS screen opened from a call's message button, with messages in the SMS stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsSendingActivityTest {

	/**
	 * Kept so the pause and resume test can drive the lifecycle of the same activity.
	 */
	private ActivityController<SmsSendingActivity> controller;
	private SmsSendingActivity activity;

	@Before
	public void setUp() {
		Context context = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		// Type 1 is a received message and type 2 a sent one, as in the SMS provider's type
		// column; the dates 1000 to 4000 set the order.
		DeviceStandIns.addSms(context, "+911234567890", "from plus", 1, 1000);
		DeviceStandIns.addSms(context, "01234567890", "to zero", 2, 2000);
		DeviceStandIns.addSms(context, "1234567890", "plain", 1, 3000);
		DeviceStandIns.addSms(context, "9876543210", "someone else", 1, 4000);
		// A draft, type 3, with no address column, which matching by number must get past.
		ContentValues draft = new ContentValues();
		draft.put("thread_id", 9);
		draft.put("body", "a draft with no address yet");
		draft.put("type", 3);
		context.getContentResolver().insert(Uri.parse("content://sms/"), draft);
		DialerApp.phoneNumber = "+911234567890";
		CallDetailActivity details = Robolectric.buildActivity(CallDetailActivity.class).setup().get();
		details.findViewById(R.id.btn_detail_message).performClick();
		controller = Robolectric.buildActivity(SmsSendingActivity.class,
				shadowOf(details).getNextStartedActivity()).setup();
		activity = controller.get();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void threadShowsOnlyThatNumbersMessages() {
		ListView list = (ListView) activity.findViewById(R.id.list_sms_in_out);
		assertEquals("+911234567890", text(R.id.edt_set_number));
		// Three messages match +911234567890: written with +91, with a leading 0, and bare;
		// 9876543210 and the draft are left out.
		assertEquals(3, list.getAdapter().getCount());
		String bodies = "";
		for (int i = 0; i < 3; i++) {
			// getView is called with a null convertView, so each row is built fresh without laying
			// out the list.
			LinearLayout row = (LinearLayout) list.getAdapter().getView(i, null, list);
			String body = ((TextView) row.findViewById(R.id.txt_sms_body)).getText().toString();
			bodies += body + ",";
			// sent on the right, received on the left
			assertEquals(body.equals("to zero") ? Gravity.RIGHT : Gravity.LEFT,
					row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
		// Newest first: plain at 3000, to zero at 2000, from plus at 1000.
		assertEquals("plain,to zero,from plus,", bodies);
	}

	@Test
	public void sendHandsNumberAndTextToSmsManagerAndResultsShowNotices() throws Exception {
		((TextView) activity.findViewById(R.id.edit_get_massage_text)).setText("hello there");
		activity.findViewById(R.id.SendSMS).performClick();
		ShadowSmsManager.TextSmsParams params = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("+911234567890", params.getDestinationAddress());
		assertEquals("hello there", params.getText());
		// The input box is cleared after sending.
		assertEquals("", text(R.id.edit_get_massage_text));
		assertEquals(3, ((ListView) activity.findViewById(R.id.list_sms_in_out)).getAdapter().getCount());

		// Firing the sent and delivery PendingIntents with result codes stands in for the radio's
		// reply; each idle delivers the broadcast so its toast can be read.
		params.getSentIntent().send(Activity.RESULT_OK);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SMS sent", ShadowToast.getTextOfLatestToast());
		params.getSentIntent().send(SmsManager.RESULT_ERROR_NO_SERVICE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("No service", ShadowToast.getTextOfLatestToast());
		params.getDeliveryIntent().send(Activity.RESULT_OK);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SMS delivered", ShadowToast.getTextOfLatestToast());
		params.getDeliveryIntent().send(Activity.RESULT_CANCELED);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("SMS not delivered", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Two pause and resume cycles, then one send and one OK result, must give exactly one toast,
	 * not one per cycle.
	 */
	@Test
	public void afterLeavingAndComingBackASentMessageIsToldOnce() throws Exception {
		controller.pause().resume().pause().resume();
		((TextView) activity.findViewById(R.id.edit_get_massage_text)).setText("hi");
		activity.findViewById(R.id.SendSMS).performClick();
		shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void cancelClosesTheScreen() {
		activity.findViewById(R.id.txt_cancel).performClick();
		assertTrue(activity.isFinishing());
	}
}
