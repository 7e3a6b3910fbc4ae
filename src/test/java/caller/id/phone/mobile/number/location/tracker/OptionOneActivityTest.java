/*
 * Robolectric tests of OptionOneActivity's default SMS message and its more-apps dialog. serveFeed
 * starts a local HttpServer that serves a two-app JSON feed and an icon, and the test stores its
 * URL in an AppLinks source field. The server is held in a static field, so OptionTwoActivityTest
 * can reuse serveFeed and tearDown, and tearDown stops it after each test.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.moreapps.data.AppLinks;
import com.moreapps.data.MoreAppsData;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class OptionOneActivityTest {

	static final String OTHER = "market://details?id=other.app";
	static HttpServer server;

	/**
	 * Port 0 lets the system pick a free port; every path except /icon gets the JSON, so the /feed
	 * path in the returned URL is not checked.
	 */
	static String serveFeed() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		String host = "http://127.0.0.1:" + server.getAddress().getPort();
		String app = "{\"ap_icon\":\"" + host + "/icon\",\"ap_link\":\"";
		// The first entry links to AppLinks.currentAppLink, this app's own link, so the tests can
		// check it is left out; both entries share the icon URL.
		String json = "{\"Applications\":[" + app + AppLinks.currentAppLink + "\"}," + app + OTHER + "\"}]}";
		server.createContext("/", ex -> {
			// The icon is read from the source tree relative to the working directory, so tests
			// must run from the project root.
			byte[] body = ex.getRequestURI().getPath().equals("/icon")
					? Files.readAllBytes(Paths.get("src/main/res/drawable/appicon.png")) : json.getBytes();
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		return host + "/feed";
	}

	/**
	 * DeviceStandIns.install runs before each build, and each call gives a new activity that reads
	 * the saved message again.
	 */
	private OptionOneActivity start() {
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		return Robolectric.buildActivity(OptionOneActivity.class).setup().get();
	}

	/**
	 * Nulling the static field keeps a later test from stopping a server twice.
	 */
	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	/**
	 * An empty message is refused with a toast; a saved one is stored in Prefs and shown again by
	 * a new activity.
	 */
	@Test
	public void defaultMessageIsSavedAndEmptyIsRejected() {
		OptionOneActivity a = start();
		a.messageText.setText("");
		a.findViewById(R.id.btn_save_message).performClick();
		assertEquals("Please enter text first !!", ShadowToast.getTextOfLatestToast());
		a.messageText.setText("In a meeting");
		a.findViewById(R.id.btn_save_message).performClick();
		assertEquals("In a meeting", Prefs.getDefaultSmsMessage(a));
		assertEquals("In a meeting", start().messageText.getText().toString());
	}

	/**
	 * MoreAppsData.links ends up with only OTHER; Install starts that link and closes the dialog.
	 */
	@Test
	public void moreAppsDialogShowsFeedAppsButThisOne() throws Exception {
		AppLinks.moreAppsSource = serveFeed();
		OptionOneActivity a = start();
		a.findViewById(R.id.btn_more_apps).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(OTHER), MoreAppsData.links);
		assertTrue(a.appsDialog.isShowing());
		a.appsDialog.findViewById(R.id.btn_install).performClick();
		assertEquals(OTHER, shadowOf(a).getNextStartedActivity().getDataString());
		assertFalse(a.appsDialog.isShowing());
	}

	/**
	 * With no feed source, the loading view must still end up GONE once the looper idles.
	 */
	@Test
	public void moreAppsWithNoFeedStopsTheSpinner() {
		AppLinks.moreAppsSource = null;
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		OptionOneActivity a = start();
		a.findViewById(R.id.btn_more_apps).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(android.view.View.GONE, a.loadingView.getVisibility());
	}
}
