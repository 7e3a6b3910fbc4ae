/*
 * Turns a duration in milliseconds into text such as "3 days ago", using only the largest unit,
 * from years down to seconds, that fits at least once; anything under a second, zero or negative
 * gives "0 second ago".
 */
package caller.id.phone.mobile.number.location.tracker;

import android.annotation.SuppressLint;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@SuppressLint("NewApi")
public class TimeAgoFormatter
{
	/**
	 * Matches UNIT_MILLIS by index, largest unit first.
	 */
	private static final List UNIT_NAMES = Arrays.asList(new String[] { "year", "month", "day", "hour", "minute", "second" });
	public static String defaultValue = "n";

	/**
	 * Months count as 30 days and years as 365.
	 */
	private static final List UNIT_MILLIS = Arrays.asList(new Long[] { Long.valueOf(TimeUnit.DAYS.toMillis(365L)), Long.valueOf(TimeUnit.DAYS.toMillis(30L)),
			Long.valueOf(TimeUnit.DAYS.toMillis(1L)), Long.valueOf(TimeUnit.HOURS.toMillis(1L)), Long.valueOf(TimeUnit.MINUTES.toMillis(1L)),
			Long.valueOf(TimeUnit.SECONDS.toMillis(1L)) });

	public static String formatTimeAgo(long millis)
	{
		StringBuffer sb = new StringBuffer();
		int i = 0;
		StringBuffer localStringBuffer;
		// use only the largest unit that fits
		while (true)
		{
			if (i >= UNIT_MILLIS.size())
			{
				localStringBuffer = null;
				break;
			}
			localStringBuffer = null;
			try
			{
				// Integer division: 90,000,000 ms gives 0 years and 0 months, then 1 day, so the
				// loop stops at "1 day" and the tail below makes it "1 days ago".
				long count = millis / ((Long) UNIT_MILLIS.get(i));
				if (count <= 0L)
				{
					i++;
					continue;
				}
				localStringBuffer = sb.append(count).append(" ").append((String) UNIT_NAMES.get(i));
			}
			catch (Exception e)
			{
			}
			break;
		}
		try
		{
			// localStringBuffer is null when no unit fit, so this throws and the catch returns "0
			// second ago".
			localStringBuffer.append("s").append(" ago");
			if ("".equals(sb.toString()))
				return "0 second ago";
		}
		catch (Exception e)
		{
			return "0 second ago";
		}
		return sb.toString();
	}
}
