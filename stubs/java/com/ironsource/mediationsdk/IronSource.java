// Stand-in for ironSource's IronSource (no ad network here): there is no offerwall to show and no
// credit to fetch.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public static void showOfferwall() {
    }

    public static void getOfferwallCredits() {
    }

    public static void onPause(Activity activity) {
    }
}
