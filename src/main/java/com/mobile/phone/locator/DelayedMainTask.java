/*
 * TimerTask that, when it fires, calls onDelayFinished on the activity of the DbSetupTask that
 * scheduled it.
 */
package com.mobile.phone.locator;

import java.util.TimerTask;

class DelayedMainTask extends TimerTask {
    final DbSetupTask task;

    DelayedMainTask(DbSetupTask task) {
        this.task = task;
    }

    public void run() {
        task.activity.onDelayFinished();
    }
}
