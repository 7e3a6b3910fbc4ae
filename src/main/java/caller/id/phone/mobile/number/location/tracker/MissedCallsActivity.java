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
	 * Shared static lists; refreshList expects callNumbers to be non-null once loading is done.
	 */
	public static ArrayList callNumbers,callNames,callDates;
	public static ArrayList callDurations,callTypes;
	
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
		clearText.setVisibility(View.GONE);
		clearText.setOnClickListener(new ClearMissedCallsListener(this));
		editButton.setOnClickListener(new EditDoneToggleListener(this));
		allButton.setOnClickListener(new OpenActivityListener(this));		
		// Loading runs through CallLogLoader, and the list is filled when refreshList is called.
		new CallLogLoader(this).execute();
	}

	public void refreshList()
	{
		// With no numbers the current adapter stays in place and is only redrawn.
		if (callNumbers.size() > 0)
		{
			CallLogAdapter2 callLogAdapter = new CallLogAdapter2(this, callNumbers, this);
			callList.setAdapter(callLogAdapter);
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
		// Puts % around every character, so "123" becomes "%1%2%3%". This matches any number with
		// those digits in that order, including "1-2 3" and longer numbers such as "41253".
		char[] digits = number.toCharArray();
		String inPieces = "%";
		for (int x = 0; x < digits.length; x++) {
			inPieces += digits[x] + "%";
		}
		String queryParams = "number LIKE ?";
		// Deletes every call log row that matches, whatever its call type.
		getContentResolver().delete(CallLog.Calls.CONTENT_URI, queryParams,
				new String[] { inPieces });
		refreshList();
		Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG)
				.show();
		// Restores the selection saved before the list was rebuilt.
		callList.setSelection(selectedPosition);
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in,R.anim.trans_right_out);
		finish();
	}
}
