/*
 * Runs the locator screen: a full-screen activity that puts one of five fragments into
 * R.id.replace_fregment, chosen by which of button1 to button5 is tapped, and sends six bottom
 * icons to other activities. onCreate marks tab 6, opens button1's fragment, parses the OS
 * version, raises a launch counter and reads the "isOlddata2" flag from "myPrefs". While that flag
 * is unset it starts DbSetupTask, which shows a spinner on this activity, copies the bundled
 * database and sets the flag. Otherwise it only schedules IdleTimerTask. The static fields are set
 * here and have no other writer in this file.
 */
package com.mobile.phone.locator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import caller.id.phone.mobile.number.location.tracker.CallLogActivity;
import caller.id.phone.mobile.number.location.tracker.ContactsActivity;
import caller.id.phone.mobile.number.location.tracker.ContactsActivity2;
import caller.id.phone.mobile.number.location.tracker.DialerActivity;
import caller.id.phone.mobile.number.location.tracker.FavoritesActivity;
import caller.id.phone.mobile.number.location.tracker.R;

import java.util.Timer;

public class Act_Main extends Activity implements View.OnClickListener {

    /**
     * Set by select_frgement to a new instance on each matching tap; if the tapped view is none of
     * the five buttons, the previous fragment is committed again.
     */
    Fragment currentFragment;
    /**
     * Created and shown by DbSetupTask.onPreExecute and dismissed in its onLoadFinished; only the
     * first-run path assigns it.
     */
    ProgressDialog progressDialog;
    /**
     * The "myPrefs" file holding "isOlddata2". DbSetupTask edits it, so it has to be assigned
     * before that task is executed, which onCreate does.
     */
    SharedPreferences appPrefs;
    SharedPreferences defaultPrefs;
    /**
     * Assigned only on the first-run path; stays null when isOldData is true.
     */
    IsdDatabase database;
    /**
     * False until DbSetupTask commits "isOlddata2". The task runs only while this is false, so
     * when it finds an existing database file it always deletes and recopies it.
     */
    boolean isOldData;
    private ImageView favoriteIcon, recentIcon, contactIcon, keypadIcon, voiceMailIcon, locatorIcon;
    /**
     * Tab whose icon counts as current; onClick ignores taps on it. onCreate changes it to 6, so
     * icons 1 to 5 always navigate away.
     */
    private int selectedTab = 1;

