/*
 * Shows a list of call log entries. onCreate wires the edit, clear and all buttons to listener
 * objects and starts a CallLogLoader, and refreshList builds a CallLogAdapter2 from the static
 * callNumbers list. These static lists are shared by every instance. deleteCallsByNumber removes
 * matching rows from the system call log and starts a fresh load.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.os.Bundle;
import android.provider.CallLog;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MissedCallsActivity extends Activity implements View.OnClickListener
{
	/**
	 * Static and untyped. refreshList reads callNumbers, so that list must be assigned before it
	 * runs.
	 */
	public static ArrayList callNumbers,callIcons,callerNames;
	public static ArrayList callDurations,callTimes;
	
	ListView callList;
	private Button allButton;
	TextView editButton,clearText;
	Boolean editMode = false;
	int selectedPosition = 0;
	int savedPosition = 0;
	
	public static String key = 
		new StringBuilder(
				String.valueOf(MissedKeyFirstPart.value)).append(
						MissedKeySecondPart.value).append(
								MissedKeyThirdPart.value).append(
										MissedKeyFourthPart.value).append(
												MissedKeyFifthPart.value).toString();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.missedcalllog);
		
		callList = (ListView) findViewById(R.id.list);
		allButton = (Button) findViewById(R.id.btnall);
		editButton = (TextView) findViewById(R.id.txt_edit);
		clearText = (TextView) findViewById(R.id.txt_Clear);
		// The clear action starts hidden, but its listener is attached now, so showing it later is
		// enough.
		clearText.setVisibility(View.GONE);
		clearText.setOnClickListener(new ClearMissedCallsListener(this));
		editButton.setOnClickListener(new EditDoneToggleListener(this));
		allButton.setOnClickListener(new OpenActivityListener(this));		
		new CallLogLoader(this).execute();
	}

	/**
	 * With no entries, the old adapter stays in place and only a redraw is requested. Otherwise a
	 * new adapter replaces it and the list moves to selectedPosition.
	 */
	public void refreshList()
	{
		if (callNumbers.size() > 0)
		{
			CallLogAdapter2 callLogAdapter = new CallLogAdapter2(this, callNumbers, this);
			callList.setAdapter(callLogAdapter);
			callList.setSelection(selectedPosition);
			callList.invalidate();
		}
		else
		{
			callList.invalidate();
		}
	}

	@Override
	public void onClick(View v) {
	}

	public void deleteCallsByNumber(String number) {
		// The ? placeholder binds the number as an argument, so its characters are not read as
		// SQL.
		String queryParams = "number = ?";
		// Deletes every call log row of that number, whatever its call type.
		getContentResolver().delete(CallLog.Calls.CONTENT_URI, queryParams,
				new String[] { number });
		// The list is read again from the log; refreshList then restores the saved selection.
		new CallLogLoader(this).execute();
		// Detaches the adapter so the rows shown before the delete stop being displayed.
		callList.setAdapter(null);
		Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG)
				.show();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
		finish();
	}
}
