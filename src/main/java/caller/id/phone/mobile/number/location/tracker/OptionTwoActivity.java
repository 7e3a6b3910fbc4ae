package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.moreapps.data.ExitAppsData;
import com.view.dialers.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Background photo screen: a gallery picture is cropped, blurred and saved as "Phone_BG" in
 * photoDir. Also shows the exit-apps dialog.
 */
public class OptionTwoActivity extends Activity
{
	ImageView photoView;
	File photoDir;
	String photoName = "Phone_BG";
	Bitmap capturedBitmap, blurredBitmap;
	ProgressDialog progressDialog;
	/**
	 * The interstitial is shown once, after the first saved photo.
	 */
	boolean adPending = true;
	Animation iconAnimation;
	View loadingView;
	Dialog exitDialog;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.option_two);

		photoView = (ImageView) findViewById(R.id.img_photo);
		loadingView = findViewById(R.id.progress_loading);
		iconAnimation = AnimationUtils.loadAnimation(this, R.anim.up);
		photoDir = getFilesDir();
		File photo = new File(photoDir, photoName);
		if (photo.exists())
		{
			photoView.setImageBitmap(BitmapFactory.decodeFile(photo.getPath()));
		}
		findViewById(R.id.btn_select_photo).setOnClickListener(new PickPhotoClickListener(this));
		findViewById(R.id.btn_exit_apps).setOnClickListener(new ExitInternetCheckClickListener(this));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new ExitAdClosedListener(this));
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * The picked picture opens in the crop dialog; its set button blurs and saves what the crop
	 * view shows (DeletePhotoClickListener).
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode != 1 || resultCode != RESULT_OK || data == null)
		{
			return;
		}
		DialerApp.editBitmap = ContactCreateActivity.pickedBitmap(this, data);
		if (DialerApp.editBitmap == null)
		{
			return;
		}
		Dialog dialog = ContactCreateActivity.showCropDialog(this, new EmptyDialogCallback(this));
		TouchImageView cropView = (TouchImageView) dialog.findViewById(R.id.img_crop);
		dialog.findViewById(R.id.btn_crop_rotate).setOnClickListener(new RotateImageClickListener(this, cropView));
		dialog.findViewById(R.id.btn_crop_save).setOnClickListener(
				new DeletePhotoClickListener(this, dialog, (RelativeLayout) dialog.findViewById(R.id.rel_crop)));
		dialog.findViewById(R.id.btn_crop_cancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
	}

	/**
	 * A box blur of the given radius, across then down; returns a new bitmap.
	 */
	public Bitmap blurBitmap(Bitmap bitmap, float radius)
	{
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		pixels = blurPass(blurPass(pixels, w, h, (int) radius, 1), w, h, (int) radius, w);
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/**
	 * Averages each pixel with its neighbours up to r steps away along one direction (step 1 across,
	 * step w down), each colour channel apart.
	 */
	private static int[] blurPass(int[] src, int w, int h, int r, int step)
	{
		int[] out = new int[src.length];
		for (int i = 0; i < src.length; i++)
		{
			int pos = (step == 1) ? i % w : i / w;
			int length = (step == 1) ? w : h;
			int[] sum = new int[4];
			int n = 0;
			for (int k = Math.max(-r, -pos); k <= r && pos + k < length; k++, n++)
			{
				int c = src[i + k * step];
				sum[0] += c >>> 24;
				sum[1] += (c >> 16) & 255;
				sum[2] += (c >> 8) & 255;
				sum[3] += c & 255;
			}
			out[i] = (sum[0] / n) << 24 | (sum[1] / n) << 16 | (sum[2] / n) << 8 | (sum[3] / n);
		}
		return out;
	}

	/**
	 * Writes the bitmap as a JPEG named name into photoDir.
	 */
	public void saveBitmap(String name, int quality, Bitmap bitmap)
	{
		try
		{
			FileOutputStream out = new FileOutputStream(new File(photoDir, name));
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		}
		catch (Exception e)
		{
		}
	}

	public void showAd()
	{
		if (interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
	}

	/**
	 * Loads the next interstitial once one is closed.
	 */
	public void handleAdClosed()
	{
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public void loadExitApps()
	{
		loadingView.setVisibility(View.VISIBLE);
		new ParseExitAppsJsonTask(this).execute();
	}

	/**
	 * Shows the apps of ExitAppsData as a grid of icons.
	 */
	public void onAppsLoaded()
	{
		exitDialog = new Dialog(this);
		exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		exitDialog.setContentView(R.layout.exit_dialog);
		GridView appsGrid = (GridView) exitDialog.findViewById(R.id.grid_apps);
		appsGrid.setAdapter(new AdsAppListAdapter(this, ExitAppsData.links));
		exitDialog.findViewById(R.id.btn_exit_close).setOnClickListener(new ExitDismissClickListener(this));
		exitDialog.show();
	}
}
