package com.mobile.phone.locator;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Queries matches for the fragment's prefix off the UI thread, then writes them into the
 * fragment's views. Execute params are unused.
 */
class LookupTask extends AsyncTask<String, Void, String> {

	LookupTask(frag_locator frag_locator) {
		this.fragment = frag_locator;
	}

	final frag_locator fragment;

	@Override
	protected void onPreExecute() {
		// The user cannot cancel the dialog; showResult is where it is dismissed.
		fragment.progressDialog = new ProgressDialog(fragment.getActivity());
		fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		fragment.progressDialog.setCancelable(false);
		fragment.progressDialog.setMessage("Please wait...");
		fragment.progressDialog.show();

	}

	@Override
	protected String doInBackground(String... params) {
		String data = lookupNumber(params);

		return data;
	}

	@Override
	protected void onPostExecute(String data) {
		showResult(data);
	}

	/**
	 * This runs on the background thread. Results go into fragment.items, not the return value. A
	 * failed query is swallowed and leaves items as it was.
	 */
	protected String lookupNumber(String... params) {

		try {
			IsdDatabase db = new IsdDatabase(fragment.getActivity());
			fragment.items = db.findByPrefix(fragment.phoneNumber);

		} catch (Exception e) {
		}

		return fragment.phoneNumber;

	}

	protected void showResult(String data) {
		try {
			// Dismissed first so the dialog closes on every path, including "not found".
			if (fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}
			// Pakistan: the operator is derived from the first two digits
			if (fragment.countrySpinner.getSelectedItemId() == 3) {
				// This overwrites the database prefix. For example, input "3451234" gives "34" and
				// the Telenor branch.
				fragment.phoneNumber = fragment.inputNumber.substring(0, 2);
				if (fragment.phoneNumber.equals("31")
						|| fragment.phoneNumber.equals("32")
						|| fragment.phoneNumber.equals("33")
						|| fragment.phoneNumber.equals("34")
						|| fragment.phoneNumber.equals("35")
						|| fragment.phoneNumber.equals("30")) {
					// Each operator code picks its own flagIdsOther index; "35" uses index 0.
					if (fragment.phoneNumber.equals("30")) {
						fragment.vodafoneNameView.setText("Mobilink");
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsOther[1]));

					} else if (fragment.phoneNumber.equals("31")) {
						fragment.vodafoneNameView.setText("ZONG");
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsOther[5]));

					} else if (fragment.phoneNumber.equals("32")) {
						fragment.vodafoneNameView.setText("Warid");
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsOther[4]));

					} else if (fragment.phoneNumber.equals("33")) {
						fragment.vodafoneNameView.setText("Ufone");
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsOther[3]));

					} else if (fragment.phoneNumber.equals("34")) {
						fragment.vodafoneNameView.setText("Telenor");
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsOther[2]));

					} else if (fragment.phoneNumber.equals("35")) {
						fragment.vodafoneNameView.setText("SCOM");
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsOther[0]));

					}

					fragment.brandView.setText("Pakistan");
					fragment.userNameView.setVisibility(View.GONE);
					fragment.countryView.setVisibility(View.GONE);
					fragment.destinationLayout.setVisibility(View.VISIBLE);
					fragment.sourceLayout.setVisibility(View.VISIBLE);
					// Fixed values passed in the same latitude, longitude and label order as a
					// database entry below. These fields are accessed through the class, so the
					// last lookup's values are what remain.
					frag_locator.defaultPrefName = "24.8600";
					frag_locator.defaultPrefValue = "67.0100";
					frag_locator.defaultPrefKey = "Pakistan";
					fragment.showMap(frag_locator.defaultPrefName,
							frag_locator.defaultPrefValue, frag_locator.defaultPrefKey);
				} else
					fragment.showError("Phone number not found.");
			} else if (fragment.items.size() > 0) {
				try {
					fragment.vodafoneLogo.setVisibility(View.VISIBLE);

					// Every entry overwrites the same views and calls showMap, so with several
					// matches the last one stays on screen.
					for (IsdEntry entry : (List<IsdEntry>) fragment.items) {
						String details = entry.getOperator() + entry.getState()
								+ entry.getOperatorIndex();
						fragment.brandView.setText("State: ");
						fragment.vodafoneNameView.setText(entry.getOperator());
						fragment.brandView.setText(entry.getState());
						try {
							fragment.lookupContactName();

							// A found contact name replaces the country label; otherwise the
							// selected spinner item's text is shown.
							if (fragment.contactName != null) {
								fragment.userNameView.setVisibility(View.VISIBLE);
								fragment.userNameView.setText(fragment.contactName
										.toString());
								fragment.countryView.setVisibility(View.GONE);
							} else {
								fragment.contactName = null;
								fragment.userNameView.setVisibility(View.GONE);
								fragment.countryView.setText(fragment.countrySpinner
										.getSelectedItem().toString());
								fragment.countryView.setVisibility(View.VISIBLE);
							}
						} catch (Exception r) {

						}

						fragment.sourceLayout.setVisibility(View.VISIBLE);
						fragment.destinationLayout.setVisibility(View.VISIBLE);

						// getOperatorIndex must be a valid flagIdsMain index. Otherwise the catch
						// below shows the toast and skips the remaining entries.
						fragment.vodafoneLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.flagIdsMain[entry.getOperatorIndex()]));

						frag_locator.defaultPrefName = entry.getLatitude();
						frag_locator.defaultPrefValue = entry.getLongitude();
						frag_locator.defaultPrefKey = entry.getState();
						fragment.showMap(frag_locator.defaultPrefName,
								frag_locator.defaultPrefValue,
								frag_locator.defaultPrefKey);

					}
				} catch (Exception m) {
					Toast.makeText(fragment.getActivity(), "Exception at map", 0).show();
				}
			} else {
				fragment.showError("Phone number not found.");
			}
		} catch (Exception e) {
			// For example no result list, when the database could not be read.
			fragment.showError("Phone number not found.");
		}
	}
}
