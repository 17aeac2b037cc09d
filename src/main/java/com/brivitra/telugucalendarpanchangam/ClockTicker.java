/*
 * Runs once a second on a Handler. Each run refreshes MainActivity's clock text and paces
 * interstitial reloads through the activity's requestCode countdown.
 */
package com.brivitra.telugucalendarpanchangam;

import android.os.Handler;

import java.util.Calendar;

class ClockTicker implements Runnable {
    final MainActivity activity;
    final Handler handler;

    ClockTicker(MainActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        // count down before the next interstitial load is attempted
        if (this.activity.requestCode > 0) {
            this.activity.requestCode--;
        } else {
            // This is reached only when the countdown is zero. A load is requested on every tick
            // until adLoaded becomes true.
            if (!this.activity.adLoaded) {
                this.activity.loadInterstitialAd();
            }
        }
        Calendar calendar = Calendar.getInstance();
        this.activity.currentDate = calendar.getTime();
        this.activity.dateText = this.activity.timeFormat.format(this.activity.currentDate);
        activity.timeDisplay.setText(activity.dateText);
        // Reposting itself keeps the loop alive. The first run has to be posted by whoever creates
        // this ticker.
        handler.postDelayed(this, 1000);

    }
}
