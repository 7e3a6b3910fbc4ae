/*
 * Builds a synchronized memory cache, a synchronized WeakHashMap whose entries can drop once their
 * keys are unreachable, a storage directory created on construction if absent, and a fixed pool of
 * five threads.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader
{
	SynchronizedMapHolder memoryCache = new SynchronizedMapHolder();
	ExecutorService executor;
	final int placeholderResId = R.drawable.appicon;
	private Map weakCache;
	StorageDirectory storageDirectory;
	public ImageLoader(Context context)
	{
		weakCache = Collections.synchronizedMap(new WeakHashMap<Object, Object>());
		storageDirectory = new StorageDirectory(context);
		executor = Executors.newFixedThreadPool(5);
	}
}
