/*
 * Picks a hidden folder on external storage when it is mounted, otherwise the app's cache
 * directory, and creates it if missing.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StorageDirectory
{
	private File directory;
	public StorageDirectory(Context context)
	{
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		directory = new File(Environment.getExternalStorageDirectory(), ".Android_Card");
		else
		directory = context.getCacheDir();
		if (!directory.exists())
		directory.mkdirs();
	}
}
