// Stand-in for what AppLovin MAX's interstitial and rewarded ads share (no ad network here): a load
// succeeds at once on the main thread; a show runs displayed, revenue, reward and hidden in order.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

abstract class FullscreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ready;

    FullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready != null;
    }

    /**
     * Every load succeeds on the next main-loop turn, unlike MAX, which fetches over the network
     * and can call onAdLoadFailed.
     */
    public void loadAd() {
        long start = SystemClock.uptimeMillis();
        MAIN.post(() -> {
            ready = new MaxAd(adUnitId, SystemClock.uptimeMillis() - start);
            if (listener != null) listener.onAdLoaded(ready);
        });
    }

    public void showAd() {
        MaxAd ad = ready;
        if (ad == null) return;
        ready = null;
        MAIN.post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            reward(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }

    void reward(MaxAd ad) {
    }

    public void destroy() {
        listener = null;
        ready = null;
    }
}
