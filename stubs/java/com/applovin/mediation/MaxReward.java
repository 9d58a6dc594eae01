// Stand-in for AppLovin MAX's MaxReward: no reward is configured for the stand-in's ad units.
package com.applovin.mediation;

public class MaxReward {
    public int getAmount() {
        return 0;
    }

    public String getLabel() {
        return "";
    }
}
