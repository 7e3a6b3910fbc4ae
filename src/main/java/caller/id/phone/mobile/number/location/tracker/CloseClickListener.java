/*
 * Closes OptionOneActivity on click, setting the slide-right transition first so the exit uses
 * those animations instead of the default.
 */
package caller.id.phone.mobile.number.location.tracker;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final OptionOneActivity activity;
	
	CloseClickListener(OptionOneActivity optionOneActivity) {
		activity = optionOneActivity;
	}

	public void onClick(View view){
		activity.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
		activity.finish();
	}
}