    /**
     * Value of "pos" read before the increment: 0 on the first launch, 2 on the third.
     */
    static int savedPosition;
    public static String packageName;
    /**
     * Stays 0 when the release string cannot be parsed.
     */
    public static double androidVersion = 0;
    /**
     * Null until onCreate computes it.
     */
    static Boolean isConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.main_fregment);
        // Needs the layout to be set, because it looks up the icons in it; selects the locator
        // icon and makes this activity their click listener.
        highlightTab(6);
        findViewById(R.id.button2).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.button3).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.button4).setBackgroundColor(Color.TRANSPARENT);
        findViewById(R.id.button5).setBackgroundColor(Color.TRANSPARENT);

        findViewById(R.id.button1).setBackgroundResource(R.drawable.compny3);
        // Opens the first fragment as though button1 were tapped; select_frgement resets all five
        // button backgrounds again.
        select_frgement(findViewById(R.id.button1));

        // Only the first three characters are parsed: "4.4.2" gives 4.4 and "12.1" gives "12.",
        // which is 12.0. A release shorter than three characters, such as "9", makes substring
        // throw, and androidVersion stays 0.
        try {
            // Major.minor part of the release string, e.g. "4.4"
            androidVersion = Double.parseDouble(Build.VERSION.RELEASE.replace("v", "").replace("V", "").substring(0, 3));
        } catch (Exception e) {

        }

        // Launch counter: reads "pos" (0 if absent) and stores it plus one, so the third launch
        // reads 2 and writes 3. commit writes synchronously.
        try {
            defaultPrefs = PreferenceManager.getDefaultSharedPreferences(Act_Main.this);
            savedPosition = (defaultPrefs.getInt("pos", 0));
            SharedPreferences.Editor editor = defaultPrefs.edit();
            editor.putInt("pos", savedPosition + 1);
            editor.commit();
        } catch (Exception e) {
        }


        try {

            appPrefs = this.getBaseContext().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
            isOldData = appPrefs.getBoolean("isOlddata2", false);

            // If the lookup fails, pInfo stays null; the first-run block then throws at
            // pInfo.packageName, and its empty catch skips database setup.
            PackageInfo pInfo = null;
            try {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Computed before the branch, so both paths set it.
            isConnected = isNetworkConnected();
            if (isOldData) {
                Timer myTimer = new Timer();
                // IdleTimerTask runs once on the Timer's own thread, 5000 ms later.
                myTimer.schedule(new IdleTimerTask(this), 5000);
            } else {
                try {

                    packageName = pInfo.packageName;
                    database = new IsdDatabase(this);
                    // Passing a String[] as the varargs array keeps its runtime type String[],
                    // which the cast in doInBackground depends on.
                    DbSetupTask databasePreparationTask = new DbSetupTask(this);
                    databasePreparationTask.execute(new String[0]);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }

    }

    @SuppressLint("NewApi")
    public void select_frgement(View view) {
        if (view == findViewById(R.id.button1)) {
            findViewById(R.id.button2).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button3).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button4).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button5).setBackgroundColor(Color.TRANSPARENT);

            findViewById(R.id.button1).setBackgroundResource(R.drawable.compny3);
            currentFragment = new frag_locator();
        } else if (view == findViewById(R.id.button2)) {
            findViewById(R.id.button1).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button3).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button4).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button5).setBackgroundColor(Color.TRANSPARENT);

            findViewById(R.id.button2).setBackgroundResource(R.drawable.compny3);
            currentFragment = new IsdFragment();
        } else if (view == findViewById(R.id.button3)) {
            findViewById(R.id.button2).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button1).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button4).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button5).setBackgroundColor(Color.TRANSPARENT);

            findViewById(R.id.button3).setBackgroundResource(R.drawable.compny3);
            currentFragment = new CountryFragment();
        } else if (view == findViewById(R.id.button4)) {
            findViewById(R.id.button1).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button2).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button3).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button5).setBackgroundColor(Color.TRANSPARENT);

            findViewById(R.id.button4).setBackgroundResource(R.drawable.compny3);
            currentFragment = new CityFragment();
        } else if (view == findViewById(R.id.button5)) {
            findViewById(R.id.button1).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button2).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button3).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.button4).setBackgroundColor(Color.TRANSPARENT);

            findViewById(R.id.button5).setBackgroundResource(R.drawable.compny3);
            currentFragment = new StdFragment();
        }
        final FragmentManager fragmentManager = Act_Main.this.getFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.replace_fregment, currentFragment);
        // commit schedules the replacement rather than applying it at once.
        fragmentTransaction.commit();

    }

    /**
     * Called by DelayedMainTask on a Timer thread, not the UI thread; its body is empty.
     */
    protected void onDelayFinished() {
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo reports CONNECTED. It returns
     * false when the service is missing, the array is null or no network is connected.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Records the tab first, then registers this activity on all six icons and sets one as
     * selected; it never clears the others. A value outside 1 to 6 only records the tab. If an
     * icon is missing, the exception is swallowed, and the icons after it get no listener.
     */
    public void highlightTab(int theTab) {
        try {
            selectedTab = theTab;
            favoriteIcon = (ImageView) findViewById(R.id.img_favorite);
            recentIcon = (ImageView) findViewById(R.id.img_recent);
            contactIcon = (ImageView) findViewById(R.id.img_contact);
            keypadIcon = (ImageView) findViewById(R.id.img_keypad);
            voiceMailIcon = (ImageView) findViewById(R.id.img_voice_mail);
            locatorIcon = (ImageView) findViewById(R.id.img_mobilelocatore);

            favoriteIcon.setOnClickListener(this);
            recentIcon.setOnClickListener(this);
            contactIcon.setOnClickListener(this);
            keypadIcon.setOnClickListener(this);
            voiceMailIcon.setOnClickListener(this);
            locatorIcon.setOnClickListener(this);

            switch (theTab) {
                case 1:
                    favoriteIcon.setSelected(true);
                    break;
                case 2:
                    recentIcon.setSelected(true);
                    break;
                case 3:
                    contactIcon.setSelected(true);
                    break;
                case 4:
                    keypadIcon.setSelected(true);
                    break;
                case 5:
                    voiceMailIcon.setSelected(true);
                    break;
                case 6:
                    locatorIcon.setSelected(true);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {

        if (view == favoriteIcon) {
            if (selectedTab != 1) {
                startActivity(new Intent(Act_Main.this, FavoritesActivity.class));
                finish();
            }
        } else if (view == recentIcon) {
            if (selectedTab != 2) {
                startActivity(new Intent(Act_Main.this, CallLogActivity.class));
                finish();
            }
        } else if (view == contactIcon) {
            if (selectedTab != 3) {
                startActivity(new Intent(Act_Main.this, ContactsActivity2.class));
                finish();
            }
        } else if (view == keypadIcon) {
            if (selectedTab != 4) {
                startActivity(new Intent(Act_Main.this, DialerActivity.class));
                finish();
            }
        } else if (view == voiceMailIcon) {
            if (selectedTab != 5) {
                startActivity(new Intent(Act_Main.this, ContactsActivity.class));
                finish();
            }
        } else if (view == locatorIcon) {
            // Already on the locator screen.
        }

    }
}
