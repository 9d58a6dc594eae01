// Stand-in for AppLovin MAX's MaxNativeAdLoader: it holds nothing, so there is nothing to release.
package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
    }
}
