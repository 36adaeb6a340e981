// Stand-in for the ad network, which is not rebuilt here: it fills no banner, and an interstitial
// closes at once, so the code that runs after an ad runs.
package com.adnetwork;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdNetwork {
    private AdNetwork() {
    }

    /** Requests a banner for the container; no ad is filled, so it stays empty. */
    public static void showBanner(Activity activity, ViewGroup container) {
    }

    /** Shows an interstitial; none is filled, so it is closed at once. */
    public static void showInterstitial(Activity activity, Runnable onClosed) {
        onClosed.run();
    }
}
