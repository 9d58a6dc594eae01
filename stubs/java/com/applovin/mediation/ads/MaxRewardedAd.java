// Stand-in for AppLovin MAX's MaxRewardedAd (see FullscreenAd): one shared ad per unit id, which
// rewards the user between displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> ADS = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return ADS.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void reward(MaxAd ad) {
        // Every show rewards here; MAX rewards only a fully watched video.
        if (listener != null) ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
    }
}
