// Stand-in for Google Mobile Ads (play-services-ads), which is not rebuilt here: only the members the app calls.
// Loads answer "loaded" at once (posted to the main looper); a rewarded ad grants its reward when shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
