/*
 * Runs the phone-number lookup for frag_locator off the UI thread: onPreExecute shows a spinner
 * dialog, doInBackground queries IsdDatabase.findByPrefix with the fragment's numberPrefix into
 * fragment.items, and onPostExecute fills the result views. The task reads and writes the
 * fragment's fields directly, so PhoneLookupClickListener sets inputNumber and numberPrefix before
 * executing it. Results come either from a fixed Pakistan operator table keyed on the first two
 * digits, or from the database entries; both paths write the shared static map coordinates and
 * call showMap.
 */
package com.mobile.phone.locator;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.List;

class LookupTask extends AsyncTask<String, Void, String> {

	LookupTask(frag_locator fragment) {
		this.fragment = fragment;
	}

	final frag_locator fragment;

	@Override
	protected void onPreExecute() {
		// Kept on the fragment so showResult, on the UI thread, can dismiss it.
		fragment.progressDialog = new ProgressDialog(fragment.getActivity());
		fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Not cancelable: the spinner stays until onPostExecute dismisses it.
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
	 * Runs on the worker thread; if the query throws, fragment.items keeps its previous value,
	 * which may be null on the first lookup.
	 */
	protected String lookupNumber(String... params) {

		try {
			IsdDatabase db = new IsdDatabase(fragment.getActivity());
			fragment.items = db.findByPrefix(fragment.numberPrefix);

		} catch (Exception e) {
		}

		return fragment.numberPrefix;

	}

	protected void showResult(String data) {
		try {
			// Dismissed first, so every branch below starts with the dialog closed.
			if (fragment.progressDialog.isShowing()) {
				fragment.progressDialog.dismiss();
			}
			// Pakistan: the operator is derived from the first two digits
			if (fragment.countrySpinner.getSelectedItemId() == 3) {
				// Overwrites the prefix with the first two characters and ignores items;
				// PhoneLookupClickListener requires at least three characters for this item, so
				// substring cannot fail. Example: "3451234567" gives "34", Telenor and
				// pakistanLogoIds[2].
				fragment.numberPrefix = fragment.inputNumber.substring(0, 2);
				if (fragment.numberPrefix.equals("31")
						|| fragment.numberPrefix.equals("32")
						|| fragment.numberPrefix.equals("33")
						|| fragment.numberPrefix.equals("34")
						|| fragment.numberPrefix.equals("35")
						|| fragment.numberPrefix.equals("30")) {
					// Each operator code picks its own pakistanLogoIds index; "35" uses index 0.
					if (fragment.numberPrefix.equals("30")) {
						fragment.operatorNameView.setText("Mobilink");
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.pakistanLogoIds[1]));

					} else if (fragment.numberPrefix.equals("31")) {
						fragment.operatorNameView.setText("ZONG");
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.pakistanLogoIds[5]));

					} else if (fragment.numberPrefix.equals("32")) {
						fragment.operatorNameView.setText("Warid");
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.pakistanLogoIds[4]));

					} else if (fragment.numberPrefix.equals("33")) {
						fragment.operatorNameView.setText("Ufone");
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.pakistanLogoIds[3]));

					} else if (fragment.numberPrefix.equals("34")) {
						fragment.operatorNameView.setText("Telenor");
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.pakistanLogoIds[2]));

					} else if (fragment.numberPrefix.equals("35")) {
						fragment.operatorNameView.setText("SCOM");
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.pakistanLogoIds[0]));

					}

					// All six codes share the same state text, hidden name and country views, and
					// fixed map point.
					fragment.stateView.setText("Pakistan");
					fragment.userNameView.setVisibility(View.GONE);
					fragment.countryView.setVisibility(View.GONE);
					fragment.destinationLayout.setVisibility(View.VISIBLE);
					fragment.sourceLayout.setVisibility(View.VISIBLE);
					frag_locator.mapLatitude = "24.8600";
					frag_locator.mapLongitude = "67.0100";
					frag_locator.mapTitle = "Pakistan";
					fragment.showMap(frag_locator.mapLatitude,
							frag_locator.mapLongitude, frag_locator.mapTitle);
				} else
					fragment.showError("Phone number not found.");
			} else if (fragment.items.size() > 0) {
				// Each entry overwrites the same views and calls showMap again, so the last entry
				// is what stays on screen.
				try {
					fragment.operatorLogo.setVisibility(View.VISIBLE);

					for (IsdEntry entry : (List<IsdEntry>) fragment.items) {
						fragment.stateView.setText("State: ");
						fragment.operatorNameView.setText(entry.getOperator());
						fragment.stateView.setText(entry.getState());
						// Errors from the contact lookup are swallowed here so the logo and map
						// still update for this entry.
						try {
							fragment.lookupContactName();

							// A non-null contactName, as left by lookupContactName, replaces the
							// country label with the name.
							if (fragment.contactName != null) {
								fragment.userNameView.setVisibility(View.VISIBLE);
								fragment.userNameView.setText(fragment.contactName);
								fragment.countryView.setVisibility(View.GONE);
							} else {
								fragment.contactName = null;
								fragment.userNameView.setVisibility(View.GONE);
								fragment.countryView.setText(fragment.countrySpinner
										.getSelectedItem().toString());
								fragment.countryView.setVisibility(View.VISIBLE);
							}
						} catch (Exception e) {

						}

						fragment.sourceLayout.setVisibility(View.VISIBLE);
						fragment.destinationLayout.setVisibility(View.VISIBLE);

						// getOperatorIndex must be a valid logoIds index. Otherwise the catch
						// below shows the toast and skips the remaining entries.
						fragment.operatorLogo.setImageDrawable(fragment.getResources()
								.getDrawable(fragment.logoIds[entry.getOperatorIndex()]));

						// Shared static fields, so the last lookup's point stays available after
						// this task ends.
						frag_locator.mapLatitude = entry.getLatitude();
						frag_locator.mapLongitude = entry.getLongitude();
						frag_locator.mapTitle = entry.getState();
						fragment.showMap(frag_locator.mapLatitude,
								frag_locator.mapLongitude,
								frag_locator.mapTitle);

					}
				} catch (Exception e) {
					Toast.makeText(fragment.getActivity(), "Exception at map", Toast.LENGTH_SHORT).show();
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
