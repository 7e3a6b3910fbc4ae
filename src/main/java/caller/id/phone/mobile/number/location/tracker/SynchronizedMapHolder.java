/*
 * Wraps a private HashMap in Collections.synchronizedMap, so each single map call locks the
 * wrapper.
 */
package caller.id.phone.mobile.number.location.tracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SynchronizedMapHolder
{
	private Map map;
	public SynchronizedMapHolder()
	{
		map = Collections.synchronizedMap(new HashMap<Object, Object>());
	}
}
