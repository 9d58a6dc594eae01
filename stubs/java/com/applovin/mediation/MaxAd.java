// Stand-in for AppLovin MAX's MaxAd: an ad served by the stand-in network, which earns nothing.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdWaterfallInfo waterfall;

    public MaxAd(String adUnitId, long latencyMillis) {
        this.adUnitId = adUnitId;
        this.waterfall = new MaxAdWaterfallInfo(latencyMillis);
    }

    /**
     * Always 0 here; MAX reports the ad's estimated revenue.
     */
    public double getRevenue() {
        return 0;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getNetworkPlacement() {
        return adUnitId;
    }

    public MaxAdWaterfallInfo getWaterfall() {
        return waterfall;
    }
}
