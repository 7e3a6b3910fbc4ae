/*
 * TimerTask that Act_Main schedules on later launches; it keeps the activity, but its run body is
 * empty.
 */
package com.mobile.phone.locator;

import java.util.TimerTask;

class IdleTimerTask extends TimerTask {
    final Act_Main activity;

    IdleTimerTask(Act_Main activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
