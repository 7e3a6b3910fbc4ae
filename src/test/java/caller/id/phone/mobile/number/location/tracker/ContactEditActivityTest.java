package caller.id.phone.mobile.number.location.tracker;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import devicestubs.DeviceStandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactEditActivityTest {
	@Test
	public void updateChangesTheContactsNumberAndReloadShowsIt() {
		Application app = RuntimeEnvironment.getApplication();
		DeviceStandIns.install(app);
		long id = DeviceStandIns.addContact(app, "Ann", "5551234", Phone.TYPE_MOBILE, false);
		Intent start = new Intent(app, ContactEditActivity.class).putExtra("contactId", String.valueOf(id));
		ContactEditActivity a = Robolectric.buildActivity(ContactEditActivity.class, start).setup().get();
		assertEquals("5551234", a.numberText.getText().toString());
		a.findViewById(R.id.btn_edit_update).performClick();
		a.findViewById(R.id.btn_edit_reload).performClick();
		assertEquals("7777777788", a.numberText.getText().toString());
	}
}
