/*
 * Robolectric tests of OptionTwoActivity: a picked photo goes through the crop dialog and is
 * blurred, saved as Phone_BG and shown; the exit-apps dialog lists the feed served by
 * OptionOneActivityTest.serveFeed. tearDown reuses that class's tearDown to stop the shared static
 * server.
 */
package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import com.moreapps.data.AppLinks;
import java.io.File;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import devicestubs.DeviceStandIns;

@RunWith(RobolectricTestRunner.class)
public class OptionTwoActivityTest {

	private OptionTwoActivity a;

	@Before
	public void setUp() {
		DeviceStandIns.install(RuntimeEnvironment.getApplication());
		a = Robolectric.buildActivity(OptionTwoActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The server is static, so a new OptionOneActivityTest instance reaches the same one.
		new OptionOneActivityTest().tearDown();
	}

	@Test
	public void pickedPhotoIsBlurredSavedAsPhoneBgAndShown() throws Exception {
		a.findViewById(R.id.btn_select_photo).performClick();
		// The app icon from the source tree serves as the picked image, given as a file URI.
		Uri picked = Uri.fromFile(new File("src/main/res/drawable/appicon.png").getAbsoluteFile());
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		// Answering the pick request with RESULT_OK and the image URI opens the crop dialog, which
		// is caught just after.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		var crop = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle();
		crop.findViewById(R.id.btn_crop_rotate).performClick();
		// Set before Save, so the blur-and-save task runs inline and the idle delivers its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		crop.findViewById(R.id.btn_crop_save).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(new File(a.photoDir, "Phone_BG").exists());
		assertSame(a.blurredBitmap, ((android.graphics.drawable.BitmapDrawable) a.photoView.getDrawable()).getBitmap());
		// A 2x1 bitmap, one black pixel and one white; a radius of 25 averages them, so pixel 0
		// becomes (0 + 255) / 2 = 127, which is 0x7f in each colour channel.
		Bitmap edge = Bitmap.createBitmap(new int[] { 0xff000000, 0xffffffff }, 2, 1, Bitmap.Config.ARGB_8888);
		assertEquals(0xff7f7f7f, a.blurBitmap(edge, 25f).getPixel(0, 0));
	}

	@Test
	public void exitDialogShowsFeedAppsButThisOneAndTapOpensLink() throws Exception {
		AppLinks.exitAppsSource = OptionOneActivityTest.serveFeed();
		a.findViewById(R.id.btn_exit_apps).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		var grid = (android.widget.GridView) a.exitDialog.findViewById(R.id.grid_apps);
		// The feed has two apps but only one grid cell, because this app's own link is dropped.
		assertEquals(1, grid.getCount());
		// getView is called straight on the adapter, so the cell is clicked without laying out the
		// grid.
		grid.getAdapter().getView(0, null, grid).performClick();
		assertEquals(OptionOneActivityTest.OTHER, shadowOf(a).getNextStartedActivity().getDataString());
		assertFalse(a.exitDialog.isShowing());
	}
}
