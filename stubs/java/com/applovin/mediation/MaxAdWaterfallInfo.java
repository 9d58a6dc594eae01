// Stand-in for AppLovin MAX's MaxAdWaterfallInfo: how long the load took.
package com.applovin.mediation;

public class MaxAdWaterfallInfo {
    private final long latencyMillis;

    public MaxAdWaterfallInfo(long latencyMillis) {
        this.latencyMillis = latencyMillis;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }
}
