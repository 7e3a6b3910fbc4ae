package caller.id.phone.mobile.number.location.tracker;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class SmsSendingActivity extends Activity {

	SharedPreferences prefs;
	/************ variables for sms ***************************************************/
	public static String phoneNumber;
	BroadcastReceiver smsSentReceiver;
	BroadcastReceiver smsDeliveredReceiver;
	
	static Boolean sendingEnabled = false; 
	public static String clickKey = "c";
	/************ variables for adapters ****************************************************/
	SmsThreadAdapter adapter;
	/**
	 * Each entry is name;date;body;type for one matching message.
	 */
	ArrayList messages = new ArrayList();
	/************** variables for views *****************************************************/
	EditText numberText;
	EditText messageText;
	TextView cancelButton;
	ListView messageList;
	TextView sendButton;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		setContentView(R.layout.sendingsms);
		DialerApp.forceGarbageCollect();
			
		try {
			initViews();
			cancelButton.setOnClickListener(new BackClickListener2(this));
			// Normalization: a number of 13 or more characters loses its first three, then one
			// longer than 10 that starts with 0 loses that 0. Example: +441234567890 becomes
			// 1234567890, and 01234567890 also becomes 1234567890. loadMessages applies the same
			// steps to each address so both sides compare alike; a null DialerApp.phoneNumber
			// throws here, which skips the send listener and the message load.
			if (DialerApp.phoneNumber.length() >= 13) {
				DialerApp.phoneNumber = DialerApp.phoneNumber.substring(3, DialerApp.phoneNumber.length());
			}	
			if (DialerApp.phoneNumber.length() > 10 && DialerApp.phoneNumber.startsWith("0")) {
				DialerApp.phoneNumber = DialerApp.phoneNumber.substring(1, DialerApp.phoneNumber.length());
			}
			sendButton.setOnClickListener(new SendSmsClickListener(this));
				 
			loadMessages(DialerApp.phoneNumber);
		} catch (Exception e) {
			
		}
	}
	/**
	 * The slide-right transition is set after super.onBackPressed so it applies to this exit.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		finish();
	}

	private void initViews() {
		try{
			
			numberText = (EditText) findViewById(R.id.edt_set_number);
			cancelButton = (TextView) findViewById(R.id.txt_cancel);
			messageList = (ListView) findViewById(R.id.list_sms_in_out);
			messageText = (EditText) findViewById(R.id.edit_get_massage_text);
			sendButton = (TextView) findViewById(R.id.SendSMS);
			TextView smsTitleView = (TextView)findViewById(R.id.txtsensms); 
			TextView toView = (TextView)findViewById(R.id.txt_to);
			
			DialerApp.applyFont(getApplicationContext(), numberText);
			DialerApp.applyFont(getApplicationContext(), cancelButton);
			DialerApp.applyFont(getApplicationContext(), messageText);
			DialerApp.applyFont(getApplicationContext(), sendButton);
			DialerApp.applyFont(getApplicationContext(), smsTitleView);
			DialerApp.applyFont(getApplicationContext(), toView);
			
			// initViews runs before the normalization in onCreate, so this field shows the number
			// as stored, not the shortened form.
			numberText.setText(DialerApp.phoneNumber);
			
		}catch(Exception e){
			
		}
	}

	final void loadMessages(String phoneNo){
		
		String columnName[] = {"address", "person", "date", "body", "type"};
		 
		
		try{
			messages = new ArrayList();
			messages.clear();
									
			Uri uri = Uri.parse("content://sms/");

			// No selection is passed, so every message in the provider is read and filtered here
			// in Java.
			Cursor mCur = getContentResolver().query(uri,
			new String[] { "_id", "thread_id", "address", "person", "date", "body", "type"},
			null, null, null);
			
			while (mCur.moveToNext()) {
				String phoneNumber = mCur.getString(mCur.getColumnIndex(columnName[0]));
				// A message with no address yet, such as a draft, belongs to no number.
				if (phoneNumber == null)
					continue;
				if(phoneNumber.length() >= 13){
					phoneNumber = phoneNumber.substring(3, phoneNumber.length());
				}	
				if(phoneNumber.length() > 10 && phoneNumber.startsWith("0")){
					phoneNumber = phoneNumber.substring(1, phoneNumber.length());
				}
				
				// Needs an exact match after normalization; an address written with spaces or
				// dashes does not match.
				if(phoneNumber.contentEquals(phoneNo)){

					String name = mCur.getString(mCur.getColumnIndex(columnName[1]));
					String date = mCur.getString(mCur.getColumnIndex(columnName[2]));
					String body = mCur.getString(mCur.getColumnIndex(columnName[3]));
					String type = mCur.getString(mCur.getColumnIndex(columnName[4]));
					
					// A null column appears as the text null, since string concatenation turns
					// null into "null".
					String message = name + ";" + date + ";" + body + ";" +  type ;
					
					messages.add(message);
				}
			}
			mCur.close();
			// The adapter is built even when nothing matched, which shows an empty list.
			adapter = new SmsThreadAdapter(this, R.layout.sendingsms_inflatelist_item, messages);
			messageList.setAdapter(adapter);
			
		}catch(Exception e){
			
		}
	}
	
	protected void onDestroy() {
		
		super.onDestroy();
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		
		// The receivers stay null if the activity never resumed, and unregistering a receiver that
		// was never registered throws IllegalArgumentException, hence both checks.
		if(smsSentReceiver != null){
			unregisterReceiver(smsSentReceiver);
		}
		if(smsDeliveredReceiver != null){
			unregisterReceiver(smsDeliveredReceiver);
		}
	}
	
	protected void onResume() {
		
		super.onResume();
		overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
		// Registered once, on the first resume; onDestroy unregisters them.
		if (smsSentReceiver != null)
			return;
		//---when the SMS has been sent---
		smsSentReceiver = new SmsSentReceiver(this);
		
		//---when the SMS has been delivered---
		smsDeliveredReceiver = new SmsDeliveredReceiver(this);
		
		// These receivers fire only for broadcasts whose action is exactly SMS_SENT or
		// SMS_DELIVERED, so the code that sends the message must use the same action strings.
		registerReceiver(smsSentReceiver, new IntentFilter("SMS_SENT"));
		
		registerReceiver(smsDeliveredReceiver, new IntentFilter("SMS_DELIVERED"));
	}
}
