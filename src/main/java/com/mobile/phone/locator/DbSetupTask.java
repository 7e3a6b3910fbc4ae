/*
 * Prepares the database on the first launch, off the UI thread, while Act_Main shows a spinner
 * that cannot be cancelled. onPreExecute stores the dialog in the activity's field. doInBackground
 * runs prepareDatabase, which sets "isOlddata2" and copies the bundled database through
 * DatabaseCopier. onPostExecute dismisses the dialog and schedules DelayedMainTask five seconds
 * later.
 */
package com.mobile.phone.locator;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.io.File;
import java.util.Timer;

class DbSetupTask extends AsyncTask<Object, Object, Object> {
    final Act_Main activity;

    DbSetupTask(Act_Main activity) {
        this.activity = activity;
    }

    protected void onPreExecute() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }

    /**
     * Both branches commit the flag before copying, and exceptions are swallowed, so a failed copy
     * still marks the data as present for later launches.
     */
    protected String prepareDatabase(String... params) {
        try {
            File file = activity.getApplicationContext().getDatabasePath(DatabaseCopier.dbName);
            if (file.exists()) {
                {
                    SharedPreferences.Editor editor = activity.appPrefs.edit();
                    editor.putBoolean("isOlddata2", true);
                    editor.commit();
                    // When the activity is still on first-run data, an existing file is deleted
                    // and replaced with the asset copy.
                    if (!activity.isOldData) {
                        file.delete();
                        DatabaseCopier databaseCopier = new DatabaseCopier(activity.getApplicationContext());
                        databaseCopier.copyDatabaseFromAssets();
                    }
                }
            } else {
                {
                    SharedPreferences.Editor editor = activity.appPrefs.edit();
                    editor.putBoolean("isOlddata2", true);
                    editor.commit();
                    DatabaseCopier databaseCopier = new DatabaseCopier(activity.getApplicationContext());
                    databaseCopier.copyDatabaseFromAssets();
                }
            }
        } catch (Exception e) {
        }
        // Always null, so onLoadFinished always receives null.
        return null;
    }

    protected void onLoadFinished(String result) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        try {
            Timer myTimer = new Timer();
            // DelayedMainTask fires once, 5000 ms later, on the Timer's thread.
            myTimer.schedule(new DelayedMainTask(this), 5000);
        } catch (Exception e) {
        }
    }

    @Override
    protected Object doInBackground(Object... params) {

        return prepareDatabase((String[]) params);

    }

    @Override
    protected void onPostExecute(Object param) {
        onLoadFinished((String) param);
    }

}
