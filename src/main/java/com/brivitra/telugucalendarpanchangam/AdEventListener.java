/*
 * Relays interstitial ad events to MainActivity's shared fields and methods.
 */
package com.brivitra.telugucalendarpanchangam;

import com.google.android.gms.ads.AdListener;

class AdEventListener extends AdListener {

    final MainActivity activity;

    AdEventListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.adLoaded = false;
        // ClockTicker decrements this once per second, so the next load attempt waits about 180
        // seconds after the ad closes.
        this.activity.requestCode = 180;
    }

    @Override
    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }
}
