/*
 * Row holder that ContactsAdapter stores as a recycled row's tag; getView sets nameView again on
 * each bind.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.widget.TextView;

/*
	 * for row item in ListView
	 */
public class ViewHolder
{
	public TextView nameView;
	final ContactsAdapter adapter;

	public ViewHolder(ContactsAdapter adapter)
	{
		this.adapter = adapter;
	}
}
